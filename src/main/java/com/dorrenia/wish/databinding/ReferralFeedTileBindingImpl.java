/*
 * Binds the referral feed tile, a layout with several root views, to ReferralFeedTileBinding's
 * fields, including its three ConstraintLayout barriers. The public constructor asks mapBindings
 * for 13 slots, with sViewsWithIds placing the twelve id'd views at slots 1 to 12. The private
 * constructor casts each slot to its view type and passes them to the superclass in slot order,
 * keeping slot 0 as mboundView0. Rebind state is one long, mDirtyFlags, read and written only
 * under the instance lock.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.card.CashCard;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The generated binding of referral_feed_tile: maps the layout's views onto the fields of
 * ReferralFeedTileBinding.
 */
public class ReferralFeedTileBindingImpl extends ReferralFeedTileBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Twelve ids give slots 1 to 12; with the root at slot 0 that makes the 13 passed to
    // mapBindings, and adding a view means raising both.
    sViewsWithIds.put(R.id.tile_image, 1);
    sViewsWithIds.put(R.id.image_barrier, 2);
    sViewsWithIds.put(R.id.cash_card, 3);
    sViewsWithIds.put(R.id.tile_divider, 4);
    sViewsWithIds.put(R.id.tile_title, 5);
    sViewsWithIds.put(R.id.tile_subtitle, 6);
    sViewsWithIds.put(R.id.tile_badge_image, 7);
    sViewsWithIds.put(R.id.text_barrier, 8);
    sViewsWithIds.put(R.id.bottom_barrier, 9);
    sViewsWithIds.put(R.id.tile_action, 10);
    sViewsWithIds.put(R.id.tile_footnote, 11);
    sViewsWithIds.put(R.id.tile_caption, 12);
  }

  @NonNull
  private final View mboundView0;

  /**
   * -1 sets all bits, so the binding reports pending work from the moment it is created.
   */
  private long mDirtyFlags = -1;

  public ReferralFeedTileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ReferralFeedTileBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    super(bindingComponent, root[0], 0,
        (NetworkImageView) bindings[1],
        (Barrier) bindings[2],
        (CashCard) bindings[3],
        (View) bindings[4],
        (ThemedTextView) bindings[5],
        (ThemedTextView) bindings[6],
        (NetworkImageView) bindings[7],
        (Barrier) bindings[8],
        (Barrier) bindings[9],
        (ThemedTextView) bindings[10],
        (ThemedTextView) bindings[11],
        (ThemedTextView) bindings[12]);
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
    // Returns true whatever the id, since there are no variables to reject or store.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flag; with no expressions there is nothing to push into the views.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
