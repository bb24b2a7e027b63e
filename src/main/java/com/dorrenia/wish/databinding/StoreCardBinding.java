/*
 * Concrete binding that fills WishBluePickupLocationCardViewBinding with the eleven views of the
 * store card layout: a WishCardView, a ConstraintLayout container, an image, five text views, two
 * buttons and a barrier. The constructor maps the slots, passes them on and requests a rebind.
 * Afterwards only the dirty flag changes, since no data or observables are bound.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.view.WishCardView;

public class StoreCardBinding extends WishBluePickupLocationCardViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Ids fill slots 1 to 10, from card_container to store_button; slot 0, the WishCardView, is
   * found by its binding tag instead.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_container, 1);
    sViewsWithIds.put(R.id.store_image, 2);
    sViewsWithIds.put(R.id.store_name, 3);
    sViewsWithIds.put(R.id.store_distance, 4);
    sViewsWithIds.put(R.id.street_address, 5);
    sViewsWithIds.put(R.id.store_description, 6);
    sViewsWithIds.put(R.id.curbside_badge, 7);
    sViewsWithIds.put(R.id.button_barrier, 8);
    sViewsWithIds.put(R.id.details_button, 9);
    sViewsWithIds.put(R.id.store_button, 10);
  }

  private long mDirtyFlags = -1L;

  public StoreCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private StoreCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are in the superclass parameter order, so slot indexes are not ascending; each
    // index must keep the type its cast names.
    super(bindingComponent, root, 0
        , (Barrier) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (WishCardView) bindings[0]
        , (ThemedTextView) bindings[7]
        , (ThemedButton) bindings[9]
        , (ThemedButton) bindings[10]
        , (ThemedTextView) bindings[6]
        , (ThemedTextView) bindings[4]
        , (NetworkImageView) bindings[2]
        , (ThemedTextView) bindings[3]
        , (ThemedTextView) bindings[5]
        );
    // The tag on cardView is cleared after lookup; the id-mapped views are not touched.
    this.cardView.setTag(null);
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    // requestRebind schedules executeBindings rather than running it at once.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
