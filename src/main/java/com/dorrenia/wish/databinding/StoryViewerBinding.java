/*
 * Concrete binding for a layout inflated as several top-level views. It maps eleven tagged views
 * into an array and passes them to the WishStoryViewerPageBinding superclass. The first root view
 * becomes the superclass root, and every root view is tagged with this binding. No variables are
 * kept, so executeBindings only clears the flag that invalidateAll sets.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class StoryViewerBinding extends WishStoryViewerPageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // With no id table, mapBindings can find views only by their binding tags.
    sViewsWithIds = null;
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public StoryViewerBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View[] root) {
    // mapBindings walks every view in the root array and fills an eleven-slot array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private StoryViewerBinding(DataBindingComponent bindingComponent, View[] root,
      Object[] bindings) {
    // Slot 0 is a Group and slots 1 and 2 are Space views; the other slots hold images, text
    // views, the progress view and a FrameLayout, cast in the superclass's parameter order.
    super(bindingComponent, root[0], 0, (com.dorrenia.wish.ui.image.NetworkImageView) bindings[3],
        (com.dorrenia.wish.ui.image.AutoReleasableImageView) bindings[9],
        (android.view.View) bindings[5],
        (androidx.constraintlayout.widget.Group) bindings[0],
        (com.dorrenia.wish.ui.image.NetworkImageView) bindings[4],
        (com.dorrenia.wish.ui.text.ThemedTextView) bindings[8],
        (com.dorrenia.wish.ui.text.ThemedTextView) bindings[7],
        (com.dorrenia.wish.activity.feed.stories.storyviewer.StoryViewerProgressView) bindings[6],
        (androidx.legacy.widget.Space) bindings[1],
        (androidx.legacy.widget.Space) bindings[2],
        (android.widget.FrameLayout) bindings[10]);
    // Clears the tag on ten mapped views through the superclass fields, so the tags used for
    // mapping do not stay on them.
    this.profileImage.setTag(null);
    this.storyGroup.setTag(null);
    this.progressContainer.setTag(null);
    this.nonAnimatedImage.setTag(null);
    this.posterName.setTag(null);
    this.posterCategory.setTag(null);
    this.progressView.setTag(null);
    this.spaceLeft.setTag(null);
    this.rightSpace.setTag(null);
    this.storyContainer.setTag(null);
    // Tags every view in the root array with this binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting one bit marks a rebind as needed, and requestRebind schedules executeBindings to
      // clear it.
      mDirtyFlags = 0x1L;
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
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any variable id is reported as handled, and nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
