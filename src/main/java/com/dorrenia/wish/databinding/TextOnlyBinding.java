/*
 * Binds a layout whose root is itself a single text view, which the parent exposes as
 * summaryBannerText. mapBindings finds that one view by its binding tag. No variables are bound,
 * so the dirty flag only records whether a rebind is queued.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.text.ThemedTextView;

public class TextOnlyBinding extends FlatRateShippingSummaryBannerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null, because the only view is the root, which mapBindings places by tag.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1;

  public TextOnlyBinding(DataBindingComponent component, View root) {
    // 1 slot: the root text view in slot 0.
    this(component, root, ViewDataBinding.mapBindings(component, root, 1, sIncludes, sViewsWithIds));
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

  private TextOnlyBinding(DataBindingComponent component, View root, Object[] bindings) {
    // The root view and the parent's text field are the same object.
    super(component, root, 0 , (ThemedTextView) bindings[0]);
    // Clears the binding tag that mapBindings used to place the root view.
    this.summaryBannerText.setTag(null);

    this.setRootTag(root);

    // Starts dirty and schedules the first pass.
    this.invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any variableId and ignores the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
