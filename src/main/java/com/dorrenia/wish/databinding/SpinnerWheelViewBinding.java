/*
 * Binds the spinner wheel layout the same way SpinnerWheelBindingImpl does, mapping the same two
 * ids to the same slots. It also adds static inflate helpers that create the view tree and its
 * binding in one call. The constructors map views from a root array, while inflate goes through
 * ViewDataBinding.inflateInternal with the default component. Rebinding only clears the dirty
 * flag, as the layout has no variables.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.NetworkImageView;

/**
 * The generated binding of spinner_wheel_view: maps the layout's views onto the fields of
 * SpinnerWheelBinding.
 */
public class SpinnerWheelViewBinding extends SpinnerWheelBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.spinner_image, 1);
    sViewsWithIds.put(R.id.overlay_image, 2);
  }

  @NonNull
  private final View mboundView0;

  private long mDirtyFlags = -1;

  public SpinnerWheelViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SpinnerWheelViewBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    super(bindingComponent, root[0], 0,
        (NetworkImageView) bindings[1],
        (ImageView) bindings[2]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Requests the first rebind after construction; until it runs, hasPendingBindings stays true.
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

  /**
   * Inflates spinner_wheel_view through inflateInternal, which returns the binding for that layout
   * cast to this type. attachToRoot decides whether the new view is added to root.
   */
  @NonNull
  public static SpinnerWheelViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SpinnerWheelViewBinding>inflateInternal(inflater, R.layout.spinner_wheel_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
   * parent itself.
   */
  @NonNull
  public static SpinnerWheelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SpinnerWheelViewBinding>inflateInternal(inflater, R.layout.spinner_wheel_view, null, false, DataBindingUtil.getDefaultComponent());
  }
}
