/*
 * Builds the panel shown after an item is added to the cart, inflating a layout into this vertical
 * view and filling it in from the constructor. It sets a pluralised added-to-cart message, an
 * optional savings line, the product image and an optional promotion line. When a promo is given,
 * it also appends a flat-rate shipping banner below the layout. The helpers look up views by id in
 * the inflated layout, so inflation must happen before any of them run.
 */
package com.dorrenia.wish.itemadded;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.banner.FlatRateShippingBanner;
import com.dorrenia.wish.activity.cart.banner.FlatRateProgressBanner;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.analytics.EventTracker.EventName;
import com.dorrenia.wish.model.CartItem;
import com.dorrenia.wish.model.FeedPromo;
import com.dorrenia.wish.model.FeedPromo.BannerType;
import com.dorrenia.wish.model.AuctionPrice;
import com.dorrenia.wish.data.config.AppConfig;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class ItemAddedPopupView2 extends LinearLayout {

	public ItemAddedPopupView2(Context context, CartItem item, int quantity, 
			AuctionPrice price, FeedPromo promo) {
		super(context);

		setOrientation(VERTICAL);
		setBackgroundColor(ContextCompat.getColor(context, R.color.white));
		setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));

		// inflate xml layout
		LayoutInflater li = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Attaches the inflated children to this view, which the findViewById calls in the helpers
		// rely on.
		li.inflate(R.layout.item_added_popup_view, this);
		setItemAddedMessage(context, quantity);
		showSavedMessage(context, item, quantity, price);
		setProductImage(item);

		// A promotion spec with text takes priority over a plain promotion message. The spec path
		// keeps the offer tag, while the message path hides it. With neither, the promotion
		// container keeps its visibility from the layout.
		if (item.getPromotionSpec() != null
				&& item.getPromotionSpec().getText() != null) {
			showPromotion(item.getPromotionSpec().getText());
		} else if (item.getPromotionMessage() != null) {
			showPromotionMessage(item.getPromotionMessage(), true);
		}
		
		if (promo != null) {
			addPromoView(promo);
		}
	}
	
	/**
	 * Adds the promotional banner matching the promo's type.
	 */
	private void addPromoView(FeedPromo promo) {
		// Only these two banner types add views and log an impression; any other type leaves the
		// panel unchanged.
		if (promo.getType() == BannerType.PROGRESS_BANNER) {
			FlatRateProgressBanner progressBannerView = new FlatRateProgressBanner(
					getContext());
			progressBannerView.setup(promo);
			
			// The border is inflated without being attached, then added, so it sits between the
			// layout and the banner.
			addView(LayoutInflater.from(getContext()).inflate(R.layout.default_border, this, false));
			addView(progressBannerView);
			
			EventTracker.logEvent(EventName.IMPRESSION_FLAT_RATE_SHIPPING_DIALOG_COMPLETE_PROGESS_BANNER);
		} else if (promo.getType() == BannerType.BANNER) {
			FlatRateShippingBanner bannerView = new FlatRateShippingBanner(getContext());
			bannerView.setup(promo);
			
			addView(LayoutInflater.from(getContext()).inflate(R.layout.default_border, this, false));
			addView(bannerView);
			
			EventTracker.logEvent(EventName.IMPRESSION_FLAT_RATE_SHIPPING_DIALOG_COMPLETE_APPLIED_BANNER);
		}
	}

	private void setProductImage(CartItem item) {
		NetworkImageView productImage = (NetworkImageView) findViewById(R.id.product_image);
		productImage.setImage(item.getImage());
	}

	private void setItemAddedMessage(Context context, int quantity) {
		TextView itemAddedMessage = (TextView) findViewById(R.id.item_added_message);
		// The plural form is picked from quantity by the locale's rules; in English, 1 takes the
		// one form and 3 takes the other form.
		String text = context.getResources().getQuantityString(
				R.plurals.item_added_to_cart, quantity);
		itemAddedMessage.setText(text);
	}

	private void showPromotion(String promotion) {
		showPromotionMessage(promotion, false);
	}

	private void showPromotionMessage(String promotion, boolean shouldHideOfferTag) {
		LinearLayout promotionMessageContainer = (LinearLayout) findViewById(R.id.promotion_message_container);
		promotionMessageContainer.setVisibility(View.VISIBLE);
		
		AutoReleasableImageView offerTag = (AutoReleasableImageView) findViewById(R.id.offer_tag);
		// The tag is only ever hidden here, never shown, so when the flag is false it keeps its
		// visibility from the layout.
		if(shouldHideOfferTag)
			offerTag.setVisibility(View.GONE);
		
		ThemedTextView promotionMessage = (ThemedTextView) findViewById(R.id.promotion_message);
		promotionMessage.setText(promotion);
	}

	private void showSavedMessage(Context context, CartItem item, int quantity,
			AuctionPrice price) {
		
		// The saving is the passed price minus the item's price, multiplied by quantity.
		AuctionPrice pricePerQuantity = price.subtract(
				item.getPrice()).multiply(quantity);
		// The line is shown only when that saving is positive and the config flag is on; otherwise
		// the view keeps its visibility from the layout.
		if ((pricePerQuantity.getValue()) > 0
				&& AppConfig.getInstance().isYouSavedMessageEnabled()) {
			ThemedTextView youSavedMessage = (ThemedTextView) findViewById(R.id.you_saved_message);
			youSavedMessage.setVisibility(View.VISIBLE);
			String text = context.getString(R.string.you_saved);
			String output = String.format(text, pricePerQuantity.toFormattedString());
			youSavedMessage.setText(output);
		}
	}

}
