/*
 * Binds the helpful block's layout, whose root is the LinearLayout container, and finds the label
 * and the count by id. All three views are passed to UgcFeedHelpfulBlockBinding, the type
 * UgcFeedV2BindingImpl holds as its included block. Its own state is just a dirty flag, set by
 * invalidateAll and cleared by executeBindings.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;

/**
 * The generated binding of ugc_feed_helpful_block: maps the layout's views onto the fields of
 * ViewDataBinding.
 */
public class UgcFeedHelpfulBlockBindingImpl extends UgcFeedHelpfulBlockBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // helpful_text goes to slot 1 and helpful_count to slot 2, with the root container in slot 0,
    // so mapBindings is sized 3.
    sViewsWithIds.put(R.id.helpful_text, 1);
    sViewsWithIds.put(R.id.helpful_count, 2);
  }

  private long mDirtyFlags = -1;

  public UgcFeedHelpfulBlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private UgcFeedHelpfulBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root itself, cast to LinearLayout; this cast throws if the layout's root is of
    // another type.
    super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0],
        (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1],
        (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]);
    // The container is the root, so this clears its mapping tag instead of one on a separate
    // mboundView0 field.
    this.container.setTag(null);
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
