/*
 * Generated binding for merchant_info_view_2 that takes the layout as an array of root views.
 * mapBindings walks those roots and fills a 19-slot array: slot 0 is the root and slots 1 to 18
 * are the views listed in sViewsWithIds. The private constructor casts each slot to its view type
 * and hands them to MerchantInfoView2Binding. No variables or observed fields exist, so rebinding
 * only resets mDirtyFlags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.starrating.RedesignedPrimaryStarRatingView;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The generated binding of merchant_info_view_2: maps the layout's views onto the fields of
 * MerchantInfoView2Binding.
 */
public class MerchantInfoView2BindingImpl extends MerchantInfoView2Binding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The slot numbers are the contract with the constructor's casts. R.id.star_rating_view is
    // stored at 8, and bindings[8] is what becomes starRatingView. Adding a view therefore needs a
    // new slot here, a larger array size and a matching cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_divider, 1);
    sViewsWithIds.put(R.id.title_text, 2);
    sViewsWithIds.put(R.id.store_name, 3);
    sViewsWithIds.put(R.id.action_text, 4);
    sViewsWithIds.put(R.id.authorized_brand_badge, 5);
    sViewsWithIds.put(R.id.image, 6);
    sViewsWithIds.put(R.id.seller_text, 7);
    sViewsWithIds.put(R.id.star_rating_view, 8);
    sViewsWithIds.put(R.id.average_rating_text, 9);
    sViewsWithIds.put(R.id.rating_count_text, 10);
    sViewsWithIds.put(R.id.badge_group, 11);
    sViewsWithIds.put(R.id.badge_image, 12);
    sViewsWithIds.put(R.id.badge_title_text, 13);
    sViewsWithIds.put(R.id.badge_description_text, 14);
    sViewsWithIds.put(R.id.merchant_record_info, 15);
    sViewsWithIds.put(R.id.shipping_group, 16);
    sViewsWithIds.put(R.id.shipping_info_image, 17);
    sViewsWithIds.put(R.id.shipping_info_text, 18);
  }

  @NonNull
  private final View mboundView0;

  private long mDirtyFlags = -1;

  public MerchantInfoView2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
    // 19 is one root slot plus the 18 ids above; a smaller number would leave the higher slots
    // outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private MerchantInfoView2BindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    // Only the first root becomes the superclass root view.
    super(bindingComponent, root[0], 0,
        (View) bindings[1],
        (ThemedTextView) bindings[2],
        (ThemedTextView) bindings[3],
        (ThemedTextView) bindings[4],
        (View) bindings[5],
        (NetworkImageView) bindings[6],
        (ThemedTextView) bindings[7],
        (RedesignedPrimaryStarRatingView) bindings[8],
        (ThemedTextView) bindings[9],
        (ThemedTextView) bindings[10],
        (Group) bindings[11],
        (NetworkImageView) bindings[12],
        (ThemedTextView) bindings[13],
        (ThemedTextView) bindings[14],
        (ThemedTextView) bindings[15],
        (Group) bindings[16],
        (ImageView) bindings[17],
        (ThemedTextView) bindings[18]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    // Tags every view in the root array with this binding, not just the first.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 1L is the only dirty bit this binding uses.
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
    // Reports every variable as accepted, though this layout stores none.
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
