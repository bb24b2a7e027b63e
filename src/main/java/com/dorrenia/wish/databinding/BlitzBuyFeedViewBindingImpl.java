/*
 * Builds BlitzBuyFeedViewBinding's fields from blitz_buy_feed_view in one pass at construction.
 * mapBindings fills a 25-slot array using the id-to-slot table below, and the private constructor
 * casts each slot, in order, to the parent's parameters. The layout declares no variables or
 * observed fields, so afterwards the only state is a dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package com.dorrenia.wish.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.timer.TimerTextView;

/**
 * The generated binding of blitz_buy_feed_view: maps the layout's views onto the fields of
 * BlitzBuyFeedViewBinding.
 */
public class BlitzBuyFeedViewBindingImpl extends BlitzBuyFeedViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must match the cast order in the private constructor; title_text is slot 1
    // because slot 0 is the root.
    sViewsWithIds.put(R.id.title_text, 1);
    sViewsWithIds.put(R.id.countdown_timer, 2);
    sViewsWithIds.put(R.id.product_image, 3);
    sViewsWithIds.put(R.id.recycler, 4);
    sViewsWithIds.put(R.id.price_text, 5);
    sViewsWithIds.put(R.id.hero_image, 6);
    sViewsWithIds.put(R.id.subtitle_text, 7);
    sViewsWithIds.put(R.id.thumbnail_image, 8);
    sViewsWithIds.put(R.id.detail_text, 9);
    sViewsWithIds.put(R.id.info_text, 10);
    sViewsWithIds.put(R.id.badge_image, 11);
    sViewsWithIds.put(R.id.footer_text, 12);
    sViewsWithIds.put(R.id.close_image, 13);
    sViewsWithIds.put(R.id.label_text, 14);
    sViewsWithIds.put(R.id.icon_image, 15);
    sViewsWithIds.put(R.id.countdown_container, 16);
    sViewsWithIds.put(R.id.spinner_view_container, 17);
    sViewsWithIds.put(R.id.tutorial_arrow, 18);
    sViewsWithIds.put(R.id.tutorial_spin_container, 19);
    sViewsWithIds.put(R.id.tutorial_view_container, 20);
    sViewsWithIds.put(R.id.unlocked_bottom_text, 21);
    sViewsWithIds.put(R.id.unlocked_top_text, 22);
    sViewsWithIds.put(R.id.unlocked_view_container, 23);
    // container takes the last slot, matching its place as the last constructor argument.
    sViewsWithIds.put(R.id.container, 24);
  }

  @NonNull
  private final View mboundView0;

  /**
   * All bits are set, so the binding reads as dirty from the start.
   */
  private long mDirtyFlags = -1;

  public BlitzBuyFeedViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 25 slots: the root at 0 and the 24 ids at 1 to 24.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  private BlitzBuyFeedViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast relies on the view with that id having the named type in the layout; a mismatch
    // fails here with a ClassCastException.
    super(bindingComponent, root, 0,
        (ThemedTextView) bindings[1],
        (TimerTextView) bindings[2],
        (AutoReleasableImageView) bindings[3],
        (RecyclerView) bindings[4],
        (ThemedTextView) bindings[5],
        (AutoReleasableImageView) bindings[6],
        (ThemedTextView) bindings[7],
        (AutoReleasableImageView) bindings[8],
        (ThemedTextView) bindings[9],
        (ThemedTextView) bindings[10],
        (AutoReleasableImageView) bindings[11],
        (ThemedTextView) bindings[12],
        (AutoReleasableImageView) bindings[13],
        (ThemedTextView) bindings[14],
        (AutoReleasableImageView) bindings[15],
        (FrameLayout) bindings[16],
        (FrameLayout) bindings[17],
        (ImageView) bindings[18],
        (FrameLayout) bindings[19],
        (FrameLayout) bindings[20],
        (ThemedTextView) bindings[21],
        (ThemedTextView) bindings[22],
        (FrameLayout) bindings[23],
        (ConstraintLayout) bindings[24]);
    this.mboundView0 = (View) bindings[0];
    // Clears the root's tag before setRootTag ties this binding to it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and asks for a rebind, whose executeBindings only clears the flag.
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
    // Any variable id is accepted and its value ignored, since none are declared.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
