/*
 * Maps a loading list into its parent binding: a title, a divider, a horizontal list, a progress
 * bar and a footer, all found by binding tags, so no id table is used. The last two parent
 * arguments are null, so the parent's matching fields hold no view for this layout and code
 * reading them must check for null.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

public class LoadingListBinding extends com.dorrenia.wish.databinding.ProductRowViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * -1 keeps the binding pending until the first executeBindings runs.
     */
    private long dirtyFlags = -1;
    public LoadingListBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View[] root) {
        // 5 slots, indices 0 to 4, one per tagged view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LoadingListBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View[] root, Object[] bindings) {
        // Slots go in as 3, 4, 2, 1, 0 to follow the parent's parameter order.
        super(bindingComponent, root[0], 0
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
            , (android.view.View) bindings[4]
            , (com.dorrenia.wish.ui.listview.HorizontalListView) bindings[2]
            , (com.dorrenia.wish.ui.loading.PrimaryProgressBar) bindings[1]
            , (android.view.View) bindings[0]
            , null
            , null
            );
        // Clears the tag on each of the five views, reached through the parent's fields.
        this.titleText.setTag(null);
        this.topDivider.setTag(null);
        this.listView.setTag(null);
        this.progressBar.setTag(null);
        this.footer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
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
