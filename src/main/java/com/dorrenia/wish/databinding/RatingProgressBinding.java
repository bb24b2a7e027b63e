/*
 * Maps one histogram row into its parent binding: a star rating, a round-corner progress bar and a
 * star count text. All three views come from binding tags, so no id table is used, and their tags
 * are cleared once the parent holds them. Only the first of the given roots becomes the parent's
 * root view, while every root is tagged with this binding.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

public class RatingProgressBinding extends com.dorrenia.wish.databinding.RatingHistogramRowViewItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long dirtyFlags = -1;
    public RatingProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View[] root) {
        // 3 slots, indices 0 to 2, one per tagged view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RatingProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View[] root, Object[] bindings) {
        // Passed as 1, 0, 2 to match the parent's parameter order, not slot order.
        super(bindingComponent, root[0], 0
            , (com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar) bindings[1]
            , (com.dorrenia.wish.ui.starrating.GenericRedesignedStarRatingView) bindings[0]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
            );
        this.genericHistogram.setTag(null);
        this.starRating.setTag(null);
        this.genericStarCount.setTag(null);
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
                // Sets 1 and asks for a rebind; executeBindings later resets the flag to 0, so
                // hasPendingBindings turns false.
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
