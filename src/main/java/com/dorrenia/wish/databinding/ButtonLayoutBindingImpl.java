/*
 * Binds a layout with a LinearLayout root holding one ThemedTextView, mapping them into a two-slot
 * array whose slot 0 becomes the parent's container field and slot 1 the button. With no variables
 * or observed fields, the only state is the dirty flag, which invalidateAll sets and
 * executeBindings clears.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class ButtonLayoutBindingImpl extends BottomSheetDialogButtonBinding {
  // state
  private long mDirtyFlags = -1;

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
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch(localFieldId) {
    }
    return false;
  }

  public ButtonLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: slot 0 is the root, which has no id entry, and R.id.button fills slot 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ButtonLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ThemedTextView) bindings[1]
        , (LinearLayout) bindings[0]
        );
    // The root is the container here, so this frees the root view's tag after mapping.
    this.container.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button, 1);
  }

}
