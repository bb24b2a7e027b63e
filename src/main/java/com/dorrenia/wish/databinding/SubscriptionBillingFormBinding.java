/*
 * Binds subscription_billing_form by finding fourteen views and passing them to the
 * CreditCardPaymentFormBinding superclass. There is no id table, so mapBindings finds the views by
 * the binding tags set in the layout. The constructor then clears those tags on every mapped view.
 * As in the other bindings, a single dirty flag under the instance lock drives invalidateAll,
 * hasPendingBindings and executeBindings, and executeBindings has nothing to apply.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.wish.activity.cart.billing.paymentform.CreditCardPaymentFormViewRedesign;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The generated binding of subscription_billing_form: maps the layout's views onto the fields of
 * CreditCardPaymentFormBinding.
 */
public class SubscriptionBillingFormBinding extends CreditCardPaymentFormBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Null means no view is looked up by id; every slot is filled from a tagged view.
    sViewsWithIds = null;
  }

  @NonNull
  private final View mboundView0;

  private long mDirtyFlags = -1;

  public SubscriptionBillingFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private SubscriptionBillingFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The indices are not in parameter order, so each index must name the slot of the view the
    // superclass expects in that position. Swapping two indices that hold the same view type would
    // not fail at run time.
    super(bindingComponent, root, 0,
        (ThemedButton) bindings[13],
        (LinearLayout) bindings[8],
        (ThemedTextView) bindings[12],
        (ImageView) bindings[9],
        (ThemedTextView) bindings[14],
        (ImageView) bindings[11],
        (ThemedTextView) bindings[2],
        (Guideline) bindings[4],
        (Barrier) bindings[6],
        (CreditCardPaymentFormViewRedesign) bindings[7],
        (Guideline) bindings[5],
        (ThemedTextView) bindings[10],
        (ThemedTextView) bindings[1],
        (ThemedTextView) bindings[3]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the tag on each mapped view from slot 1 upward, so no view keeps its mapping tag
    // after binding.
    for (int i = 1; i < bindings.length; i++) {
      ((View) bindings[i]).setTag(null);
    }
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
