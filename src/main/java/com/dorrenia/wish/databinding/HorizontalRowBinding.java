/*
 * Maps a horizontal row into its parent binding: a container, a horizontal list, and a title with
 * a view-all button. The list and container are found by binding tags and cleared, and the title
 * and button are found by id. The View array constructor passes its first root to the parent and
 * tags every root. Nothing is bound beyond resetting the dirty flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class HorizontalRowBinding extends com.dorrenia.wish.databinding.ProductDetailsRelatedItemsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 2 and 3 only, leaving 0 and 1 to the tagged container and list.
        sViewsWithIds.put(R.id.row_title, 2);
        sViewsWithIds.put(R.id.view_all_button, 3);
    }

    private long dirtyFlags = -1;
    public HorizontalRowBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View[] root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HorizontalRowBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View[] root, Object[] bindings) {
        // root[0] must exist; an empty array fails here before any mapping is used.
        super(bindingComponent, root[0], 0
            , (com.dorrenia.wish.ui.listview.HorizontalListView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
            );
        // Only the two tag-found views are cleared, since the id-found views carry no binding tag.
        this.relatedItemsList.setTag(null);
        this.container.setTag(null);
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
