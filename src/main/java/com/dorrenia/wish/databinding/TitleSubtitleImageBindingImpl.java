/*
 * Binds a collapsible container layout with multiple top-level views, taking an array of roots.
 * Slots 0 to 2 (divider, content layout, container) are found by view tag, and slots 3 to 5
 * (title, subtitle, image) by the ids in sViewsWithIds. All six go to the parent, and the three
 * tag-found views have their tags cleared afterwards.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.stripe.android.R;

public class TitleSubtitleImageBindingImpl extends CollapsableContainerBinding {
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

  public TitleSubtitleImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    // Six slots: three from tags and three from ids, so the id map starts at slot 3.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
  }
  private TitleSubtitleImageBindingImpl(DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // roots[0] becomes the binding root, while setRootTag below tags every entry of roots.
    super(bindingComponent, roots[0], 0
        , (LinearLayout) bindings[2]
        , (View) bindings[0]
        , (RelativeLayout) bindings[1]
        , (AutoReleasableImageView) bindings[5]
        , (ThemedTextView) bindings[4]
        , (ThemedTextView) bindings[3]
        );
    // Only the three tag-found views are cleared; the id-matched views are left unchanged.
    this.container.setTag(null);
    this.divider.setTag(null);
    this.contentLayout.setTag(null);

    setRootTag(roots);
    invalidateAll();
  }

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The ids come from two R classes; the mapping depends only on their integer values.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(com.dorrenia.home.R.id.subtitle, 4);
    sViewsWithIds.put(R.id.image, 5);
  }

}
