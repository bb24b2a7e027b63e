/*
 * Concrete binding over WishSaverDashboardBinding that binds no values. mapBindings fills eight
 * slots with the root and seven id'd views, the private constructor casts them for the parent, and
 * a dirty flag only records whether executeBindings has run since the last invalidateAll.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class CollapsingHeaderBindingImpl extends WishSaverDashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 belongs to the root, so the ids take slots 1 through 7 and mapBindings is asked
        // for 8 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_divider, 1);
        sViewsWithIds.put(R.id.coordinator_layout, 2);
        sViewsWithIds.put(R.id.appbar_layout, 3);
        sViewsWithIds.put(R.id.collapsing_toolbar, 4);
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.tab_bar, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CollapsingHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CollapsingHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes must match WishSaverDashboardBinding's parameter order. Slot 3, for example, is
        // cast to AppBarLayout, so a wrong index fails with ClassCastException during
        // construction.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (com.dorrenia.wish.activity.wishsaver.dashboard.WishSaverDashboardHeaderView) bindings[5]
            , (com.dorrenia.wish.ui.viewpager.PagerSlidingTabStrip) bindings[6]
            , (android.view.View) bindings[1]
            , (com.dorrenia.wish.ui.viewpager.SafeViewPager) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's tag. setRootTag then stores this binding on root so
        // DataBindingUtil can find it from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // By now the field initializer has already set every bit, because it runs after
                // super returns. This line sets bit 0 alone, which still keeps hasPendingBindings
                // true until executeBindings zeroes the flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
