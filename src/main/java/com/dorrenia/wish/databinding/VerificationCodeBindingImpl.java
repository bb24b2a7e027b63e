package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.text.ThemedEditText;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.stripe.android.R;

/**
 * Single-root binding with four children found by id and the root at slot 0.
 */
public class VerificationCodeBindingImpl extends EarningsCenterReferralBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static  {
    sIncludes = null;
    // The title id comes from com.stripe.android.R and the other three from
    // com.dorrenia.home.R, filling slots 1 to 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(com.dorrenia.home.R.id.subtitle, 2);
    sViewsWithIds.put(com.dorrenia.home.R.id.code_input, 3);
    sViewsWithIds.put(com.dorrenia.home.R.id.button, 4);
  }

  /**
   * The root is kept privately and is not passed to the superclass.
   */
  private final ConstraintLayout rootLayout;

  /**
   * The initial -1 marks every bit dirty until executeBindings() resets it to 0.
   */
  private long mDirtyFlags = -1;

  public VerificationCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // The count 5 covers the root at slot 0 plus id-mapped slots 1 to 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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
      // Sets one bit and then calls requestRebind() outside the synchronized block.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private VerificationCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The views are passed from the highest slot down: button, input, subtitle, then title.
    super(bindingComponent, root, 0, (ThemedTextView) bindings[4], (ThemedEditText) bindings[3],
        (ThemedTextView) bindings[2], (ThemedTextView) bindings[1]
    );
    // The root must be assigned before its tag is cleared and before setRootTag(root) runs.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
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
