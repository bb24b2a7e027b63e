/*
 * Binds the single-root bottom-sheet layout to WishSaverDeliveryFrequencyBottomSheetBinding,
 * finding a ConstraintLayout, a RecyclerView, two text views and a close icon by id. The views are
 * all it supplies, since nothing is bound to them. invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear one dirty flag, each under this object's lock.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The generated binding of wish_saver_delivery_frequency_bottom_sheet: maps the layout's views
 * onto the fields of WishSaverDeliveryFrequencyBottomSheetBinding.
 */
public class WishSaverDeliveryFrequencyBottomSheetBindingImpl extends WishSaverDeliveryFrequencyBottomSheetBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Five ids fill slots 1 to 5; with the root at slot 0, that makes the 6 slots passed to
    // mapBindings.
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.subtitle_text, 3);
    sViewsWithIds.put(R.id.title_text, 4);
    sViewsWithIds.put(R.id.close_icon, 5);
  }

  @NonNull
  private final View mboundView0;

  private long mDirtyFlags = -1;

  public WishSaverDeliveryFrequencyBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private WishSaverDeliveryFrequencyBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts run in slot order, and each throws ClassCastException if the view found under that
    // id has another type.
    super(bindingComponent, root, 0,
        (ConstraintLayout) bindings[1],
        (RecyclerView) bindings[2],
        (ThemedTextView) bindings[3],
        (ThemedTextView) bindings[4],
        (ImageView) bindings[5]);
    this.mboundView0 = (View) bindings[0];
    // Clears the mapping tag on the root, which is held separately in mboundView0.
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
    // Nothing is stored; the id and value are accepted and dropped.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
