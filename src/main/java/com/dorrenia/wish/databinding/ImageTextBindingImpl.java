/*
 * Binds a layout with several top-level views, taking an array of roots instead of a single root
 * and mapping them into a four-slot array. Because sViewsWithIds is null, every slot is found
 * through view tags, and each of the four views has its tag cleared after the parent's constructor
 * stores it.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class ImageTextBindingImpl extends ImageAndTextBinding {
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

  public ImageTextBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    // Four slots, indices 0 to 3, filled only from tags with no id lookup.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
  }
  private ImageTextBindingImpl(DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // roots[0] serves as the binding's root; an empty roots array throws here.
    super(bindingComponent, roots[0], 0
        , (AutoReleasableImageView) bindings[3]
        , (ThemedTextView) bindings[1]
        , (ThemedTextView) bindings[2]
        , (ThemedTextView) bindings[0]
        );
    ((View) bindings[3]).setTag(null);
    ((View) bindings[1]).setTag(null);
    ((View) bindings[2]).setTag(null);
    ((View) bindings[0]).setTag(null);

    // Tags every root in the array, not just roots[0], with this binding.
    setRootTag(roots);
    invalidateAll();
  }

  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

}
