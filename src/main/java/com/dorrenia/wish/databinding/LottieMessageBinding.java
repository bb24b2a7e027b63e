/*
 * Binds a three-view vote button spread over one or more roots, with no id table. mapBindings
 * fills slots 0 to 2, and the constructor hands them to the superclass in reverse slot order. It
 * then clears each view's tag and tags the roots. The dirty flag only records whether a rebind is
 * pending.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LottieMessageBinding extends ProductRatingVoteButtonBinding {
  
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
  
    private long mDirtyFlags = -1;
  
    static {
        sIncludes = null;
        // Without an id table, no slot in this class is placed by id lookup.
        sViewsWithIds = null;
    }

    public LottieMessageBinding(DataBindingComponent bindingComponent, android.view.View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private LottieMessageBinding(DataBindingComponent bindingComponent, android.view.View[] roots, Object[] bindings) {
        // Slots go in as 2, 1, 0. Only roots[0] becomes the superclass root, so roots must not be
        // empty.
        super(bindingComponent, roots[0], 0
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[0]
            );
        // The three bound views have their tags cleared before setRootTag tags the roots.
        this.voteText.setTag(null);
        this.voteIcon.setTag(null);
        this.voteCount.setTag(null);
        // Every root in the array is tagged, not only the first.
        setRootTag(roots);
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

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
