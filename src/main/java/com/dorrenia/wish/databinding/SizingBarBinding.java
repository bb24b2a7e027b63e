/*
 * Binds a layout with several root views to five views for a sizing bar. The id map is sparse, so
 * slots 0 to 2 (two text views and a LinearLayout) are filled from tags, and slots 3 and 4 (two
 * containers) come from ids. The constructor clears the tags on the three tagged views, tags every
 * root with this binding and marks the binding dirty. No variables are bound, so executeBindings
 * only clears the dirty flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class SizingBarBinding extends SizingOverviewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Starts at slot 3 because slots 0 to 2 are taken by tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.sizing_bar_name_container, 3);
        sViewsWithIds.put(R.id.sizing_bar_ratio_container, 4);
    }

    public SizingBarBinding(DataBindingComponent dataBindingComponent, View[] viewArr) {
        // The count of 5 is the three tagged views plus two mapped ids.
        this(dataBindingComponent, viewArr, ViewDataBinding.mapBindings(dataBindingComponent, viewArr, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private SizingBarBinding(DataBindingComponent dataBindingComponent, View[] viewArr, Object[] objArr) {
        // Both id-mapped containers (slots 3 and 4) come first, then slot 1 as a LinearLayout,
        // slot 0 and slot 2 as text views. Each cast has to match the view type in that slot.
        super(dataBindingComponent, viewArr[0], 0, (LinearLayout) objArr[3], (LinearLayout) objArr[4], (LinearLayout) objArr[1], (ThemedTextView) objArr[0], (ThemedTextView) objArr[2]);
        this.thirdRow.setTag(null);
        this.topText.setTag(null);
        // Only the three tagged views have their tags cleared; the id-mapped containers were never
        // tagged.
        this.bottomText.setTag(null);
        // Attaches this binding to every root view.
        setRootTag(viewArr);
        invalidateAll();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts every variable id and keeps nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
