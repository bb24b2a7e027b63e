/*
 * Connects the installments header layout (a title, a dropdown view, a logo and two text lines) to
 * the superclass's fields. The public constructor sizes the slot array at six for mapBindings, and
 * the private constructor casts each slot into the superclass. It then untags the root and calls
 * invalidateAll. The binding holds no variables, so each scheduled pass only resets mDirtyFlags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class InstallmentsDropdownBinding extends InstallmentsHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRoot;
    /**
     * Any non-zero value makes hasPendingBindings return true. The constructor and invalidateAll
     * both leave it non-zero.
     */
    private long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.installments_title, 1);
        // The dropdown slot is cast to InstallmentsDropdownView and the logo slot to
        // AutoReleasableImageView, so the layout must inflate those exact types.
        sViewsWithIds.put(R.id.installments_dropdown, 2);
        sViewsWithIds.put(R.id.installments_logo, 3);
        sViewsWithIds.put(R.id.pay_as_low, 4);
        sViewsWithIds.put(R.id.installments_subtext, 5);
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

    public InstallmentsDropdownBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: root plus ids 1 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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
        // requestRebind defers executeBindings to a later pass instead of running it during this
        // call.
        requestRebind();
    }
    private InstallmentsDropdownBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is dropdown (2), logo (3), subtext (5), title (1), pay_as_low (4), matching the
        // superclass parameters rather than the id map.
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.dialog.quantitydropdown.InstallmentsDropdownView) bindings[2]
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[3]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[5]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[4]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is only needed while mapBindings searches the tree, so it is
        // cleared once the slots are filled.
        this.mRoot.setTag(null);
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
