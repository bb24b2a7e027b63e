/*
 * Connects PickupLocationBottomSheetRowViewBinding to the seven views of a pickup location row,
 * including name, address, distance and price texts, a pin image and a radio button. mapBindings
 * looks them up by id across an array of roots. The constructor casts them into the superclass in
 * slot order, with root[0] as the binding root. A dirty flag tracks the one pending pass.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The generated binding of pickup_location_bottom_sheet_row_view: maps the layout's views onto the
 * fields of PickupLocationBottomSheetRowViewBinding.
 */
public class PickupLocationBottomSheetRowViewBindingImpl extends PickupLocationBottomSheetRowViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.name_text, 1);
    sViewsWithIds.put(R.id.divider, 2);
    sViewsWithIds.put(R.id.address_text, 3);
    sViewsWithIds.put(R.id.pin_image, 4);
    sViewsWithIds.put(R.id.distance_text, 5);
    sViewsWithIds.put(R.id.radio_button, 6);
    sViewsWithIds.put(R.id.price_text, 7);
  }

  @NonNull
  private final View mboundView0;

  private long mDirtyFlags = -1;

  public PickupLocationBottomSheetRowViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
    // Eight slots: seven table ids plus the root in slot 0, so the highest index, 7 for
    // price_text, still fits.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private PickupLocationBottomSheetRowViewBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    super(bindingComponent, root[0], 0,
        (ThemedTextView) bindings[1],
        (View) bindings[2],
        (ThemedTextView) bindings[3],
        (ImageView) bindings[4],
        (ThemedTextView) bindings[5],
        (AppCompatRadioButton) bindings[6],
        (ThemedTextView) bindings[7]);
    // bindings[0] is the root view found by mapBindings, kept here so its tag can be cleared
    // before setRootTag.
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
    // Asks ViewDataBinding to schedule executeBindings rather than run it now, so several
    // invalidations share one pass.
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
