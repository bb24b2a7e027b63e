/*
 * Binds ten views of an inflated size and color selector to fields of
 * SizeColorSelectorViewBinding. These include two RecyclerViews, two ConstraintLayouts, a
 * NestedScrollView and five ThemedTextViews. mapBindings collects them into an eleven-slot array,
 * and the private constructor casts them in slot order before tagging the root and flagging a
 * rebind. Nothing is bound from data, so the only state is a dirty flag set by invalidateAll and
 * cleared by executeBindings.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The generated binding of size_color_selector_view: maps the layout's views onto the fields of
 * SizeColorSelectorViewBinding.
 */
public class SizeColorSelectorViewBindingImpl extends SizeColorSelectorViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers fix the cast order: size_list in slot 4 and color_list in slot 10 are the
    // RecyclerViews, and header_layout in slot 2 and bottom_layout in slot 8 are the
    // ConstraintLayouts.
    sViewsWithIds.put(R.id.title_text, 1);
    sViewsWithIds.put(R.id.header_layout, 2);
    sViewsWithIds.put(R.id.title_view, 3);
    sViewsWithIds.put(R.id.size_list, 4);
    sViewsWithIds.put(R.id.subtitle_text, 5);
    // scroll_view takes slot 6 and is cast to NestedScrollView.
    sViewsWithIds.put(R.id.scroll_view, 6);
    sViewsWithIds.put(R.id.footer_text, 7);
    sViewsWithIds.put(R.id.bottom_layout, 8);
    sViewsWithIds.put(R.id.bottom_text, 9);
    sViewsWithIds.put(R.id.color_list, 10);
  }

  @NonNull
  private final View mboundView0;

  private long mDirtyFlags = -1;

  public SizeColorSelectorViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
    // Eleven slots: the root at index 0 plus ten ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private SizeColorSelectorViewBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    // root[0] must exist and becomes the binding's root; a wrongly typed view fails its cast here.
    super(bindingComponent, root[0], 0,
        (ThemedTextView) bindings[1],
        (ConstraintLayout) bindings[2],
        (ThemedTextView) bindings[3],
        (RecyclerView) bindings[4],
        (ThemedTextView) bindings[5],
        (NestedScrollView) bindings[6],
        (ThemedTextView) bindings[7],
        (ConstraintLayout) bindings[8],
        (ThemedTextView) bindings[9],
        (RecyclerView) bindings[10]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A nonzero flag makes hasPendingBindings return true until the scheduled rebind clears it.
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
    // Reports every variable id as handled but keeps nothing, because no field takes a value.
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
