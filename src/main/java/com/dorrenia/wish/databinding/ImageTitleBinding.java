/*
 * Binds an image and a title from a multi-root layout to the parent's fields. With no variables,
 * its only state is the dirty flag.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

public class ImageTitleBinding extends FeedBannerViewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public ImageTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // Two slots, both filled from view tags because sViewsWithIds is null.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private ImageTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // bindings[1] is cast to the image view type and goes first, and bindings[0] is cast to
        // the text type and goes second, following the parent's parameter order.
        super(bindingComponent, roots[0], 0
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[1]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[0]
            );
        this.image.setTag(null);
        this.title.setTag(null);
        // setRootTag receives the whole roots array, so each top-level view points back to this
        // binding.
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
    return false;
  }
}
