/*
 * Builds the buddy buy bar binding from an inflated view tree. mapBindings fills a three-slot
 * array with the root, the timer text view and a themed text view, and the private constructor
 * casts the two views into the superclass fields. The dirty flag, guarded by the binding's own
 * lock, tracks a pending rebind, and that rebind only clears the flag since the layout binds no
 * data.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.timer.TimerTextView;

/**
 * The generated binding of buddy_buy_bar: maps the layout's views onto the fields of
 * BuddyBuyBarBinding.
 */
public class BuddyBuyBarBindingImpl extends BuddyBuyBarBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.timer_text_view, 1);
    sViewsWithIds.put(R.id.themed_text_view, 2);
  }

  @NonNull
  private final View mboundView0;

  private long mDirtyFlags = -1;

  public BuddyBuyBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
    // Three slots: the root plus the two ids of the table, timer_text_view at 1 and
    // themed_text_view at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private BuddyBuyBarBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    super(bindingComponent, root[0], 0,
        (TimerTextView) bindings[1],
        (ThemedTextView) bindings[2]);
    this.mboundView0 = (View) bindings[0];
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
    // Returns true for any id and drops the value, as there are no variables to store it in.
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
