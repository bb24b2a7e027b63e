/*
 * Attaches the views of product_title_view, inflated with more than one root, to
 * ProductTitleViewBinding and keeps a single dirty flag for rebinding. mapBindings builds a
 * three-slot array: slot 0 is the first root, kept as mboundView0, and slots 1 and 2 hold the
 * translation overview and the title text that go to the superclass. invalidateAll marks the
 * binding dirty and asks for a rebind, and executeBindings only resets the flag because there is
 * nothing to evaluate.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;
import com.dorrenia.wish.activity.productdetails.featureviews.ProductTitleTranslationOverview;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The generated binding of product_title_view: maps the layout's views onto the fields of
 * ProductTitleViewBinding.
 */
public class ProductTitleViewBindingImpl extends ProductTitleViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.translation_overview, 1);
    sViewsWithIds.put(R.id.title_text, 2);
  }

  @NonNull
  private final View mboundView0;

  private long mDirtyFlags = -1;

  public ProductTitleViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ProductTitleViewBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    super(bindingComponent, root[0], 0,
        (ProductTitleTranslationOverview) bindings[1],
        (ThemedTextView) bindings[2]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last, once setRootTag has recorded this binding on the root views, so the first
    // rebind request is made on a fully built object.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
