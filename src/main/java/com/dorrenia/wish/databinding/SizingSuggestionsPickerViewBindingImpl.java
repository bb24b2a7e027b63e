/*
 * Connects the sizing suggestions picker layout to its binding. Six id'd views (a guideline, two
 * progress bars and three text views) are found under the root array and handed to the superclass
 * in slot order 1 to 6. The class declares no variables; its methods only track a dirty flag under
 * the instance lock, so the rebind cycle starts, runs and settles without touching the views.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.loading.PrimaryProgressBar;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The generated binding of sizing_suggestions_picker_view: maps the layout's views onto the fields
 * of SizingSuggestionsPickerViewBinding.
 */
public class SizingSuggestionsPickerViewBindingImpl extends SizingSuggestionsPickerViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mid_guideline, 1);
    sViewsWithIds.put(R.id.top_progress, 2);
    sViewsWithIds.put(R.id.message_text, 3);
    sViewsWithIds.put(R.id.bottom_progress, 4);
    sViewsWithIds.put(R.id.title_text, 5);
    sViewsWithIds.put(R.id.action_text, 6);
  }

  @NonNull
  private final View mboundView0;

  private long mDirtyFlags = -1;

  public SizingSuggestionsPickerViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
    // Seven slots: index 0 for the root and 1 through 6 for the ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SizingSuggestionsPickerViewBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    super(bindingComponent, root[0], 0,
        (Guideline) bindings[1],
        (PrimaryProgressBar) bindings[2],
        (ThemedTextView) bindings[3],
        (PrimaryProgressBar) bindings[4],
        (ThemedTextView) bindings[5],
        (ThemedTextView) bindings[6]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    // Attaches this binding to the root views, so it can later be found from them instead of being
    // mapped again.
    setRootTag(root);
    // Called last, so the first rebind is requested only after every field has been assigned.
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
    // Reports success for any variable id while storing nothing, since the layout declares no
    // variables.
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
