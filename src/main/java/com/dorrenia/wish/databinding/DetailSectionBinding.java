/*
 * Binds a layout with several top-level views, given as a roots array, to three superclass fields:
 * a collapsable container, a divider view and a section banner. With no id table, mapBindings
 * fills all three slots from binding tags. The constructor casts and clears each view, registers
 * the binding on all roots and queues a rebind.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DetailSectionBinding extends com.dorrenia.wish.databinding.DescriptionDetailViewBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = null;

    public DetailSectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, includedLayouts, viewIds));
    }
    private DetailSectionBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The superclass takes a single root, so roots[0] is passed; setRootTag below still tags
        // every root.
        super(bindingComponent, roots[0], 0
            , (com.dorrenia.wish.activity.productdetails.DetailSectionBanner) bindings[2]
            , (android.view.View) bindings[1]
            , (com.dorrenia.wish.activity.productdetails.CollapsableContainer) bindings[0]
            );
        this.sectionBanner.setTag(null);
        this.sectionDivider.setTag(null);
        this.collapsableContainer.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
            // Nothing is bound from variables, so executing a rebind only marks it done.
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
