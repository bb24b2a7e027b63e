/*
 * Binds a layout holding a header divider, a RecyclerView, a progress bar and a title text inside
 * a ConstraintLayout root. The view tree is mapped into five slots by id. Slots 1 to 4 are passed
 * to the parent in slot order, except that the progress bar (3) comes before the RecyclerView (2).
 * Slot 0 stays as the root field, and the dirty flag is the only state.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.loading.PrimaryProgressBar;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class RecyclerProgressBindingImpl extends FlashSaleBannerViewBinding {
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // state
  private long mDirtyFlags = -1;

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero flag, including the initial -1, counts as pending.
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
    // Accepts any variable id and keeps nothing.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch(localFieldId) {
    }
    return false;
  }

  public RecyclerProgressBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: root, header_divider 1, recycler 2, progress 3, title 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private RecyclerProgressBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (PrimaryProgressBar) bindings[3]
        , (RecyclerView) bindings[2]
        , (ThemedTextView) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Frees the root's tag after mapping.
    this.rootLayout.setTag(null);

    setRootTag(root);
    // Marks the binding dirty and schedules its first pass.
    invalidateAll();
  }

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header_divider, 1);
    sViewsWithIds.put(R.id.recycler, 2);
    sViewsWithIds.put(R.id.progress, 3);
    sViewsWithIds.put(com.stripe.android.R.id.title, 4);
  }

}
