package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * Binding over several root views with no bound expressions. Views are located purely by index.
 */
public class ThreeTextBindingImpl extends BottomSheetPickerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Starts at -1, which sets every bit, so hasPendingBindings() reports pending work until executeBindings() clears it.
   */
  private long mDirtyFlags = -1;

  public ThreeTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
    // The count 3 must equal the number of slots, indexes 0 to 2, that the private constructor
    // reads.
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
  }

  // No expressions to bind; only clears the dirty flags.
  @Override
  protected void executeBindings() {
    synchronized(this) {
          mDirtyFlags = 0;
      }
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flags under the same lock that executeBindings() and invalidateAll() write them with.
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
          // Sets one bit so hasPendingBindings() returns true again before requestRebind() runs.
          mDirtyFlags = 0x1L;
      }
    requestRebind();
  }

  private ThreeTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    // Index order is reversed against the superclass parameters: slot 2 goes first and slot 0
    // last.
    super(bindingComponent, root[0], 0
        , (ThemedTextView) bindings[2]
        , (ThemedTextView) bindings[1]
        , (ThemedTextView) bindings[0]
        );
    // Tags are cleared before setRootTag(root) and invalidateAll(), so those calls see untagged views.
    this.footerText.setTag(null);
    this.title.setTag(null);
    this.titleText.setTag(null);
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
