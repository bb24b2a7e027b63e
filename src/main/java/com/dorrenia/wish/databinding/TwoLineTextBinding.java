/*
 * Concrete binding that fills TextFieldLayoutBinding's label and value text views for a layout
 * that inflates into several top-level views. Both slots come from binding tags, which the
 * constructor clears after passing the views to the superclass. No data is bound; only the dirty
 * flag moves between pending and clear.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.text.ThemedTextView;

public class TwoLineTextBinding extends TextFieldLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public TwoLineTextBinding(DataBindingComponent bindingComponent, View[] root) {
    // Two slots with no id map: indexes 0 and 1 are both filled from tags.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private TwoLineTextBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    super(bindingComponent, root[0], 0
        , (ThemedTextView) bindings[0]
        , (ThemedTextView) bindings[1]
        );
    this.label.setTag(null);
    this.value.setTag(null);
    // Tags every top-level view with this binding so it can be looked up from any of them.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound; only the dirty state is reset.
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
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
