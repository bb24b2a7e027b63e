/*
 * Gives SizingOverviewBinding typed fields for three row LinearLayouts and two text views of an
 * inflated layout. The public constructor finds the five views by id into a six-slot array. The
 * private one casts them, clears the root tag, registers the binding on the roots and schedules a
 * rebind. There are no variables, so executeBindings only clears the dirty flag that construction
 * and invalidateAll set.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The generated binding of sizing_overview: maps the layout's views onto the fields of
 * SizingOverviewBinding.
 */
public class SizingOverviewBindingImpl extends SizingOverviewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // first_row, second_row and third_row take slots 1 to 3 as LinearLayouts; top_text and
    // bottom_text follow in slots 4 and 5.
    sViewsWithIds.put(R.id.first_row, 1);
    sViewsWithIds.put(R.id.second_row, 2);
    sViewsWithIds.put(R.id.third_row, 3);
    sViewsWithIds.put(R.id.top_text, 4);
    sViewsWithIds.put(R.id.bottom_text, 5);
  }

  @NonNull
  private final View mboundView0;

  private long mDirtyFlags = -1;

  public SizingOverviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
    // The 6 is the array size: root plus five ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SizingOverviewBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    // Passes root[0] as the root and 0 observed fields; the array must not be empty.
    super(bindingComponent, root[0], 0,
        (LinearLayout) bindings[1],
        (LinearLayout) bindings[2],
        (LinearLayout) bindings[3],
        (ThemedTextView) bindings[4],
        (ThemedTextView) bindings[5]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Written under the lock, so a concurrent hasPendingBindings sees either the old or the new
      // value.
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
    // No fields are observed, so this never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
