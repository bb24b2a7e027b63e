/*
 * Binds the ugc_feed_v2 layout. mapBindings finds six views by id and builds the included
 * helpful-block binding, and all of them are handed to UgcFeedV2Binding. The included binding is
 * registered as this one's child. Invalidating this binding therefore invalidates the child too,
 * and each rebind pass clears this binding's flag and then runs the child's pending bindings.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.starrating.RedesignedPrimaryStarRatingView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.view.ProfileImageView;

/**
 * The generated binding of ugc_feed_v2: maps the layout's views onto the fields of
 * UgcFeedV2Binding.
 */
public class UgcFeedV2BindingImpl extends UgcFeedV2Binding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The helpful block is included into the root at binding index 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // Index 0 names the root as the view that holds the include. The three arrays pair the
    // include's tag with its slot and its layout resource.
    sIncludes.setIncludes(0, new String[] {"ugc_feed_helpful_block"}, new int[] {3}, new int[] {R.layout.ugc_feed_helpful_block});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image, 2);
    sViewsWithIds.put(R.id.rating_view, 4);
    sViewsWithIds.put(R.id.view3, 5);
    sViewsWithIds.put(R.id.name_text, 6);
    sViewsWithIds.put(R.id.user_profile_picture, 7);
    sViewsWithIds.put(R.id.date_text, 8);
  }

  @NonNull
  private final View mboundView0;

  private long mDirtyFlags = -1;

  public UgcFeedV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private UgcFeedV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The included binding at slot 3 is passed twice, so both of those superclass fields refer to
    // the same child binding.
    super(bindingComponent, root, 1,
        (UgcFeedHelpfulBlockBinding) bindings[3],
        (NetworkImageView) bindings[2],
        (UgcFeedHelpfulBlockBinding) bindings[3],
        (RedesignedPrimaryStarRatingView) bindings[4],
        (View) bindings[5],
        (ThemedTextView) bindings[6],
        (ProfileImageView) bindings[7],
        (ThemedTextView) bindings[8]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    // Makes the child's rebind requests go through this binding, so parent and child are rebound
    // in one pass.
    setContainedBinding(this.helpfulContainer);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    // The child is invalidated first, so the pass requested next finds it dirty.
    helpfulContainer.invalidateAll();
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
    // Runs the child's pending bindings in the same pass; without it, the flag that invalidateAll
    // set on the child would stay pending.
    executeBindingsOn(helpfulContainer);
  }
}
