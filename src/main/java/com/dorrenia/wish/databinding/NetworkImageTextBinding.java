/*
 * Concrete binding for a coupon header made of several root views: a divider, a network image
 * icon, a title and a description. All four are found by binding tag. With no variables or
 * observed fields, each rebind only clears mDirtyFlags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class NetworkImageTextBinding extends SwitchPaymentMethodCouponHeaderViewBinding {
  private static final ViewDataBinding.IncludedLayouts includes;
  
  private static final SparseIntArray viewsWithIds;
  
  private long mDirtyFlags = -1L;
  
  static {
    includes = null;
    // With no id map, mapBindings relies on tags for all four views.
    viewsWithIds = null;
  }
  
  public NetworkImageTextBinding(DataBindingComponent paramDataBindingComponent, View[] paramArrayOfView) {
    // Four slots, one per tagged view.
    this(paramDataBindingComponent, paramArrayOfView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramArrayOfView, 4, includes, viewsWithIds));
  }
  
  private NetworkImageTextBinding(DataBindingComponent paramDataBindingComponent, View[] paramArrayOfView, Object[] paramArrayOfObject) {
    // Slot 0 is the plain divider view and slot 1 the NetworkImageView. Slots 3 and 2 are the two
    // text views, passed in that order.
    super(paramDataBindingComponent, paramArrayOfView[0], 0, (View)paramArrayOfObject[0], (ThemedTextView)paramArrayOfObject[3], (NetworkImageView)paramArrayOfObject[1], (ThemedTextView)paramArrayOfObject[2]);
    // Tags are cleared once each view is held in a field.
    this.divider.setTag(null);
    this.title.setTag(null);
    this.couponIcon.setTag(null);
    this.description.setTag(null);
    // Every root in the array gets this binding as its tag.
    setRootTag(paramArrayOfView);
    invalidateAll();
  }
  
  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any id and ignores the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
