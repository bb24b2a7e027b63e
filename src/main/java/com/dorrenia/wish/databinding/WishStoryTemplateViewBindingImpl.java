/*
 * Binds the story template layout from an array of root views and gives the parent binding its two
 * side images, two dividers, network image, overlay, and title and body texts; there are no
 * variables, so the binding pass does nothing beyond clearing the dirty flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The generated binding of wish_story_template_view: maps the layout's views onto the fields of
 * WishStoryTemplateViewBinding.
 */
public class WishStoryTemplateViewBindingImpl extends WishStoryTemplateViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The slot numbers here must match the cast order in the super call: for example network_image
    // is put at 5, and bindings[5] is the argument cast to NetworkImageView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_left, 1);
    sViewsWithIds.put(R.id.top_divider, 2);
    sViewsWithIds.put(R.id.bottom_divider, 3);
    sViewsWithIds.put(R.id.image_right, 4);
    sViewsWithIds.put(R.id.network_image, 5);
    sViewsWithIds.put(R.id.overlay_view, 6);
    sViewsWithIds.put(R.id.title_text, 7);
    sViewsWithIds.put(R.id.body_text, 8);
  }

  @NonNull
  private final View mboundView0;

  private long mDirtyFlags = -1;

  public WishStoryTemplateViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
    // Nine slots: slot 0 for the root plus the eight ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private WishStoryTemplateViewBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    super(bindingComponent, root[0], 0,
        (AutoReleasableImageView) bindings[1],
        (View) bindings[2],
        (View) bindings[3],
        (AutoReleasableImageView) bindings[4],
        (NetworkImageView) bindings[5],
        (android.widget.ImageView) bindings[6],
        (ThemedTextView) bindings[7],
        (ThemedTextView) bindings[8]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last so the first rebind is scheduled only after every view field is assigned.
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
    // No observable fields are bound, so a field change never marks the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears the flag and draws nothing, since the layout binds no expressions.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
