package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * Binding over several root views with no bound expressions. Views are located purely by index.
 */
public class ThreeTextBindingImpl extends BottomSheetPickerBinding {
  private static final ViewDataBinding.d_2 sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Starts at -1, which sets every bit, so q() reports pending work until g() clears it.
   */
  private long mDirtyFlags = -1;

  public ThreeTextBindingImpl(androidx.databinding.d_2 bindingComponent, View[] roots) {
    // The count 3 must equal the number of slots, indexes 0 to 2, that the private constructor
    // reads.
    this(bindingComponent, roots, ViewDataBinding.w(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
  }

  // No expressions to bind; only clears the dirty flags.
  @Override
  protected void g() {
    synchronized(this) {
          mDirtyFlags = 0;
      }
  }

  @Override
  public boolean q() {
    // Reads the flags under the same lock that g() and s() write them with.
    synchronized(this) {
          if (mDirtyFlags != 0) {
            return true;
          }
        }
    return false;
  }

  @Override
  public void s() {
    synchronized(this) {
          // Sets one bit so q() returns true again before z() runs.
          mDirtyFlags = 0x1L;
      }
    z();
  }

  private ThreeTextBindingImpl(androidx.databinding.d_2 bindingComponent, View[] root, Object[] bindings) {
    // Index order is reversed against the superclass parameters: slot 2 goes first and slot 0
    // last.
    super(bindingComponent, root[0], 0
        , (ThemedTextView) bindings[2]
        , (ThemedTextView) bindings[1]
        , (ThemedTextView) bindings[0]
        );
    // Tags are cleared before C(root) and s(), so those calls see untagged views.
    this.firstText.setTag(null);
    this.secondText.setTag(null);
    this.thirdText.setTag(null);
    C(root);
    s();
  }
}
