/*
 * Binds a multi-root layout of four views: a title, a pager, a pager indicator and an overlay
 * view. mapBindings fills four slots from the roots by binding tag. The superclass receives
 * roots[0] together with the pager, the indicator and the title, while this class keeps the
 * overlay itself. All four tags are then cleared, every root is tagged, and invalidateAll starts
 * the flag cycle.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewPagerBinding5 extends GiftPackFeedHeaderViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No id table: all four slots come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.view.View overlayView;
    private long mDirtyFlags = -1L;

    public ViewPagerBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private ViewPagerBinding5(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots must be non-empty. Slot order is title 0, pager 1, indicator 2, overlay 3, while
        // the superclass takes slots 1, 2, 0.
        super(bindingComponent, roots[0], 0
            , (com.dorrenia.wish.ui.viewpager.SafeViewPager) bindings[1]
            , (com.dorrenia.wish.ui.viewpager.ViewPagerIndicator) bindings[2]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[0]
            );
        // The overlay is slot 3, the only bound view not passed to the superclass.
        this.overlayView = (android.view.View) bindings[3];
        this.overlayView.setTag(null);
        this.pager.setTag(null);
        this.pagerIndicator.setTag(null);
        this.title.setTag(null);
        // Marks every root in the array with this binding, not only roots[0].
        setRootTag(roots);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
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
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so false is returned for every change.
    return false;
  }
}
