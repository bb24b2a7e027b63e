/*
 * Maps the views of cart_fragment_installments_selection_section onto two radio buttons and a
 * schedule box held by InstallmentsSelectionBinding. mapBindings finds the views, the private
 * constructor casts and stores them and tags the roots, and invalidateAll sets the single dirty
 * flag and requests a rebind. executeBindings only clears that flag, because the layout has no
 * variables to write.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.installments.InstallmentsScheduleBox;
import com.dorrenia.wish.ui.button.WishRadioButton;

/**
 * The generated binding of cart_fragment_installments_selection_section: maps the layout's views
 * onto the fields of InstallmentsSelectionBinding.
 */
public class InstallmentsSelectionBindingImpl extends InstallmentsSelectionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // first_radio_button, second_radio_button and schedule_box fill slots 1 to 3, with the root in
    // slot 0, giving 4 slots.
    sViewsWithIds.put(R.id.first_radio_button, 1);
    sViewsWithIds.put(R.id.second_radio_button, 2);
    sViewsWithIds.put(R.id.schedule_box, 3);
  }

  @NonNull
  private final View mboundView0;

  private long mDirtyFlags = -1;

  public InstallmentsSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private InstallmentsSelectionBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    // root[0] becomes the binding's root view, while setRootTag receives the whole array.
    super(bindingComponent, root[0], 0,
        (WishRadioButton) bindings[1],
        (WishRadioButton) bindings[2],
        (InstallmentsScheduleBox) bindings[3]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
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
    // Reports every variable id as set but stores nothing, since no variables exist to hold.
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
