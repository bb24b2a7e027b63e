/*
 * Binds a ConstraintLayout container holding a Guideline, a ViewPagerIndicator, a SafeViewPager
 * and a ThemedTextView page_button. mapBindings fills five slots: the tagged container at 0 and
 * the four id-matched views at 1 to 4. The private constructor passes them to the superclass in
 * that constructor's parameter order. mDirtyFlags, under the object's lock, marks a pending rebind
 * from invalidateAll until executeBindings clears it, and setVariable and onFieldChange never set
 * it.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class ViewPagerFooterBinding extends PagerIndicatorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.view_pager_indicator, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.page_button, 4);
    }

    public ViewPagerFooterBinding(DataBindingComponent bindingComponent,
                                  View root) {
        // Five slots: the container at 0 plus the id slots 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes,
                sViewsWithIds));
    }

    private ViewPagerFooterBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // The order is guideline 1, page_button 4, view_pager 3, container 0 and indicator 2, and
        // each cast must match the view at that slot.
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.Guideline) bindings[1],
                (com.dorrenia.wish.ui.text.ThemedTextView) bindings[4],
                (com.dorrenia.wish.ui.viewpager.SafeViewPager) bindings[3],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (com.dorrenia.wish.ui.viewpager.ViewPagerIndicator) bindings[2]);
        this.mDirtyFlags = -1L;
        // Only the container had a binding tag, so the id-matched views are left alone.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
