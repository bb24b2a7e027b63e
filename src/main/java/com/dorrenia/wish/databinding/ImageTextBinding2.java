/*
 * Binds nothing to a four-view multi-root layout: two AutoReleasableImageViews and a
 * ThemedTextView go to the parent, plus a fourth View that this class keeps itself. All four come
 * from binding tags in slots 0 to 3. The constructor passes three views to the parent, stores slot
 * 3, clears every tag and marks the binding dirty.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class ImageTextBinding2 extends ModalNavigationHeaderBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    /**
     * Slot 3 is held only so its tag can be cleared; no method reads it afterward.
     */
    private final View mContentView;
    private long mDirtyFlags = -1;
    public ImageTextBinding2(DataBindingComponent bindingComponent, View[] roots) {
        // The count 4 covers slots 0 to 3, the last being mContentView.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }

    private ImageTextBinding2(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            ,(AutoReleasableImageView) bindings[2]
            ,(ThemedTextView) bindings[1]
            ,(AutoReleasableImageView) bindings[0]
            );
        this.leadingImage.setTag(null);
        this.mContentView = (View) bindings[3];
        this.mContentView.setTag(null);
        this.modalTitle.setTag(null);
        this.trailingImage.setTag(null);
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
    // Accepts any variable id and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
