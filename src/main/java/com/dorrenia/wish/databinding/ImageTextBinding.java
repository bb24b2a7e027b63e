/*
 * Binds an avatar image and a name text, supplied as root views, to UserBadgeViewBinding, and
 * tracks pending rebinds with one dirty bit. With both tables null, mapBindings places views only
 * by the binding tags in the layout, filling slots 0 and 1. The constructor then clears those
 * tags.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

public class ImageTextBinding extends com.dorrenia.wish.databinding.UserBadgeViewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ImageTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private ImageTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0
            , (com.dorrenia.wish.ui.image.NetworkImageView) bindings[0]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1]
            );
        // The views from slots 0 and 1 have their tags cleared through the superclass fields
        // avatar and userBadgeName, since no separate top-layout field exists.
        this.avatar.setTag(null);
        this.userBadgeName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    // Reports true for any id without storing anything.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
