/*
 * Binds the Venmo payment form layout by mapping the view tree into a ten-slot array. Slot 0 is
 * the ConstraintLayout root kept locally, and slots 1 to 9 are matched by id and passed to the
 * parent's constructor as image and text views. No variables are bound; mDirtyFlags alone tracks
 * whether the first or a requested binding pass is still pending, and it is read and written under
 * the object's lock.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class CartVenmoPaymentFormBindingImpl extends CartVenmoFormBinding {
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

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

  public CartVenmoPaymentFormBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots: the root plus the nine ids listed below. A slot whose id is absent from the
    // inflated tree stays null, and its cast passes null on.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private CartVenmoPaymentFormBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's constructor, not slot order: the continue button (slot 8) and
    // the Venmo icon (slot 9) come first.
    super(bindingComponent, root, 0
        , (AutoReleasableImageView) bindings[8]
        , (AutoReleasableImageView) bindings[9]
        , (AutoReleasableImageView) bindings[2]
        , (ThemedTextView) bindings[4]
        , (ThemedTextView) bindings[3]
        , (AutoReleasableImageView) bindings[5]
        , (ThemedTextView) bindings[7]
        , (ThemedTextView) bindings[6]
        , (ThemedTextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);

    // Registers this binding on the root so it can be looked up from the view.
    setRootTag(root);
    invalidateAll();
  }

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cart_fragment_payment_form_venmo_title, 1);
    sViewsWithIds.put(R.id.cart_fragment_payment_form_venmo_quick_purchase_icon, 2);
    sViewsWithIds.put(R.id.cart_fragment_payment_form_venmo_quick_purchase_title, 3);
    sViewsWithIds.put(R.id.cart_fragment_payment_form_venmo_quick_purchase_subtitle, 4);
    sViewsWithIds.put(R.id.cart_fragment_payment_form_venmo_secure_checkout_icon, 5);
    sViewsWithIds.put(R.id.cart_fragment_payment_form_venmo_secure_checkout_title, 6);
    sViewsWithIds.put(R.id.cart_fragment_payment_form_venmo_secure_checkout_subtitle, 7);
    sViewsWithIds.put(R.id.cart_fragment_payment_form_venmo_continue_button, 8);
    sViewsWithIds.put(R.id.cart_fragment_payment_form_venmo_icon, 9);
  }

}
