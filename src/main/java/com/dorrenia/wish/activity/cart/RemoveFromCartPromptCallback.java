/*
 * Builds and shows the remove-from-cart dialog for one item. onMainContentReady sorts the item
 * into a mystery-box gift, a free gift (only when AppConfig2 enables free gifts) or an ordinary
 * item. It picks the impression event, texts, button look, price label and buttons from that case,
 * then shows the dialog with a RemoveFromCartChoiceListener carrying both flags.
 */
package com.dorrenia.wish.activity.cart;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.data.config.AppConfig2;
import com.dorrenia.wish.dialog.multibutton.ButtonSpec;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;
import com.dorrenia.wish.model.CartItem;
import com.dorrenia.wish.util2.PriceFormatter;
import com.dorrenia.wish.util2.SpanUtils;

import java.util.ArrayList;

class RemoveFromCartPromptCallback implements BaseWishFragment.MainContentCallback<CartActivity, CartFragment> {
	final CartServiceFragment cartService;
    final CartItem item;

	RemoveFromCartPromptCallback(CartServiceFragment fragment, CartItem cartItem) {
		cartService = fragment;
		item = cartItem;
	}

	@Override
	public void onMainContentReady(CartActivity activity, CartFragment cart) {
		String actionButtonText;
		String message;
		String subtitle;
        boolean freeGift = false;
        boolean mysteryBox = item.isGift() && item.isMysteryBox();
		int buttonBackgroundResource = R.drawable.secondary_button_selector;

        // Needs the config flag, a gift and no mystery box, so it never overlaps mysteryBox.
        if (AppConfig2.getInstance().isFreeGiftEnabled() && item.isGift() && !item.isMysteryBox()) {
            freeGift = true;
        }

		if (mysteryBox) {
			EventTracker.EventName.IMPRESSION_MYSTERY_BOX_CONFIRM_CART_REMOVE_MODAL.log();
		} else if (freeGift) {
			EventTracker.EventName.IMPRESSION_FREE_GIFT_REMOVE_GIFT_DIALOG.log();
		}

		// Example: a gift whose isMysteryBox is true gets the gift texts; a gift with the flag off
		// falls to the plain remove texts with no subtitle.
		if (mysteryBox) {
			actionButtonText = cartService.getString(R.string.remove_my_gift);
			message = cartService.getString(R.string.remove_your_gift);
			subtitle = cartService.getString(R.string.remove_gift_item_message);
		} else if (freeGift) {
            buttonBackgroundResource = R.drawable.purple_button_selector;
			actionButtonText =
				SpanUtils.toTitleCase(cartService.getString(R.string.remove_free_gift));
			message = cartService.getString(R.string.remove_this_free_gift_from_your_cart);
			subtitle = cartService.getString(R.string.only_available_for_new_users);
		} else {
			actionButtonText = cartService.getString(R.string.remove);
			message = cartService.getString(R.string.remove_this_item_from_cart);
			subtitle = null;
		}

		// The first ButtonSpec argument is the result code the listener switches on: 0 removes, 1
		// saves to wishlist.
		ButtonSpec removeButtonSpec = new ButtonSpec(
				0,
				actionButtonText,
				R.color.white,
				buttonBackgroundResource,
				ButtonSpec.ButtonIconType.DRAWABLE,
				ButtonSpec.ButtonStyle.DEFAULT
		);

		ButtonSpec saveForLaterButtonSpec = new ButtonSpec(
			1,
			cart.getString(R.string.save_to_wishlist),
			R.color.secondary,
			0,
			ButtonSpec.ButtonIconType.NONE,
			ButtonSpec.ButtonStyle.TEXT_ONLY
		);

		ArrayList<ButtonSpec> buttonSpecs = new ArrayList<>();
		buttonSpecs.add(removeButtonSpec);
		// Gift items get only the remove button.
		if (!mysteryBox && !freeGift) {
			buttonSpecs.add(saveForLaterButtonSpec);
		}
		DialogFactory.Builder factor = new DialogFactory.Builder();
		factor.setMessage(message);
		factor.setButtonSize(DialogFactory.ButtonSize.SMALL);
		factor.setSubtitle(subtitle);
		factor.setButtons(buttonSpecs);
		factor.setImageUrl(item.getImageUrl());
		if (mysteryBox) {
            // Only mystery boxes show a price label, formatted from the item's price and currency.
            factor.setPriceLabel(PriceFormatter.formatPrice(item.getPrice(), item.getCurrencyCode(), cartService.getContext().getString(R.string.free)));
        }
		DialogFactory dialog = factor.build();
		activity.showDialog(dialog, new RemoveFromCartChoiceListener(this, mysteryBox, freeGift));
	}
}
