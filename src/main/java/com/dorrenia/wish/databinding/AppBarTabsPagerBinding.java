/*
 * Builds the binding for a coordinator-layout screen whose root, in slot 0, includes a nested
 * layout. mapBindings walks the inflated views once, and the typed views go to the superclass
 * constructor. The nested layout's binding sits in slot 1 and is linked to this one, so
 * invalidateAll, executeBindings and hasPendingBindings each also act on it. Pending state lives
 * in mDirtyFlags, which is read and written only under the instance lock; a binding pass here just
 * clears it.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrenia.home.R;

public class AppBarTabsPagerBinding extends MainTabsBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // The size 6 matches the slot count given to mapBindings. The include entry says the view in
    // slot 0 holds an include tagged loading_page_error_view, whose binding is created from that
    // layout and stored in slot 1.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[] {"loading_page_error_view"}, new int[] {1}, new int[] {com.dorrenia.home.R.layout.loading_page_error_view});
  }
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 2);
    sViewsWithIds.put(R.id.tab_strip, 3);
    sViewsWithIds.put(R.id.pager, 4);
    sViewsWithIds.put(R.id.loading_spinner, 5);
  }

  private long mDirtyFlags = -1L;
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

  public AppBarTabsPagerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private AppBarTabsPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (com.dorrenia.wish.databinding.TextAndImageViewBinding) bindings[1]
        , (com.dorrenia.wish.ui.loading.PrimaryProgressBar) bindings[5]
        , (com.dorrenia.wish.ui.viewpager.SafeViewPager) bindings[4]
        , (com.dorrenia.wish.ui.viewpager.PagerSlidingTabStrip) bindings[3]
        );
    // Links the nested binding to this one, so rebind requests raised by the nested binding are
    // routed through this binding.
    setContainedBinding(this.header);
    this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0x0L;
    }
    // Runs the nested layout's pending bindings in the same pass, so one executeBindings call
    // settles both layouts.
    executeBindingsOn(header);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (header.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Marks the nested binding dirty too, so the rebind requested next refreshes both layouts and
    // not only this one.
    header.invalidateAll();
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
