/*
 * Maps a banner card layout, inflated from a single root view, onto the four view fields of
 * SoldOutBannerBinding and keeps a one-bit dirty flag for rebinds. mapBindings fills a five-slot
 * array with slot 0 as the outer CardView, and the private constructor casts slots 1 to 4 into the
 * superclass. No values are bound, so executeBindings only clears the flag.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import com.dorrenia.home.R;

public class BannerCardBinding extends com.dorrenia.wish.databinding.SoldOutBannerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        // The image and text ids are read from the com.stripe.android.R class while the others
        // come from com.dorrenia.home.R. mapBindings matches whatever integer value each constant
        // holds.
        sViewsWithIds.put(com.stripe.android.R.id.image, 2);
        sViewsWithIds.put(com.stripe.android.R.id.text, 3);
        sViewsWithIds.put(R.id.close_button, 4);
    }
    private final androidx.cardview.widget.CardView mboundView0;

    public BannerCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BannerCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is passed before slots 2 and 3 because the superclass takes its parameters in
        // that order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.dorrenia.wish.ui.image.NetworkImageView) bindings[2]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
