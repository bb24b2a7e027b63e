/*
 * Binds a multi-root layout to a title text, a collapsible icon image, a horizontal list and a
 * background view. With no id table, mapBindings finds all four slots by binding tag. The
 * constructor passes three of them to the superclass and keeps slot 3 itself as backgroundView. It
 * then clears every tag, registers the binding on each root and queues a rebind.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ImageListBinding extends com.dorrenia.wish.databinding.CartOutOfStockReplacementProductsRowBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = null;
    @NonNull
    private final android.view.View backgroundView;

    public ImageListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Four slots: 0 is the title, 1 the icon, 2 the list and 3 the background, matching the
        // casts below.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, includedLayouts, viewIds));
    }
    private ImageListBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[1]
            , (com.dorrenia.wish.ui.listview.HorizontalListView) bindings[2]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[0]
            );
        this.collapsibleIcon.setTag(null);
        this.list.setTag(null);
        // backgroundView is not a superclass parameter, so this class holds it itself.
        this.backgroundView = (android.view.View) bindings[3];
        this.backgroundView.setTag(null);
        this.title.setTag(null);
        // Tags every top-level view, not only the roots[0] that was passed to the superclass.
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
