/*
 * Shows the save-for-later prompt for a cart item. onMainContentReady builds a primary
 * save-for-later button with result 0 and a text-only remove-item button with result 1. It puts
 * them with the message and item image into a DialogFactory, logs the impression, and shows the
 * dialog with a SaveForLaterChoiceListener, whose switch relies on those two ids.
 */
package com.dorrenia.wish.activity.cart;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.dialog.multibutton.ButtonSpec;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;
import com.dorrenia.wish.model.CartItem;

import java.util.ArrayList;

class SaveForLaterPromptCallback implements BaseWishFragment.MainContentCallback<CartActivity, CartFragment> {
	final CartServiceFragment cartService;
    final CartItem item;

	SaveForLaterPromptCallback(CartServiceFragment fragment, CartItem cartItem) {
		cartService = fragment;
		item = cartItem;
	}

	@Override
	public void onMainContentReady(CartActivity activity, CartFragment cart) {
		// The first ButtonSpec argument is the result code the listener receives; changing it
		// breaks the mapping to saveForLater.
		ButtonSpec saveForLaterButtonSpec = new ButtonSpec(
			0,
			cart.getString(R.string.save_for_later),
			R.color.white,
			R.drawable.main_button_selector,
			ButtonSpec.ButtonIconType.DRAWABLE,
			ButtonSpec.ButtonStyle.DEFAULT
		);

		ButtonSpec removeItemButtonSpec = new ButtonSpec(
			1,
			cart.getString(R.string.remove_item),
			R.color.main_primary,
			0,
			ButtonSpec.ButtonIconType.NONE,
			ButtonSpec.ButtonStyle.TEXT_ONLY
		);

		ArrayList<ButtonSpec> buttonSpecs = new ArrayList<>();
		buttonSpecs.add(saveForLaterButtonSpec);
		buttonSpecs.add(removeItemButtonSpec);
		DialogFactory.Builder factor = new DialogFactory.Builder();
		factor.setMessage(cart.getString(R.string.save_this_item_for_later));
		factor.setButtonSize(DialogFactory.ButtonSize.SMALL);
		factor.setButtons(buttonSpecs);
		factor.setImageUrl(item.getImageUrl());
		DialogFactory dialog = factor.build();
		// Logged right before showing, so once per prompt.
		EventTracker.logEvent(EventTracker.EventName.IMPRESSION_MOBILE_SAVE_FOR_LATER_PROMPT);
		activity.showDialog(dialog, new SaveForLaterChoiceListener(this));
	}
}
