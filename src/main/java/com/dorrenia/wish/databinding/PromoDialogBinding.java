/*
 * Binds a promo dialog layout under a ConstraintLayout root: a background view, image and spacer
 * views, a close button, and caption, title, body, action and cancel texts. Eleven ids map to
 * slots 1 to 11 and the root takes slot 0, which gives the twelve-slot array. The views go to the
 * superclass in its parameter order rather than slot order. No variables or observable fields are
 * bound, so a rebind only clears the dirty flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.StaticNetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class PromoDialogBinding extends EngagementRewardDialogBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds;
  
  private long mDirtyFlags;
  
  private final ConstraintLayout rootLayout;
  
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
  
  static {
    sIncludes = (ViewDataBinding.IncludedLayouts)null;
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.background, 1);
    // image_center takes slot 2, which the constructor casts to Space, so the view with that id
    // must be a Space.
    sViewsWithIds.put(R.id.image_center, 2);
    // Three ids in this table come from the com.stripe.android R class; their slots are filled
    // only if views in this layout carry those id values.
    sViewsWithIds.put(com.stripe.android.R.id.image, 3);
    sViewsWithIds.put(R.id.close_button, 4);
    sViewsWithIds.put(R.id.top_space, 5);
    sViewsWithIds.put(R.id.caption, 6);
    sViewsWithIds.put(com.stripe.android.R.id.title, 7);
    sViewsWithIds.put(R.id.body, 8);
    sViewsWithIds.put(R.id.action_button, 9);
    sViewsWithIds.put(com.stripe.android.R.id.cancel_button, 10);
    sViewsWithIds.put(R.id.bottom_space, 11);
  }
  
  public PromoDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, (ViewDataBinding.IncludedLayouts)sIncludes, sViewsWithIds));
  }
  
  private PromoDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // By slot: 9 action, 1 background, 8 body, 11 bottom space, 10 cancel, 6 caption, 4 close, 3
    // image, 2 image center, 7 title, 5 top space.
    super(bindingComponent, root, 0, (ThemedTextView)bindings[9], (View)bindings[1], (ThemedTextView)bindings[8], (Space)bindings[11], (ThemedTextView)bindings[10], (ThemedTextView)bindings[6], (ImageView)bindings[4], (StaticNetworkImageView)bindings[3], (Space)bindings[2], (ThemedTextView)bindings[7], (Space)bindings[5]);
    this.mDirtyFlags = -1L;
    // The root is the only view whose binding marker is cleared.
    this.rootLayout = (ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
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
