/*
 * Binds a header cell layout: a LinearLayout root kept as headerLayout, and one header text view
 * found by id and handed to the superclass. The constructor pair fills two slots with mapBindings,
 * clears the root's binding tag, attaches the binding to the root and queues a rebind.
 * executeBindings has nothing to set and only resets the dirty flags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorrenia.home.R;

public class ManagePaymentHeaderBinding extends com.dorrenia.wish.databinding.ManagePaymentHeaderCellBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // The header text is found by id and placed in slot 1; slot 0, the root, is found by its
        // tag.
        viewIds.put(R.id.manage_payment_header_text, 1);
    }
    @NonNull
    private final android.widget.LinearLayout headerLayout;

    public ManagePaymentHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: one for the root and one for the header text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
    }
    private ManagePaymentHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1]
            );
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting only bit 0 still counts as pending, since hasPendingBindings tests for any
        // nonzero value.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
