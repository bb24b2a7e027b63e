/*
 * Binds select_quantity_view, a layout with several root views, to SelectQuantityViewBinding's
 * recycler view, image view, subtitle and quantity texts. The public constructor asks mapBindings
 * for five slots across the roots, with sViewsWithIds placing the four id'd views at 1 to 4. The
 * private constructor passes them to the superclass in slot order while keeping slot 0 as
 * mboundView0. mDirtyFlags alone records whether a rebind is pending.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The generated binding of select_quantity_view: maps the layout's views onto the fields of
 * SelectQuantityViewBinding.
 */
public class SelectQuantityViewBindingImpl extends SelectQuantityViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers fix each view's position in the bindings array and so its argument position in
    // the private constructor.
    sViewsWithIds.put(R.id.recycler_view, 1);
    sViewsWithIds.put(R.id.image_view, 2);
    sViewsWithIds.put(R.id.select_quantity_subtitle, 3);
    sViewsWithIds.put(R.id.quantity_text, 4);
  }

  @NonNull
  private final View mboundView0;

  private long mDirtyFlags = -1;

  public SelectQuantityViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SelectQuantityViewBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    super(bindingComponent, root[0], 0,
        (RecyclerView) bindings[1],
        (AutoReleasableImageView) bindings[2],
        (ThemedTextView) bindings[3],
        (ThemedTextView) bindings[4]);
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
    // Called outside the lock, after the flag is set, so requesting the rebind does not happen
    // while holding this object's monitor.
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
      // Clearing the flag is the whole pass, as no expressions feed these views.
      mDirtyFlags = 0;
    }
  }
}
