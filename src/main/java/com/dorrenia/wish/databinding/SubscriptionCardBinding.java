/*
 * Concrete binding that fills WishSaverSubscriptionTileViewBinding with the views of the
 * subscription card layout: product texts and image, discount text, date and interval texts, and
 * declined and cancelled states with their buttons and groups. It also covers the dividers,
 * barriers and guidelines. The constructor has mapBindings collect 24 slots, passes them to the
 * superclass and requests a rebind. Nothing is bound afterwards; the dirty flag only records
 * whether a rebind is pending.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.view.WishCardView;

public class SubscriptionCardBinding extends WishSaverSubscriptionTileViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Ids map to slots 1 to 23 in declaration order; slot 0, the ConstraintLayout, is left to be
   * found by its binding tag.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_background, 1);
    // The start and end guideline ids resolve from the imported com.stripe.android.R class, the
    // others from the app's R.
    sViewsWithIds.put(com.stripe.android.R.id.start, 2);
    sViewsWithIds.put(com.stripe.android.R.id.end, 3);
    sViewsWithIds.put(R.id.product_name, 4);
    sViewsWithIds.put(R.id.variation_name, 5);
    sViewsWithIds.put(R.id.product_image, 6);
    sViewsWithIds.put(R.id.discount_text, 7);
    sViewsWithIds.put(R.id.cancelled, 8);
    sViewsWithIds.put(R.id.divider_barrier, 9);
    sViewsWithIds.put(R.id.divider, 10);
    sViewsWithIds.put(R.id.divider_padding, 11);
    sViewsWithIds.put(R.id.divider_group, 12);
    sViewsWithIds.put(R.id.next_payment_date_text, 13);
    sViewsWithIds.put(R.id.delivery_date_text, 14);
    sViewsWithIds.put(R.id.delivery_interval_text, 15);
    sViewsWithIds.put(R.id.declined_title, 16);
    sViewsWithIds.put(R.id.declined_description, 17);
    sViewsWithIds.put(R.id.declined_button, 18);
    sViewsWithIds.put(R.id.declined_group, 19);
    sViewsWithIds.put(R.id.resubscribe_button, 20);
    sViewsWithIds.put(R.id.cancelled_group, 21);
    sViewsWithIds.put(R.id.padding_barrier, 22);
    sViewsWithIds.put(R.id.padding, 23);
  }

  private long mDirtyFlags = -1L;

  public SubscriptionCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  private SubscriptionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, so slots are not ascending; for example the
    // first three are 8, 21 and 1, and the two Guidelines come from slots 3 and 2.
    super(bindingComponent, root, 0
        , (ThemedTextView) bindings[8]
        , (Group) bindings[21]
        , (WishCardView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (ThemedButton) bindings[18]
        , (ThemedTextView) bindings[17]
        , (Group) bindings[19]
        , (ThemedTextView) bindings[16]
        , (ThemedTextView) bindings[14]
        , (ThemedTextView) bindings[15]
        , (ThemedTextView) bindings[7]
        , (View) bindings[10]
        , (Barrier) bindings[9]
        , (Group) bindings[12]
        , (View) bindings[11]
        , (Guideline) bindings[3]
        , (ThemedTextView) bindings[13]
        , (View) bindings[23]
        , (Barrier) bindings[22]
        , (NetworkImageView) bindings[6]
        , (ThemedTextView) bindings[4]
        , (ThemedButton) bindings[20]
        , (Guideline) bindings[2]
        , (ThemedTextView) bindings[5]
        );
    // rootLayout's binding tag is cleared after lookup; the 23 id-mapped views are not touched.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound; only the dirty state is reset.
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the scheduled executeBindings runs, and again after each
      // invalidateAll.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any variable id and discards the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
