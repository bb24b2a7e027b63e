/*
 * Builds the concrete cart promo banner binding from inflated views. The public constructor has
 * mapBindings walk the hierarchy into a slot array, using the id table from the static block. The
 * private constructor then casts each slot into the parent's typed fields. The layout has no
 * variables or expressions, so the invalidateAll, requestRebind, executeBindings cycle only sets
 * and clears mDirtyFlags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.image.NetworkImageView;

/**
 * The generated binding of cart_promo_banner_view: maps the layout's views onto the fields of
 * CartPromoBannerViewBinding.
 */
public class CartPromoBannerViewBindingImpl extends CartPromoBannerViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 belongs to the root, so ids start at 1; R.id.button, for example, fills bindings[3],
    // which the constructor casts to ThemedButton.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.text_placeholder, 2);
    sViewsWithIds.put(R.id.button, 3);
    sViewsWithIds.put(R.id.bottom_padding, 4);
  }

  @NonNull
  private final View mboundView0;

  /**
   * All bits start set, so pending work shows even before invalidateAll runs.
   */
  private long mDirtyFlags = -1;

  public CartPromoBannerViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
    // Five slots: the root plus the four ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private CartPromoBannerViewBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    super(bindingComponent, root[0], 0,
        (NetworkImageView) bindings[1],
        (View) bindings[2],
        (ThemedButton) bindings[3],
        (View) bindings[4]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings pass, which has nothing to
    // write.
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
