/*
 * Binds five views from a layout passed in as an array of root views, so both constructors take
 * View[] rather than a single root. The public constructor has mapBindings locate all five by
 * binding tag alone, since sViewsWithIds is null. The private constructor passes them to the
 * superclass, clears each one's tag and marks the binding dirty. dirtyFlags is set by
 * invalidateAll, cleared by executeBindings without writing to any view, and read by
 * hasPendingBindings.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class ProductDetailsSectionBinding extends ShippingPaymentItemBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1;

    public ProductDetailsSectionBinding(DataBindingComponent bindingComponent, View[] root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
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

    private ProductDetailsSectionBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Only root[0] reaches the superclass as its root, while setRootTag below tags every entry
        // of the array; slots go in as 4, 0, 1, 3, 2.
        super(bindingComponent, root[0], 0, (AutoReleasableImageView) bindings[4], (ThemedTextView) bindings[0], (Space) bindings[1], (ThemedTextView) bindings[3], (AutoReleasableImageView) bindings[2]);
        this.icon.setTag(null);
        this.key.setTag(null);
        this.spacer.setTag(null);
        this.value.setTag(null);
        this.valueIcon.setTag(null);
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
