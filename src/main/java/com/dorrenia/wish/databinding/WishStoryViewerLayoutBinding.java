/*
 * Binds the story viewer layout from a single root view and exposes its view pager as a public
 * field, since this class extends ViewDataBinding directly rather than a per-layout parent; the
 * dirty flag only tracks the empty binding pass.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;

/**
 * The generated binding of wish_story_viewer_layout: maps the layout's views onto the fields of
 * ViewDataBinding.
 */
public class WishStoryViewerLayoutBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_pager, 1);
  }

  @NonNull
  private final View mboundView0;

  /**
   * Filled from slot 1 of the bindings array, the slot that sViewsWithIds gives R.id.view_pager.
   */
  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  private long mDirtyFlags = -1;

  public WishStoryViewerLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root at 0 and the view pager at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private WishStoryViewerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    // Set here because, unlike the other bindings, this class holds its own view field instead of
    // passing it to a parent constructor.
    this.viewPager = (androidx.viewpager.widget.ViewPager) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flag under the same lock that invalidateAll and executeBindings use when writing
    // it.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
