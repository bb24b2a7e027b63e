/*
 * Binds the browse-by-store feed layout. The public constructor maps the inflated view tree into a
 * six-slot array, and the private one casts slots 1 to 5 into the parent's view fields and keeps
 * slot 0 as the root layout. No variables or observable fields are bound, so the dirty flag only
 * records whether a binding pass is still due.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.feed.blue.browsebystore.BrowseByStoreFeedHeaderView;
import com.dorrenia.wish.activity.feed.blue.browsebystore.BrowseByStoreFeedView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class BrowseByStoreFeedBindingImpl extends BrowseByStoreFeedBinding {
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // state
  private long mDirtyFlags = -1;

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    // Asks the base class to schedule executeBindings after the flag is set under the lock.
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any variable id and stores nothing, so setting a variable never changes what is
    // shown.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch(localFieldId) {
    }
    return false;
  }

  public BrowseByStoreFeedBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: index 0 for the root plus one per entry of sViewsWithIds, e.g. R.id.feed lands in
    // slot 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private BrowseByStoreFeedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[2]
        , (CoordinatorLayout) bindings[1]
        , (BrowseByStoreFeedView) bindings[5]
        , (BrowseByStoreFeedHeaderView) bindings[4]
        , (CollapsingToolbarLayout) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's tag once mapping is done, leaving the tag free for other use.
    this.rootLayout.setTag(null);

    // Lets DataBindingUtil.getBinding(root) find this binding.
    setRootTag(root);
    invalidateAll();
  }

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.coordinator_layout, 1);
    sViewsWithIds.put(R.id.appbar_layout, 2);
    sViewsWithIds.put(R.id.toolbar_layout, 3);
    sViewsWithIds.put(R.id.feed_header, 4);
    sViewsWithIds.put(R.id.feed, 5);
  }

}
