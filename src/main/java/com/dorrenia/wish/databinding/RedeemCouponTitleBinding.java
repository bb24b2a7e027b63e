/*
 * Concrete binding that fills the AvailableCouponsDividerViewBinding fields for the redeem coupon
 * title layout: two lines and two text views, plus a ConstraintLayout container kept here. The
 * constructor maps five slots, hands slots 1 to 4 to the superclass and keeps slot 0, then marks
 * everything dirty. Afterwards only the dirty flag changes, since nothing is bound.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class RedeemCouponTitleBinding extends AvailableCouponsDividerViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * left_line, right_line, the title text and subtitle_text take slots 1 to 4; slot 0 is left to
   * mapBindings to find by its tag.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.left_line, 1);
    sViewsWithIds.put(R.id.right_line, 2);
    sViewsWithIds.put(R.id.redeem_coupon_title_text, 3);
    sViewsWithIds.put(R.id.subtitle_text, 4);
  }

  private final ConstraintLayout mContainer;
  private long mDirtyFlags = -1L;

  public RedeemCouponTitleBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private RedeemCouponTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, so the slots appear as 1, 3, 2, 4 rather
    // than ascending.
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (ThemedTextView) bindings[3]
        , (View) bindings[2]
        , (ThemedTextView) bindings[4]
        );
    this.mContainer = (ConstraintLayout) bindings[0];
    this.mContainer.setTag(null);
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
