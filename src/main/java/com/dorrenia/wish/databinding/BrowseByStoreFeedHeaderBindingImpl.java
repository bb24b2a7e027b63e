/*
 * Builds the browse-by-store feed header binding from an inflated view tree. mapBindings fills an
 * eleven-slot array: the root in slot 0 and the ten views of the id table after it. The private
 * constructor casts each slot to its view class and hands them to the superclass in slot order.
 * The synchronized dirty flag starts set, is set again by invalidateAll and is cleared by
 * executeBindings, which writes nothing to the views because the layout binds no variables.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The generated binding of browse_by_store_feed_header: maps the layout's views onto the fields of
 * BrowseByStoreFeedHeaderBinding.
 */
public class BrowseByStoreFeedHeaderBindingImpl extends BrowseByStoreFeedHeaderBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.badge_text, 1);
    sViewsWithIds.put(R.id.subtitle_text, 2);
    sViewsWithIds.put(R.id.store_image, 3);
    // The two guidelines hold slots 4 and 5 and reach the superclass as ConstraintLayout Guideline
    // objects, between the store image and the rating text.
    sViewsWithIds.put(R.id.start_guideline, 4);
    sViewsWithIds.put(R.id.end_guideline, 5);
    sViewsWithIds.put(R.id.rating_text, 6);
    sViewsWithIds.put(R.id.price_text, 7);
    sViewsWithIds.put(R.id.date_text, 8);
    sViewsWithIds.put(R.id.store_logo, 9);
    sViewsWithIds.put(R.id.title_text, 10);
  }

  @NonNull
  private final View mboundView0;

  private long mDirtyFlags = -1;

  public BrowseByStoreFeedHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
    // Eleven is the ten ids of the table plus the root; the count must cover the highest slot,
    // which is 10 for title_text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private BrowseByStoreFeedHeaderBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    super(bindingComponent, root[0], 0,
        (ThemedTextView) bindings[1],
        (ThemedTextView) bindings[2],
        (ImageView) bindings[3],
        (Guideline) bindings[4],
        (Guideline) bindings[5],
        (ThemedTextView) bindings[6],
        (ThemedTextView) bindings[7],
        (ThemedTextView) bindings[8],
        (NetworkImageView) bindings[9],
        (ThemedTextView) bindings[10]);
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

  /**
   * Reads the flag under the same lock that invalidateAll and executeBindings write it under, so a
   * call from another thread sees the current value.
   */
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
