/*
 * Connects the sizing suggestions footer layout to its binding: a title text, a guarantee row and
 * a suggestions view are found by id, cast and passed to the superclass in slot order. The
 * binding's only state is one dirty flag guarded by the instance lock. invalidateAll sets the flag
 * and schedules a rebind, executeBindings clears it, and nothing else is bound because the layout
 * has no variables.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;
import com.dorrenia.wish.activity.productdetails.BrandedBuyerGuaranteeRowView;
import com.dorrenia.wish.activity.productdetails.sizingsuggestions.SizingSuggestionsView;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The generated binding of sizing_suggestions_footer_view: maps the layout's views onto the fields
 * of SizingSuggestionsFooterViewBinding.
 */
public class SizingSuggestionsFooterViewBindingImpl extends SizingSuggestionsFooterViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_text, 1);
    sViewsWithIds.put(R.id.guarantee_row, 2);
    sViewsWithIds.put(R.id.sizing_suggestions, 3);
  }

  @NonNull
  private final View mboundView0;

  private long mDirtyFlags = -1;

  public SizingSuggestionsFooterViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
    // The 4 is the size of the bindings array: the root plus the three ids in sViewsWithIds.
    // Adding an id without raising this number would make mapBindings write past the end of the
    // array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SizingSuggestionsFooterViewBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    super(bindingComponent, root[0], 0,
        (ThemedTextView) bindings[1],
        (BrandedBuyerGuaranteeRowView) bindings[2],
        (SizingSuggestionsView) bindings[3]);
    this.mboundView0 = (View) bindings[0];
    // Clears the tag left on the root view, so it no longer holds mapping data once binding is set
    // up.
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
