/*
 * Binds a layout with several top-level views, so the constructors take an array of roots.
 * sViewsWithIds is null, so mapBindings finds all four views (an image, two text views and a
 * button) by their binding tags and fills slots 0 to 3. root[0] becomes the superclass root, while
 * setRootTag receives the whole array. invalidateAll sets bit 0x1 and requests a rebind, and
 * executeBindings clears it.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProductCardBinding2 extends ItemAddedContinueShoppingDialogPopupBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Null because every view here is reached by its binding tag, not by id.
        sViewsWithIds = null;
    }

    public ProductCardBinding2(DataBindingComponent bindingComponent,
                               View[] roots) {
        // Four slots, one per tagged view, with the NetworkImageView at 0 and the ThemedButton at
        // 3.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 4, sIncludes,
                sViewsWithIds));
    }

    private ProductCardBinding2(DataBindingComponent bindingComponent, View[] root,
                                Object[] bindings) {
        // Only the first root goes to the superclass.
        super(bindingComponent, root[0], 0,
                (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2],
                (com.dorrenia.wish.ui.button.ThemedButton) bindings[3],
                (com.dorrenia.wish.ui.image.NetworkImageView) bindings[0],
                (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1]);
        this.mDirtyFlags = -1L;
        // Clears the binding tag on each of the four tagged views after mapping.
        this.button.setTag(null);
        this.image.setTag(null);
        this.message.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
