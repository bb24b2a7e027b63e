/*
 * Maps eight views of an inflated layout onto the fields of ProductDetailsSharePromptBinding: two
 * ImageViews, five ThemedTextViews and a ThemedButton. Unlike most bindings here, it takes a
 * single root View rather than an array. Construction finds the views by id, casts them, tags the
 * root and schedules one rebind. No variables or observable fields exist, so the dirty flag is the
 * only thing that ever changes.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The generated binding of product_details_share_prompt: maps the layout's views onto the fields
 * of ProductDetailsSharePromptBinding.
 */
public class ShareNowDialogBinding extends ProductDetailsSharePromptBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers fix the cast order in the private constructor: arrow_icon in slot 1 and icon in
    // slot 8 are the two ImageViews, and share_button in slot 5 is the ThemedButton.
    sViewsWithIds.put(R.id.arrow_icon, 1);
    sViewsWithIds.put(R.id.description_text, 2);
    sViewsWithIds.put(R.id.primary_text, 3);
    sViewsWithIds.put(R.id.secondary_text, 4);
    sViewsWithIds.put(R.id.share_button, 5);
    sViewsWithIds.put(R.id.subtitle_text, 6);
    sViewsWithIds.put(R.id.title_text, 7);
    sViewsWithIds.put(R.id.icon, 8);
  }

  @NonNull
  private final View mboundView0;

  private long mDirtyFlags = -1;

  public ShareNowDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 9 is the array size: the root in slot 0 plus eight mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ShareNowDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A view whose class does not match its cast throws ClassCastException here, before any tag is
    // set.
    super(bindingComponent, root, 0,
        (ImageView) bindings[1],
        (ThemedTextView) bindings[2],
        (ThemedTextView) bindings[3],
        (ThemedTextView) bindings[4],
        (ThemedButton) bindings[5],
        (ThemedTextView) bindings[6],
        (ThemedTextView) bindings[7],
        (ImageView) bindings[8]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the new binding dirty so that the first scheduled rebind runs executeBindings.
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
    // Every variable id is reported as accepted, but nothing is stored, because no field takes a
    // value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no tracked fields, a change notification never causes a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
