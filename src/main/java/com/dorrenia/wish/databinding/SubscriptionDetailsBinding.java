/*
 * Binds the subscription details layout to the many view fields of DetailLayoutBinding, with no
 * bindable variables or observed fields. The constructor maps the inflated tree into 44 slots and
 * hands every one of them to the superclass, the root ConstraintLayout included. A single dirty
 * flag, guarded by this object's monitor, marks whether a rebind is pending: invalidateAll sets it
 * and requests a rebind, executeBindings clears it without evaluating anything, and
 * hasPendingBindings reads it.
 */
package com.dorrenia.wish.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class SubscriptionDetailsBinding extends DetailLayoutBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Gives the slot for each id, 1 through 43; slot 0 stays for the root, which makes the 44 slots
   * used in mapBindings.
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.top_divider, 1);
    sViewsWithIds.put(R.id.scrollable_content, 2);
    // The start and end ids come from com.stripe.android.R rather than the app's R class; the
    // lookup only needs the integer to match the id the view carries in the inflated layout.
    sViewsWithIds.put(com.stripe.android.R.id.start, 3);
    sViewsWithIds.put(com.stripe.android.R.id.end, 4);
    sViewsWithIds.put(R.id.header_background, 5);
    sViewsWithIds.put(R.id.product_image, 6);
    sViewsWithIds.put(R.id.product_name, 7);
    sViewsWithIds.put(R.id.variation_name, 8);
    sViewsWithIds.put(R.id.price_text, 9);
    sViewsWithIds.put(R.id.header_bottom, 10);
    sViewsWithIds.put(R.id.header_padding, 11);
    sViewsWithIds.put(R.id.next_title, 12);
    sViewsWithIds.put(R.id.next_interval, 13);
    sViewsWithIds.put(R.id.next_estimated_delivery, 14);
    sViewsWithIds.put(R.id.next_payment_date, 15);
    sViewsWithIds.put(R.id.next_group, 16);
    sViewsWithIds.put(R.id.previous_divider, 17);
    sViewsWithIds.put(R.id.previous_title, 18);
    sViewsWithIds.put(R.id.previous_link, 19);
    sViewsWithIds.put(R.id.previous_delivery, 20);
    sViewsWithIds.put(R.id.previous_payment_date, 21);
    sViewsWithIds.put(R.id.previous_group, 22);
    sViewsWithIds.put(R.id.shipping_billing_divider, 23);
    sViewsWithIds.put(R.id.shipping_billing_title, 24);
    sViewsWithIds.put(R.id.shipping_container, 25);
    sViewsWithIds.put(R.id.shipping_icon, 26);
    sViewsWithIds.put(R.id.shipping_chevron, 27);
    sViewsWithIds.put(R.id.shipping_text, 28);
    sViewsWithIds.put(R.id.shipping_group, 29);
    sViewsWithIds.put(R.id.billing_container, 30);
    sViewsWithIds.put(R.id.billing_icon, 31);
    sViewsWithIds.put(R.id.billing_chevron, 32);
    sViewsWithIds.put(R.id.billing_text, 33);
    sViewsWithIds.put(R.id.billing_group, 34);
    sViewsWithIds.put(R.id.order_summary_divider, 35);
    sViewsWithIds.put(R.id.order_summary_title, 36);
    sViewsWithIds.put(R.id.order_summary_items, 37);
    sViewsWithIds.put(R.id.summary_group, 38);
    sViewsWithIds.put(R.id.cancel_divider, 39);
    sViewsWithIds.put(R.id.cancel_subscription, 40);
    sViewsWithIds.put(R.id.sticky_divider, 41);
    sViewsWithIds.put(R.id.sticky_button, 42);
    sViewsWithIds.put(R.id.sticky_group, 43);
  }

  /**
   * Starts with every bit set, so pending work is reported before the constructor's invalidateAll
   * narrows the value to 1.
   */
  private long mDirtyFlags = -1L;

  public SubscriptionDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The count must cover every slot: 43 ids plus the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
  }

  private SubscriptionDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the DetailLayoutBinding constructor's parameter order, not slot order, so
    // each cast must match its position there. For example, billing_chevron is slot 32 and goes
    // first, and the root in slot 0 goes eighth as the ConstraintLayout.
    super(bindingComponent, root, 0
          , (ImageView) bindings[32]
          , (View) bindings[30]
          , (androidx.constraintlayout.widget.Group) bindings[34]
          , (ImageView) bindings[31]
          , (ThemedTextView) bindings[33]
          , (View) bindings[39]
          , (ThemedTextView) bindings[40]
          , (ConstraintLayout) bindings[0]
          , (Guideline) bindings[4]
          , (View) bindings[5]
          , (androidx.constraintlayout.widget.Barrier) bindings[10]
          , (View) bindings[11]
          , (ThemedTextView) bindings[14]
          , (androidx.constraintlayout.widget.Group) bindings[16]
          , (ThemedTextView) bindings[13]
          , (ThemedTextView) bindings[15]
          , (ThemedTextView) bindings[12]
          , (View) bindings[35]
          , (LinearLayout) bindings[37]
          , (ThemedTextView) bindings[36]
          , (ThemedTextView) bindings[20]
          , (View) bindings[17]
          , (androidx.constraintlayout.widget.Group) bindings[22]
          , (ThemedTextView) bindings[19]
          , (ThemedTextView) bindings[21]
          , (ThemedTextView) bindings[18]
          , (ThemedTextView) bindings[9]
          , (NetworkImageView) bindings[6]
          , (ThemedTextView) bindings[7]
          , (ConstraintLayout) bindings[2]
          , (View) bindings[23]
          , (ThemedTextView) bindings[24]
          , (ImageView) bindings[27]
          , (View) bindings[25]
          , (androidx.constraintlayout.widget.Group) bindings[29]
          , (ImageView) bindings[26]
          , (ThemedTextView) bindings[28]
          , (Guideline) bindings[3]
          , (com.dorrenia.wish.ui.button.ThemedButton) bindings[42]
          , (View) bindings[41]
          , (androidx.constraintlayout.widget.Group) bindings[43]
          , (androidx.constraintlayout.widget.Group) bindings[38]
          , (View) bindings[1]
          , (ThemedTextView) bindings[8]
          );
    // Tags the root with this binding so that the library can find the binding again from the
    // view.
    setRootTag(root);
    // Schedules a first pass; with no expressions, that pass only clears the dirty flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is ever used, since no variables or fields add flags.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag means a rebind has been requested but has not yet run.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the whole pass, because the layout has no binding expressions to
        // evaluate.
        mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for every variableId without storing the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because there are no observable fields to react to.
    return false;
  }
}
