/*
 * Binds a multi-root layout to a view pager and its page indicator. mapBindings fills two slots
 * from binding tags, and the constructor casts them into the superclass fields viewPager and
 * pageIndicator. It then clears both tags, tags every root and queues a rebind; executeBindings
 * only resets the dirty flags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ViewPagerBinding extends com.dorrenia.wish.databinding.RotatingPromotionBannerViewBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = null;

    public ViewPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Two slots: 0 for the pager and 1 for the indicator, with no id lookup.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, includedLayouts, viewIds));
    }
    private ViewPagerBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The superclass takes one root view, roots[0]; the other roots are still tagged below.
        super(bindingComponent, roots[0], 0
            , (com.dorrenia.wish.ui.viewpager.SafeWrappingViewPager) bindings[0]
            , (com.dorrenia.wish.ui.viewpager.ViewPagerIndicator) bindings[1]
            );
        this.viewPager.setTag(null);
        this.pageIndicator.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

  /**
   * Returns true for any id without storing the value.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
