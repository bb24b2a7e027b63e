/*
 * Binds six slots of a multi-root layout to the views of RecentReviewsOverviewBinding, two of them
 * found by id and four by tag. After mapBindings fills the array, the private constructor casts
 * each slot into the superclass and clears the tags on four views. It then tags the roots and
 * requests a first binding pass. Nothing is bound from variables, so later passes only reset the
 * dirty flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class HeaderViewMoreBinding extends RecentReviewsOverviewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only slots 4 and 5 have ids. Slots 0 to 3 have no entry, so mapBindings must find those
        // views by their tags.
        sViewsWithIds.put(R.id.header_text, 4);
        sViewsWithIds.put(R.id.view_more_text, 5);
    }

    private long mDirtyFlags = -1;

    public HeaderViewMoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private HeaderViewMoreBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (LinearLayout) bindings[0]
            , (ThemedTextView) bindings[4]
            , (LinearLayout) bindings[3]
            , (ThemedTextView) bindings[1]
            , (View) bindings[2]
            , (ThemedTextView) bindings[5]
            );
        // Clears the tags on four views once they sit in the superclass fields.
        this.topLayout.setTag(null);
        this.recentReviewsContainer.setTag(null);
        this.countText.setTag(null);
        this.divider.setTag(null);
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
        // Returns true from construction until the first executeBindings run sets the flags to
        // zero.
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
    return false;
  }
}
