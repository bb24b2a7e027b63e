/*
 * Binds four tagged views from a multi-root layout to the parent binding's fields. No variables
 * exist, so it tracks only whether a rebind is pending.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

public class ImageTextBinding5 extends BrandedBuyerGuaranteeRowBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public ImageTextBinding5(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // With sViewsWithIds null, each of the four slots is filled from a view tag, so the array
        // size must equal the number of tagged views.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private ImageTextBinding5(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot 3 is passed first and slot 0 last, matching the parent's parameter order rather
        // than slot order.
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[3]
            , (com.dorrenia.wish.ui.image.NetworkImageView) bindings[1]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[0]
            );
        // All four views have their tags cleared, because each was found by its tag.
        this.badgeImage.setTag(null);
        this.logoImage.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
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
