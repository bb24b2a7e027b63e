/*
 * Binds a layout rooted in a ConstraintLayout to eight child views that are located by id. The
 * public constructor has ViewDataBinding.mapBindings fill a nine-slot array, with slot 0 for the
 * root and slots 1 to 8 for the ids in the static map, and then passes the cast views up to the
 * superclass. No variables or observables take part. The dirty flag only records whether a rebind
 * is pending: invalidateAll sets it and executeBindings clears it.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class AddressBinding extends ReviewAddressDialogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the array that mapBindings fills. Slot 0 belongs to
     * the root, so these run from 1 to 8, and the array size of 9 passed below must cover the
     * highest slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll stores 1.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public AddressBinding(DataBindingComponent dataBindingComponent, View view) {
        // Delegates to the private constructor with the already-populated view array, so the views
        // are looked up once, before any field is assigned.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds.put(R.id.x_button, 1);
        sViewsWithIds.put(com.stripe.android.R.id.title, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.subtitle_space, 4);
        sViewsWithIds.put(R.id.address_title, 5);
        sViewsWithIds.put(R.id.address_body, 6);
        sViewsWithIds.put(R.id.edit_address_button, 7);
        sViewsWithIds.put(R.id.use_existing_address_button, 8);
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the same lock that hasPendingBindings and invalidateAll use; there
        // is nothing else to evaluate.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private AddressBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots are passed in the order the superclass parameters expect, not in id-map order, so
        // any change to either the map or the parameters must keep each index paired with the
        // right view type or the cast fails.
        super(dataBindingComponent, view, 0, (ThemedTextView) objArr[6], (ThemedTextView) objArr[5], (ThemedButton) objArr[7], (ThemedTextView) objArr[3], (Space) objArr[4], (ThemedTextView) objArr[2], (ThemedTextView) objArr[8], (AutoReleasableImageView) objArr[1]);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding, which lets the binding be retrieved from the view
        // later.
        setRootTag(view);
        invalidateAll();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts every variable id and reports it as handled, without storing anything.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
