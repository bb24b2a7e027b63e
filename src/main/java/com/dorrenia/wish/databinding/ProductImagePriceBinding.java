/*
 * Binds a multi-root tile layout with a FrameLayout, a title text, an image and a list_price text.
 * mapBindings fills four slots: slots 0 and 1 come from binding tags, and slots 2 and 3 come from
 * the ids in sViewsWithIds, which uses one id from each of two R classes. The private constructor
 * passes slots 1 to 3 to the superclass, keeps slot 0 as frameLayout and clears the tags of the
 * tagged views. mDirtyFlags then tracks a single pending rebind.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stripe.android.R;

public class ProductImagePriceBinding extends FreeGiftStoreUaProductTileBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final FrameLayout frameLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 2 because slots 0 and 1 are taken by the tagged FrameLayout and
        // title.
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(com.dorrenia.home.R.id.list_price, 3);
    }

    public ProductImagePriceBinding(DataBindingComponent bindingComponent,
                                    View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 4, sIncludes,
                sViewsWithIds));
    }

    private ProductImagePriceBinding(DataBindingComponent bindingComponent, View[] root,
                                     Object[] bindings) {
        // Only root[0] is handed to the superclass, in the order title, image, list_price.
        super(bindingComponent, root[0], 0,
                (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1],
                (com.dorrenia.wish.ui.image.NetworkImageView) bindings[2],
                (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]);
        this.mDirtyFlags = -1L;
        // Only title and frameLayout were found by tag, so only their tags are cleared.
        this.title.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        // Tags every view in the root array with this binding.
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
