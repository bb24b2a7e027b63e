/*
 * Binds the spin-splash promotion layout, which has several root views, to
 * PromotionDialogSpinSplashViewBinding's fields. The public constructor asks mapBindings for eight
 * slots, with sViewsWithIds placing the image, title, subtitle, spinner frame, wheel, button text
 * and footer text at slots 1 to 7. Those views are passed in that order to the superclass, and
 * slot 0 becomes mboundView0. No variables or observed fields exist, so the only state is
 * mDirtyFlags, which is set on invalidateAll and cleared when bindings execute.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;
import com.dorrenia.wish.dialog.promotion.SpinnerWheelView;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The generated binding of promotion_dialog_spin_splash_view: maps the layout's views onto the
 * fields of PromotionDialogSpinSplashViewBinding.
 */
public class PromotionDialogSpinSplashViewBindingImpl extends PromotionDialogSpinSplashViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The slot numbers must match the order of the casts in the private constructor; swapping two
    // puts a view in the wrong field or fails the cast.
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.title_text, 2);
    sViewsWithIds.put(R.id.subtitle_text, 3);
    sViewsWithIds.put(R.id.spinner_frame, 4);
    sViewsWithIds.put(R.id.spinner_wheel, 5);
    sViewsWithIds.put(R.id.button_text, 6);
    sViewsWithIds.put(R.id.footer_text, 7);
  }

  @NonNull
  private final View mboundView0;

  private long mDirtyFlags = -1;

  public PromotionDialogSpinSplashViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private PromotionDialogSpinSplashViewBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    super(bindingComponent, root[0], 0,
        (NetworkImageView) bindings[1],
        (ThemedTextView) bindings[2],
        (ThemedTextView) bindings[3],
        (FrameLayout) bindings[4],
        (SpinnerWheelView) bindings[5],
        (ThemedTextView) bindings[6],
        (ThemedTextView) bindings[7]);
    this.mboundView0 = (View) bindings[0];
    // Clears the tag the layout left on the root view.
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: with a local field count of 0 nothing is observed, so no change can trigger a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
