/*
 * Maps an image, title and action layout, supplied as an array of root views, onto
 * ShortInlineBannerViewBinding's background image and two text views, and tracks pending rebinds
 * with one dirty bit. mapBindings fills four slots: 0 for the top ConstraintLayout and 1 to 3 for
 * the ids listed in the static block. No variables or observed fields exist, so executeBindings
 * only resets the flag.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import com.dorrenia.home.R;

public class ImageTextActionBinding extends com.dorrenia.wish.databinding.ShortInlineBannerViewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_view_background, 1);
        sViewsWithIds.put(R.id.text_view_title, 2);
        sViewsWithIds.put(R.id.text_view_action, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ImageTextActionBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // Only root[0] is given to the superclass as its root view, but mapBindings and setRootTag
        // see every entry of the roots array.
        this(bindingComponent, roots, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private ImageTextActionBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // title is slot 2 and action is slot 3; the action goes in as the subtitle parameter, which
        // textViewAction takes.
        super(bindingComponent, root[0], 0
            , (com.dorrenia.wish.ui.image.StaticNetworkImageView) bindings[1]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets dirty bit 0x1 and schedules executeBindings, so hasPendingBindings reports true
        // until that pass clears the flag.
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
