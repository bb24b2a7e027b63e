/*
 * Binds a layout whose only tracked view is a logo view, exposing it as the superclass field
 * brandLogo. The public constructor collects that one view with mapBindings, the private one casts
 * it and clears its tag, and invalidateAll queues the first rebind. With no variables,
 * executeBindings just zeroes the dirty flags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class BrandLogoBinding extends com.dorrenia.wish.databinding.NewBrandedFeedHeaderBrandItemBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = null;

    public BrandLogoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 1 holds only slot 0, and because viewIds is null that slot is found by the
        // view's binding tag rather than by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIds));
    }
    private BrandLogoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.activity.feed.newbranded.AuthorizedBrandCircularLogoView) bindings[0]
            );
        this.brandLogo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 makes hasPendingBindings true until executeBindings clears it.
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
