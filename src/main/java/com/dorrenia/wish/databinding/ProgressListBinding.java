/*
 * Gathers a multi-root layout with a HorizontalListView, a PrimaryProgressBar and two
 * ThemedTextViews for the parent binding, and binds no data. All five views come from binding
 * tags, including slot 0, which this class keeps as mRootView. The constructor clears their tags,
 * tags each root and calls invalidateAll, so one pass runs and resets the dirty flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dorrenia.wish.ui.listview.HorizontalListView;
import com.dorrenia.wish.ui.loading.PrimaryProgressBar;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class ProgressListBinding extends ProductDetailsOverviewHorizontalViewBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    /**
     * Slot 0 is stored only to clear its tag and is not passed to the parent.
     */
    private final View mRootView;
    private long mDirtyFlags = -1;
    public ProgressListBinding(DataBindingComponent bindingComponent, View[] roots) {
        // The count 5 covers slots 0 to 4; bindings[4] is the progress bar.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }

    private ProgressListBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            ,(HorizontalListView) bindings[3]
            ,(PrimaryProgressBar) bindings[4]
            ,(ThemedTextView) bindings[1]
            ,(ThemedTextView) bindings[2]
            );
        this.itemList.setTag(null);
        this.mRootView = (View) bindings[0];
        this.mRootView.setTag(null);
        this.progressBar.setTag(null);
        this.rowTitle.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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

    // Nothing is bound here; only the dirty flags are reset.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because nothing is observed, so field changes never cause a rebind.
    return false;
  }
}
