/*
 * Connects the location-permission dialog layout (a title and a button, both themed text views) to
 * the superclass's fields. mapBindings returns three slots: the root and the two ids. The private
 * constructor passes them on, untags the root and marks it dirty. With nothing to bind,
 * executeBindings only clears the flags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class GrantLocationPermissionBinding extends GrantLocationPermissionDialogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mRoot;
    /**
     * Begins with all bits set, so hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.grant_location_permission_offer_dialog_title, 1);
        // The button is a ThemedTextView in the superclass, not a Button, so the cast in the
        // constructor must match that type.
        sViewsWithIds.put(R.id.grant_location_permission_offer_dialog_button, 2);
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

    public GrantLocationPermissionBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0 plus title and button at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
            // Setting the flag under the lock and requesting the rebind outside it keeps
            // requestRebind's scheduling out of the synchronized block.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    private GrantLocationPermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button (slot 2) is passed before the title (slot 1), following the superclass
        // parameter order.
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1]
            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag, then setRootTag attaches this binding to it.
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
