/*
 * Maps the product invitation splash into seven slots: the root constraint layout in slot 0 and
 * six id entries in slots 1 to 6. The six id slots are cast and passed to the superclass, and the
 * root is kept here. The dirty flag starts set, is set again by invalidateAll, and is cleared by
 * executeBindings, which changes no view.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class ProductInviteBinding extends PrivateDiscountSplashBinding {
  
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
  
    private long mDirtyFlags = -1;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    static {
        sIncludes = null;
        // view id -> slot in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_image, 1);
        sViewsWithIds.put(R.id.decline_button, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.invitation_text, 4);
        sViewsWithIds.put(R.id.accept_button, 5);
        // Slot 6 is a Guideline and is passed third to the superclass, so this id must stay on a
        // Guideline.
        sViewsWithIds.put(R.id.horizontal_center, 6);
    }

    public ProductInviteBinding(DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProductInviteBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The accept (slot 5) and decline (slot 2) buttons come first, then the guideline (slot
        // 6), invitation text (4), image (1) and title text (3).
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.ui.button.ThemedButton) bindings[5]
            , (com.dorrenia.wish.ui.button.ThemedButton) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[4]
            , (com.dorrenia.wish.ui.image.NetworkImageView) bindings[1]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
            );
        // Slot 0 is the root and has no id entry; it is filled because mapBindings always reserves
        // index 0 for the root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
                // True while any bit is set, including the starting -1.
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
    // Returns true for any id, and the value is dropped.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
