/*
 * Binds the cart promo-code footer: an input field, an apply button, message text, a constraint
 * Barrier and a loading spinner container. The public constructor maps six slots by id, and the
 * private one passes slots 1 to 5 to the parent and keeps the ConstraintLayout root from slot 0.
 * No variables are bound, leaving mDirtyFlags as the only per-instance state.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.login.LoginFormEditText;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class PromoCodeBindingImpl extends CartPromoCodeFooterBinding {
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
    // Any variable id is accepted and nothing is kept.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields, no field id can match.
    switch(localFieldId) {
    }
    return false;
  }

  public PromoCodeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: root plus promo_code_input 1 through loading_spinner_container 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private PromoCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The spinner container from slot 5 is the parent's first argument, followed by the apply
    // button, input, message and barrier.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[5]
        , (ThemedButton) bindings[2]
        , (LoginFormEditText) bindings[1]
        , (ThemedTextView) bindings[4]
        , (Barrier) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root);
    // Marks everything dirty and requests the first pass.
    invalidateAll();
  }

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.promo_code_input, 1);
    sViewsWithIds.put(R.id.promo_code_apply_button, 2);
    sViewsWithIds.put(R.id.promo_input_barrier, 3);
    sViewsWithIds.put(R.id.promo_code_message, 4);
    sViewsWithIds.put(R.id.loading_spinner_container, 5);
  }

}
