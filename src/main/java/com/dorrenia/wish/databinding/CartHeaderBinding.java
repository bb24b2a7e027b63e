/*
 * Binds a four-view cart header layout inflated with several roots. The public constructor has
 * mapBindings collect the tagged views into a four-slot array, and the private constructor hands
 * those slots to the superclass, clears their lookup tags, tags the roots and requests a first
 * bind. No variables or observable fields are used, so executeBindings only resets the dirty flag
 * that invalidateAll sets.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.view.CartHeaderTitle;

public class CartHeaderBinding extends CommerceLoanCartItemBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds = null;

    private long dirtyFlags = -1;

    public CartHeaderBinding(DataBindingComponent bindingComponent, View[] roots) {
        // viewIds is null, so every slot from 0 to 3 must be found through a binding tag in the
        // layout.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Runs outside the lock after the flag is set, so the scheduled pass finds the binding
        // marked dirty.
        requestRebind();
    }

    private CartHeaderBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0, (ThemedTextView) bindings[3], (NetworkImageView) bindings[1], (ThemedTextView) bindings[2], (CartHeaderTitle) bindings[0]);
        nameText.setTag(null);
        productImage.setTag(null);
        priceText.setTag(null);
        headerTitle.setTag(null);
        setRootTag(roots);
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
