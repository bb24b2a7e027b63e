/*
 * Binds an installments summary layout. The view tree is mapped into a four-slot array: slots 1 to
 * 3 (label, installments value, interest value) go to the parent's three text fields in slot
 * order, and slot 0 is kept as the root layout. Bindings carry no variables, so the work is
 * bookkeeping of a single dirty flag guarded by the object's lock.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class InstallmentsBindingImpl extends CartItemsInstallmentsSummaryBinding {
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
    // The flag is set inside the lock and the rebind is requested outside it, so the lock is not
    // held while scheduling.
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

  public InstallmentsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: root at 0, then installments_label 1, installments_value 2, interest_value 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private InstallmentsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ThemedTextView) bindings[1]
        , (ThemedTextView) bindings[2]
        , (ThemedTextView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's tag after mapping.
    this.rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.installments_label, 1);
    sViewsWithIds.put(R.id.installments_value, 2);
    sViewsWithIds.put(R.id.interest_value, 3);
  }

}
