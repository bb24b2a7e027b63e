/*
 * Binds the cart sweepstakes banner layout. Seven id'd views (a title, two images, a constraint
 * barrier, a subtitle, banner text and action text) are found under a root array and passed to the
 * superclass in slot order. The layout holds no variables, so the binding's methods only manage
 * the dirty flag that records whether a rebind is pending.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The generated binding of cart_fragment_cart_items_sweepstakes_banner_view_v1: maps the layout's
 * views onto the fields of SweepstakesBannerBinding.
 */
public class SweepstakesBannerBindingImpl extends SweepstakesBannerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_text, 1);
    sViewsWithIds.put(R.id.left_image, 2);
    sViewsWithIds.put(R.id.right_image, 3);
    sViewsWithIds.put(R.id.content_barrier, 4);
    sViewsWithIds.put(R.id.subtitle_text, 5);
    sViewsWithIds.put(R.id.banner_text, 6);
    // Slots 1 to 7 follow this order, and the casts in the constructor read them back in the same
    // order.
    sViewsWithIds.put(R.id.action_text, 7);
  }

  @NonNull
  private final View mboundView0;

  private long mDirtyFlags = -1;

  public SweepstakesBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
    // Eight slots: the seven ids plus the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private SweepstakesBannerBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    super(bindingComponent, root[0], 0,
        (ThemedTextView) bindings[1],
        (AutoReleasableImageView) bindings[2],
        (AutoReleasableImageView) bindings[3],
        (Barrier) bindings[4],
        (ThemedTextView) bindings[5],
        (ThemedTextView) bindings[6],
        (ThemedTextView) bindings[7]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets a single bit rather than -1; any nonzero value counts as pending.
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
    // Returns true for every id even though no variable is held, so callers cannot use the result
    // to detect an unknown id.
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
