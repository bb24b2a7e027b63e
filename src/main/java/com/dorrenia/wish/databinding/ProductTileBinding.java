/*
 * Binds a product tile laid out as several roots to MerchantInfoBinding, passing twenty-one views
 * including the seller, badge, rating and shipping views. With no id table, mapBindings fills
 * twenty-two slots from the layout tags. Slot 0 is a plain View kept in mboundView0, and slots 1
 * to 21 go to the parent. The constructor clears the tag on each view it names, tags the roots
 * with this binding and schedules a rebind. No variable or observable is bound, so the rebind only
 * clears the dirty flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProductTileBinding extends MerchantInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.view.View mboundView0;

    private long mDirtyFlags = -1L;

    public ProductTileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Twenty-two slots cover indexes 0 through 21; the barrier at slot 21 is the highest index
        // read.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 22, sIncludes, sViewsWithIds));
    }
    private ProductTileBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Arguments follow the parent's parameters: slot 2 comes first, slot 1 comes last, and
        // slot 0 is not passed at all.
        super(bindingComponent, roots[0], 0
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[5]
            , (android.view.View) bindings[17]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[20]
            , (android.view.View) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (com.dorrenia.wish.ui.image.NetworkImageView) bindings[18]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[19]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[15]
            , (com.dorrenia.wish.ui.image.NetworkImageView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[21]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[9]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[7]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[13]
            , (com.dorrenia.wish.ui.starrating.RedesignedPrimaryStarRatingView) bindings[6]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[4]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1]
            );
        this.sellerImage.setTag(null);
        this.ratingCountText.setTag(null);
        this.topDivider.setTag(null);
        this.badgeTitleText.setTag(null);
        this.footerText.setTag(null);
        this.averageRatingText.setTag(null);
        this.badgeImage.setTag(null);
        this.shippingIcon.setTag(null);
        this.titleText.setTag(null);
        this.barrier.setTag(null);
        // The slot 0 view is stored only in this class and never reaches the parent.
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.priceText.setTag(null);
        this.sellerText.setTag(null);
        this.badgeGroup.setTag(null);
        this.shippingGroup.setTag(null);
        this.starRatingView.setTag(null);
        this.shippingInfoText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(roots);
        // Sets the flag to 1 and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to views, so executing bindings only clears the flag.
            mDirtyFlags = 0;
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false since no observed fields exist.
    return false;
  }
}
