/*
 * Connects a dialog layout whose root container holds one navigation header. Unlike most bindings,
 * the root itself (slot 0) is passed to the superclass as the container field, so this class keeps
 * no separate root reference. There are no variables, so a rebind just clears the flags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class MerchantRecordHeaderBinding extends MerchantRecordDialogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, which makes hasPendingBindings true until executeBindings runs
     * once.
     */
    private long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only one id is mapped, at slot 1. Slot 0 is the root.
        sparseIntArray.put(R.id.merchant_record_navigation_header, 1);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public MerchantRecordHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the navigation header.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    private MerchantRecordHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes the superclass's container field, so it must inflate as a LinearLayout or
        // the cast throws.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.dorrenia.wish.ui.view.ModalNavigationHeader) bindings[1]
            );
        // The root is reached through the inherited container field, so its tag is cleared there
        // before setRootTag ties the view to this binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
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
