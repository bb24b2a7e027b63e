/*
 * Binds an invite section with a countdown timer, title, button, referral code and its background,
 * mapping nine slots from the view tree by id. Slot 0 is the ConstraintLayout root kept here.
 * Slots 1 to 8 go to the parent in its own order, which starts with the action text in slot 5. No
 * variables are bound, so only the pending flag is tracked.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.timer.TimerTextView;

public class ReferralCodeBindingImpl extends EarningsCenterSectionInviteBinding {
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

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
    // Nothing is stored for any variable id.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch(localFieldId) {
    }
    return false;
  }

  public ReferralCodeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: the root plus eight ids, with timer at 1 and referral_code at 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ReferralCodeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // referral_code_bg (slot 6) is passed as a plain View, and the barrier (slot 4) goes last.
    super(bindingComponent, root, 0
        , (ThemedTextView) bindings[5]
        , (ThemedTextView) bindings[3]
        , (ThemedTextView) bindings[8]
        , (View) bindings[6]
        , (ThemedTextView) bindings[7]
        , (TimerTextView) bindings[1]
        , (ThemedTextView) bindings[2]
        , (Barrier) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's tag after mapping, leaving it free for other use.
    this.rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.timer, 1);
    sViewsWithIds.put(com.stripe.android.R.id.title, 2);
    sViewsWithIds.put(R.id.button, 3);
    sViewsWithIds.put(R.id.title_button_barrier, 4);
    sViewsWithIds.put(com.stripe.android.R.id.action_text, 5);
    sViewsWithIds.put(R.id.referral_code_bg, 6);
    sViewsWithIds.put(R.id.referral_code_description, 7);
    sViewsWithIds.put(R.id.referral_code, 8);
  }

}
