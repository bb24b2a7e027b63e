/*
 * Holds direct references to each mapped view of the cart store upsell layout, so calling code can
 * fill the offer, installment, fee, shipping, tax, total, product, store, price and button views
 * without looking them up by id. A subclass inflates and maps the layout, then hands the views to
 * the protected constructor, which stores them in public final fields that never change
 * afterwards. The class is abstract and has no factory method, so every instance comes from such a
 * subclass.
 */
package com.dorrenia.wish.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.activity.cart.installments.InstallmentsScheduleBox;
import com.dorrenia.wish.activity.cart.items.CartStoreUpsellOfferView;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * Abstract: a concrete subclass supplies the mapped views and the binding work that
 * ViewDataBinding requires.
 */
public abstract class CartStoreUpsellBinding extends ViewDataBinding {

    public final CartStoreUpsellOfferView upsellOffer;
    public final View divider;
    public final ThemedTextView titleText;
    /**
     * The installments block pairs a custom InstallmentsScheduleBox with a LinearLayout row and
     * three text views for title, amount and note.
     */
    public final InstallmentsScheduleBox installmentsSchedule;
    public final LinearLayout installmentsRow;
    public final ThemedTextView installmentsTitle;
    public final ThemedTextView installmentsAmount;
    public final ThemedTextView installmentsNote;
    /**
     * Fee, shipping, tax and total each have a LinearLayout row with a ThemedTextView label.
     * Shipping and tax also have a value view, fee has a separate LinearLayout container, and
     * total has only a label.
     */
    public final LinearLayout feeRow;
    public final ThemedTextView feeLabel;
    public final LinearLayout feeContainer;
    public final LinearLayout shippingRow;
    public final ThemedTextView shippingLabel;
    public final ThemedTextView shippingValue;
    public final LinearLayout taxRow;
    public final ThemedTextView taxLabel;
    public final ThemedTextView taxValue;
    public final LinearLayout totalRow;
    public final ThemedTextView totalLabel;
    /**
     * productImage is an AutoReleasableImageView while storeImage is a NetworkImageView, so the
     * two images are held by different view types.
     */
    public final FrameLayout imageContainer;
    public final AutoReleasableImageView productImage;
    public final ThemedTextView productTitle;
    public final ThemedTextView productSubtitle;
    public final NetworkImageView storeImage;
    public final ThemedTextView storeName;
    public final ThemedTextView storeRating;
    public final ThemedTextView storeRatingSubtitle;
    public final ThemedTextView originalPrice;
    public final ThemedTextView discountText;
    public final LinearLayout actionRow;
    public final ThemedTextView actionText;
    public final ThemedButton primaryButton;
    public final LinearLayout buttonRow;
    public final ThemedButton secondaryButton;
    public final ThemedTextView secondaryText;
    public final LinearLayout footerRow;
    public final ThemedTextView footerText;
    public final ThemedButton footerButton;
    public final LinearLayout bottomRow;
    public final ThemedTextView bottomText;
    public final ThemedTextView bottomNote;

    /**
     * Arguments are stored purely by position, so the subclass must pass views in exactly this
     * order. Many neighbouring parameters share the ThemedTextView or LinearLayout type, so
     * swapping two of them still compiles but wires the wrong view.
     */
    protected CartStoreUpsellBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CartStoreUpsellOfferView upsellOffer, View divider, ThemedTextView titleText,
        InstallmentsScheduleBox installmentsSchedule, LinearLayout installmentsRow, ThemedTextView installmentsTitle,
        ThemedTextView installmentsAmount, ThemedTextView installmentsNote, LinearLayout feeRow,
        ThemedTextView feeLabel, LinearLayout feeContainer, LinearLayout shippingRow,
        ThemedTextView shippingLabel, ThemedTextView shippingValue, LinearLayout taxRow,
        ThemedTextView taxLabel, ThemedTextView taxValue, LinearLayout totalRow,
        ThemedTextView totalLabel, FrameLayout imageContainer, AutoReleasableImageView productImage,
        ThemedTextView productTitle, ThemedTextView productSubtitle, NetworkImageView storeImage,
        ThemedTextView storeName, ThemedTextView storeRating, ThemedTextView storeRatingSubtitle,
        ThemedTextView originalPrice, ThemedTextView discountText, LinearLayout actionRow, View actionDivider,
        ThemedTextView actionText, ThemedTextView actionSubtitle, ThemedButton primaryButton, LinearLayout buttonRow,
        ThemedButton secondaryButton, ThemedTextView secondaryText, LinearLayout footerRow, ThemedTextView footerText,
        View footerDivider, ThemedButton footerButton, LinearLayout bottomRow, ThemedTextView bottomText,
        ThemedTextView bottomNote) {
      // super must run before the fields are set. It records the binding component, the root view
      // and _localFieldCount, the number of observable fields the subclass tracks.
      super(_bindingComponent, _root, _localFieldCount);
      this.upsellOffer = upsellOffer;
      this.divider = divider;
      this.titleText = titleText;
      this.installmentsSchedule = installmentsSchedule;
      this.installmentsRow = installmentsRow;
      this.installmentsTitle = installmentsTitle;
      this.installmentsAmount = installmentsAmount;
      this.installmentsNote = installmentsNote;
      this.feeRow = feeRow;
      this.feeLabel = feeLabel;
      this.feeContainer = feeContainer;
      this.shippingRow = shippingRow;
      this.shippingLabel = shippingLabel;
      this.shippingValue = shippingValue;
      this.taxRow = taxRow;
      this.taxLabel = taxLabel;
      this.taxValue = taxValue;
      this.totalRow = totalRow;
      this.totalLabel = totalLabel;
      this.imageContainer = imageContainer;
      this.productImage = productImage;
      this.productTitle = productTitle;
      this.productSubtitle = productSubtitle;
      this.storeImage = storeImage;
      this.storeName = storeName;
      this.storeRating = storeRating;
      this.storeRatingSubtitle = storeRatingSubtitle;
      this.originalPrice = originalPrice;
      this.discountText = discountText;
      this.actionRow = actionRow;
      this.actionText = actionText;
      this.primaryButton = primaryButton;
      this.buttonRow = buttonRow;
      this.secondaryButton = secondaryButton;
      this.secondaryText = secondaryText;
      this.footerRow = footerRow;
      this.footerText = footerText;
      this.footerButton = footerButton;
      this.bottomRow = bottomRow;
      this.bottomText = bottomText;
      this.bottomNote = bottomNote;
    }
}
