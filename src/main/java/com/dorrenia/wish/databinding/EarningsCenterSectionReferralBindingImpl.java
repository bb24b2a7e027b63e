/*
 * Creates the concrete referral section binding from a single inflated root view. The public
 * constructor has mapBindings fill five slots from that root: slot 0 for the root and slots 1 to 4
 * for the ids in the static block. The private constructor casts them into the parent's fields.
 * The layout declares no variables, so the rebind cycle only sets and clears mDirtyFlags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The generated binding of earnings_center_section_referral: maps the layout's views onto the fields of
 * EarningsCenterSectionReferralBinding.
 */
public class EarningsCenterSectionReferralBindingImpl extends EarningsCenterSectionReferralBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.subtitle, 2);
    // R.id.code_input fills bindings[3], which the constructor casts to EditText; the indices here
    // must line up with those casts.
    sViewsWithIds.put(R.id.code_input, 3);
    sViewsWithIds.put(R.id.button, 4);
  }

  @NonNull
  private final View mboundView0;

  private long mDirtyFlags = -1;

  public EarningsCenterSectionReferralBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private EarningsCenterSectionReferralBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // This root is passed straight to ViewDataBinding, since the constructor takes one view rather
    // than an array.
    super(bindingComponent, root, 0,
        (ThemedTextView) bindings[1],
        (ThemedTextView) bindings[2],
        (EditText) bindings[3],
        (ThemedButton) bindings[4]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root with this binding so it can be recovered from the view.
    setRootTag(root);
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
