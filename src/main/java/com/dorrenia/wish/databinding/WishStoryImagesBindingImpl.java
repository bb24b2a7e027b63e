/*
 * Concrete binding that maps two tagged image views from an array of roots and passes them to the
 * base binding. Its dirty flag is declared after the methods, but Java runs field initializers
 * before the constructor body. So the flag already holds all bits set when invalidateAll changes
 * it to 1.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class WishStoryImagesBindingImpl extends BlitzBuyFeedSpinnerBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public WishStoryImagesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Two slots, one per tagged image view.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private WishStoryImagesBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Slot 1 is the first base argument and slot 0 the second, so argument order, not slot
        // order, decides which base field gets which view.
        super(bindingComponent, root[0], 0
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[1]
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[0]
            );
        this.spinnerImage.setTag(null);
        this.spinnerOverlayImage.setTag(null);
        setRootTag(root);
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

    // non-zero while bindings are pending
    private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any id without storing a value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
