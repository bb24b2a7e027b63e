/*
 * Binds a multi-root layout to title and subtitle texts, a network product image and a FrameLayout
 * container. mapBindings fills four slots: three from binding tags, and slot 3 from the
 * product_image_view id. The constructor casts them into superclass fields, clears the tags of the
 * three tagged views, tags every root and queues a rebind.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorrenia.home.R;

public class ProductImageItemBinding extends com.dorrenia.wish.databinding.EmptyCartProductFeedViewBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // Only slot 3 is looked up by id; slots 0 to 2 carry binding tags.
        viewIds.put(R.id.product_image_view, 3);
    }

    public ProductImageItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, includedLayouts, viewIds));
    }
    private ProductImageItemBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The container in slot 0 is the last argument, after the two texts and the image.
        super(bindingComponent, roots[0], 0
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
            , (com.dorrenia.wish.ui.image.NetworkImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            );
        // The product image is skipped here because it was matched by id, not by a binding tag.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.imageContainer.setTag(null);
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
