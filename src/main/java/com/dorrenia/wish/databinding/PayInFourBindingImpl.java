/*
 * Binds a scrollable learn-more screen whose root is a ScrollView rather than a ConstraintLayout.
 * The view tree is mapped into eight slots. Slots 1 to 7 go to the parent's constructor (body
 * info, close button, text views and two plain View dividers), and the ScrollView in slot 0 is
 * kept here. No variables are bound, so only the pending-binding flag changes.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.billing.PayInFourBodyInfo;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class PayInFourBindingImpl extends KlarnaPayInFourLearnMoreBinding {
  // views
  @NonNull
  private final ScrollView scrollView;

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

  /**
   * No observable fields are tracked, since the local field count is 0, so every change is
   * reported as unhandled.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch(localFieldId) {
    }
    return false;
  }

  public PayInFourBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots: root at 0 and seven ids, e.g. body_info maps to slot 7 and is cast to
    // PayInFourBodyInfo.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private PayInFourBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // title_bar (slot 1) and title_bar_divider (slot 4) are passed as plain View, so any view type
    // in the layout fits those casts.
    super(bindingComponent, root, 0
        , (PayInFourBodyInfo) bindings[7]
        , (AutoReleasableImageView) bindings[3]
        , (ThemedTextView) bindings[6]
        , (ThemedTextView) bindings[5]
        , (ThemedTextView) bindings[2]
        , (View) bindings[1]
        , (View) bindings[4]
        );
    this.scrollView = (ScrollView) bindings[0];
    // Clears the ScrollView's tag once mapping is done.
    this.scrollView.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.learn_more_text, 2);
    sViewsWithIds.put(R.id.close_button, 3);
    sViewsWithIds.put(R.id.title_bar_divider, 4);
    sViewsWithIds.put(R.id.learn_more_header, 5);
    sViewsWithIds.put(R.id.klarna_conditions, 6);
    sViewsWithIds.put(R.id.body_info, 7);
  }

}
