/*
 * Binds the ACH payment form layout: a recycler view, a view stub for the no-banks-added state, a
 * continue button text and a disclaimer. The stub is wrapped in a ViewStubProxy so that its
 * content has a binding only once inflated. executeBindings rebinds that inner binding when it
 * exists. No variables or observable fields are bound.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class CartPaymentAchBinding extends CartFragmentPaymentFormAchBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds;
  
  private long mDirtyFlags;
  
  private final ConstraintLayout rootLayout;
  
  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    } 
    // getBinding is null until the stub has been inflated with a binding layout, so the inner
    // rebind is skipped before then.
    if (this.noBanksAddedViewStub.getBinding() != null)
      ViewDataBinding.executeBindingsOn(this.noBanksAddedViewStub.getBinding()); 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      // Only the own flag is checked, so pending work inside the stub's binding is not reflected
      // here.
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  static {
    sIncludes = (ViewDataBinding.IncludedLayouts)null;
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.recycler_view, 1);
    sViewsWithIds.put(R.id.no_banks_added_view_stub, 2);
    sViewsWithIds.put(R.id.cart_fragment_payment_form_ach_continue_button, 3);
    sViewsWithIds.put(R.id.disclaimer, 4);
  }
  
  public CartPaymentAchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, (ViewDataBinding.IncludedLayouts)sIncludes, sViewsWithIds));
  }
  
  private CartPaymentAchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The proxy is created here around the raw ViewStub at slot 2; slots 3, 4 and 1 supply the
    // button text, the disclaimer and the recycler.
    super(bindingComponent, root, 0, (ThemedTextView)bindings[3], (ThemedTextView)bindings[4], new ViewStubProxy((ViewStub)bindings[2]), (RecyclerView)bindings[1]);
    this.mDirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    // Links the proxy to this binding, so the binding created when the stub inflates knows its
    // containing binding.
    this.noBanksAddedViewStub.setContainingBinding(this);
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
