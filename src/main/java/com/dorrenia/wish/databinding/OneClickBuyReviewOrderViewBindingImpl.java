/*
 * Binds one_click_buy_review_order_view, given as an array of root views, into the seventeen typed
 * fields of OneClickBuyReviewOrderBinding. These run from its icon and title through its scroll
 * view, totals and tax text to its slider button and content frame. mapBindings walks the roots
 * once and fills an eighteen-slot array by the id table. The private constructor casts each slot
 * and passes the views up in slot order. Nothing is bound to variables, so rebinding only clears
 * the dirty flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.SliderButton;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The generated binding of one_click_buy_review_order_view: maps the layout's views onto the
 * fields of OneClickBuyReviewOrderBinding.
 */
public class OneClickBuyReviewOrderViewBindingImpl extends OneClickBuyReviewOrderBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Several ids share a type: slots 1, 8 and 13 are RelativeLayouts, and many are
    // ThemedTextViews. Swapping two indexes here therefore still runs but gives fields the wrong
    // views.
    sViewsWithIds.put(R.id.root_layout, 1);
    sViewsWithIds.put(R.id.icon_image, 2);
    sViewsWithIds.put(R.id.title_text, 3);
    sViewsWithIds.put(R.id.extra_text, 4);
    sViewsWithIds.put(R.id.items_layout, 5);
    sViewsWithIds.put(R.id.scroll_view, 6);
    sViewsWithIds.put(R.id.divider_view, 7);
    sViewsWithIds.put(R.id.header_layout, 8);
    sViewsWithIds.put(R.id.total_text, 9);
    sViewsWithIds.put(R.id.extra_text_view, 10);
    sViewsWithIds.put(R.id.summary_layout, 11);
    sViewsWithIds.put(R.id.fee_text, 12);
    sViewsWithIds.put(R.id.footer_layout, 13);
    sViewsWithIds.put(R.id.tax_text, 14);
    sViewsWithIds.put(R.id.extra_text_view2, 15);
    sViewsWithIds.put(R.id.slider_button, 16);
    sViewsWithIds.put(R.id.content_frame, 17);
  }

  @NonNull
  private final View mboundView0;

  private long mDirtyFlags = -1;

  public OneClickBuyReviewOrderViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
    // Eighteen is slot 0 for the root plus the seventeen ids listed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private OneClickBuyReviewOrderViewBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    // Only root[0] becomes the binding's root. bindings[16] must be a SliderButton and
    // bindings[17] a FrameLayout, or construction fails with a ClassCastException.
    super(bindingComponent, root[0], 0,
        (RelativeLayout) bindings[1],
        (AutoReleasableImageView) bindings[2],
        (ThemedTextView) bindings[3],
        (ThemedTextView) bindings[4],
        (LinearLayout) bindings[5],
        (ScrollView) bindings[6],
        (View) bindings[7],
        (RelativeLayout) bindings[8],
        (ThemedTextView) bindings[9],
        (ThemedTextView) bindings[10],
        (LinearLayout) bindings[11],
        (ThemedTextView) bindings[12],
        (RelativeLayout) bindings[13],
        (ThemedTextView) bindings[14],
        (ThemedTextView) bindings[15],
        (SliderButton) bindings[16],
        (FrameLayout) bindings[17]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    // The array form of setRootTag marks every root view with this binding.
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
      // Nothing is read before the flag is cleared, because no view depends on a variable.
      mDirtyFlags = 0;
    }
  }
}
