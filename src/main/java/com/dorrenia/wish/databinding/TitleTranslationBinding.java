/*
 * Binds a product title layout of two views inflated with several roots. Slots 0 and 1 are found
 * by binding tag, and the private constructor passes them to the superclass in reverse order, the
 * translation overview in slot 1 first. It then clears their tags, tags the roots and schedules a
 * bind. No variables are read, so a rebind only resets dirtyFlags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.activity.productdetails.featureviews.ProductTitleTranslationOverview;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class TitleTranslationBinding extends ProductTitleViewBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds = null;

    /**
     * Begins at -1 and is set to 1 by invalidateAll, so hasPendingBindings stays true until
     * executeBindings sets it to 0.
     */
    private long dirtyFlags = -1;

    public TitleTranslationBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, includes, viewIds));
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
        requestRebind();
    }

    private TitleTranslationBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0, (ProductTitleTranslationOverview) bindings[1], (ThemedTextView) bindings[0]);
        translationOverview.setTag(null);
        productTitleTextView.setTag(null);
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
