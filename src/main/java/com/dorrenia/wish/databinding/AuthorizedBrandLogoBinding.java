/*
 * Binds a brand header layout whose ConstraintLayout root holds a circular logo view, an image
 * text, a title, a description and a divider view, passing them to the superclass fields. The
 * public constructor maps the tree into a six-slot array and the private one casts each slot and
 * schedules the first rebind. No variables or observable fields are bound, so executeBindings only
 * resets the dirty flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.feed.newbranded.AuthorizedBrandCircularLogoView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class AuthorizedBrandLogoBinding extends BrandedFeedBrandHeaderViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds;
  
  /**
   * Nonzero while a rebind is pending; set to 1 by invalidateAll and cleared by executeBindings.
   */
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
    sparseIntArray.put(R.id.logo, 1);
    sViewsWithIds.put(R.id.image_text, 2);
    // The title id comes from the com.stripe.android R class, so slot 3 is filled only if a view
    // in this layout carries that id value.
    sViewsWithIds.put(com.stripe.android.R.id.title, 3);
    sViewsWithIds.put(R.id.description, 4);
    sViewsWithIds.put(R.id.divider, 5);
  }
  
  public AuthorizedBrandLogoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root at 0 plus the five views mapped by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, (ViewDataBinding.IncludedLayouts)sIncludes, sViewsWithIds));
  }
  
  private AuthorizedBrandLogoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Superclass order by slot is 4 description, 5 divider, 2 image text, 1 logo, 3 title.
    super(bindingComponent, root, 0, (ThemedTextView)bindings[4], (View)bindings[5], (ThemedTextView)bindings[2], (AuthorizedBrandCircularLogoView)bindings[1], (ThemedTextView)bindings[3]);
    this.mDirtyFlags = -1L;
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
