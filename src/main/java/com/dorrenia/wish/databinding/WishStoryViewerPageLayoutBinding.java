/*
 * Binds the story viewer page layout from an array of root views and hands eleven views up to the
 * parent binding: the background and main images, the progress container and view, a constraint
 * group, the profile image, title and subtitle texts, two side spaces and a frame. It binds no
 * variables, so after construction only the dirty flag changes, set by invalidateAll and cleared
 * by executeBindings.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import com.dorrenia.home.R;
import com.dorrenia.wish.activity.feed.stories.storyviewer.StoryViewerProgressView;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The generated binding of wish_story_viewer_page_layout: maps the layout's views onto the fields
 * of WishStoryViewerPageBinding.
 */
public class WishStoryViewerPageLayoutBinding extends WishStoryViewerPageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids map to slots 1 to 11 in the order the super call casts them; background_image and
    // profile_image both meet NetworkImageView casts, at slots 1 and 5, so swapping their numbers
    // would still compile but would hand the parent the other view.
    sViewsWithIds.put(R.id.background_image, 1);
    sViewsWithIds.put(R.id.image, 2);
    sViewsWithIds.put(R.id.progress_container, 3);
    sViewsWithIds.put(R.id.story_group, 4);
    sViewsWithIds.put(R.id.profile_image, 5);
    sViewsWithIds.put(R.id.title_text, 6);
    sViewsWithIds.put(R.id.subtitle_text, 7);
    sViewsWithIds.put(R.id.progress_view, 8);
    sViewsWithIds.put(R.id.left_space, 9);
    sViewsWithIds.put(R.id.right_space, 10);
    sViewsWithIds.put(R.id.frame, 11);
  }

  @NonNull
  private final View mboundView0;

  private long mDirtyFlags = -1;

  public WishStoryViewerPageLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
    // Twelve slots: the root at 0 and the eleven mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private WishStoryViewerPageLayoutBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    super(bindingComponent, root[0], 0,
        (NetworkImageView) bindings[1],
        (AutoReleasableImageView) bindings[2],
        (View) bindings[3],
        (Group) bindings[4],
        (NetworkImageView) bindings[5],
        (ThemedTextView) bindings[6],
        (ThemedTextView) bindings[7],
        (StoryViewerProgressView) bindings[8],
        (Space) bindings[9],
        (Space) bindings[10],
        (FrameLayout) bindings[11]);
    this.mboundView0 = (View) bindings[0];
    // The root's tag is cleared once mapBindings has used it; setRootTag below then tags the roots
    // with this binding.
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
    // Returns true for every id while storing nothing.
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
