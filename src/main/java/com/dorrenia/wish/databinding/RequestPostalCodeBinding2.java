/*
 * Maps the postal code request dialog layout, inflated from a single ScrollView root, onto
 * RequestPostalCodeDialogFragmentBinding's header image, postal code view, wrapper and close
 * button, and tracks pending rebinds with one dirty bit. mapBindings fills five slots: 0 for the
 * ScrollView and 1 to 4 for the ids in the static block. The constructor clears the ScrollView's
 * tag before marking everything dirty.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import com.dorrenia.home.R;

public class RequestPostalCodeBinding2 extends com.dorrenia.wish.databinding.RequestPostalCodeDialogFragmentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wrapper, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.x_button, 3);
        sViewsWithIds.put(R.id.request_postal_code_view, 4);
    }
    private final android.widget.ScrollView mboundView0;

    public RequestPostalCodeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots cover the ScrollView at index 0 and the four listed ids.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Slots reach the superclass as 2, 4, 1, 3, so the header image comes first and the wrapper
     * third.
     */
    private RequestPostalCodeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.ui.image.NetworkImageView) bindings[2]
            , (com.dorrenia.wish.ui.view.RequestPostalCodeView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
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
    // Accepts any variable without storing it and reports true.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
