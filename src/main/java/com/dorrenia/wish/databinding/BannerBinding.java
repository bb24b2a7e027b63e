/*
 * Finds the banner's views across one or more root views. mapBindings fills five slots from the
 * roots using the id table. The private constructor hands slots 1 to 4 to the superclass and keeps
 * slot 0 as the constraint layout. The dirty flag records whether a rebind is pending, and
 * executeBindings only clears it.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class BannerBinding extends TallInlineBannerViewBinding {
  
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
  
    private long mDirtyFlags = -1;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    static {
        sIncludes = null;
        // view id -> slot in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view_background, 1);
        sViewsWithIds.put(R.id.text_view_title, 2);
        sViewsWithIds.put(R.id.text_view_subtitle, 3);
        sViewsWithIds.put(R.id.text_view_action, 4);
    }

    public BannerBinding(DataBindingComponent bindingComponent, android.view.View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private BannerBinding(DataBindingComponent bindingComponent, android.view.View[] roots, Object[] bindings) {
        // Only roots[0] becomes the superclass root, so the roots array must hold at least one
        // view.
        super(bindingComponent, roots[0], 0
            , (com.dorrenia.wish.ui.image.StaticNetworkImageView) bindings[1]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[4]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The whole array is passed so that every root is tagged with this binding, not just the
        // first.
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
            // Any nonzero value counts as pending, including the starting -1.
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
    // Accepts every variable id by returning true, and keeps nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
