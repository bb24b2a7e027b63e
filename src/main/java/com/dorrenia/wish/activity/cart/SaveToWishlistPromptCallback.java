/*
 * Shows the save-to-wishlist-instead prompt for an item already saved for later. It builds a
 * primary save-to-wishlist button with result 0 and a text-only remove-item button with result 1,
 * adds the message and item image, logs an impression with the item id, and shows the dialog with
 * a SaveToWishlistChoiceListener that maps those ids to actions.
 */
package com.dorrenia.wish.activity.cart;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.dialog.multibutton.ButtonSpec;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;
import com.dorrenia.wish.data.model.SavedCartItem;

import java.util.ArrayList;

class SaveToWishlistPromptCallback implements BaseWishFragment.MainContentCallback<BaseActivity, BaseMainFragment> {
	final CartServiceFragment cartService;
    final SavedCartItem item;

	SaveToWishlistPromptCallback(CartServiceFragment fragment, SavedCartItem savedItem) {
		cartService = fragment;
		item = savedItem;
	}

	@Override
	public void onMainContentReady(BaseActivity activity, BaseMainFragment main) {
		// Labelled save to wishlist despite the variable name; id 0 routes to saveToWishlist.
		ButtonSpec saveForLaterButtonSpec = new ButtonSpec(
			0,
			main.getString(R.string.save_to_wishlist),
			R.color.white,
			R.drawable.main_button_selector,
			ButtonSpec.ButtonIconType.DRAWABLE,
			ButtonSpec.ButtonStyle.DEFAULT
		);
		// Id 1 routes to saveToWishlistAndRemove in the listener.
		ButtonSpec removeItemButtonSpec = new ButtonSpec(
			1,
			main.getString(R.string.remove_item),
			R.color.main_primary,
			0,
			ButtonSpec.ButtonIconType.NONE,
			ButtonSpec.ButtonStyle.TEXT_ONLY
		);

		ArrayList<ButtonSpec> buttonSpecs = new ArrayList<>();
		buttonSpecs.add(saveForLaterButtonSpec);
		buttonSpecs.add(removeItemButtonSpec);
		DialogFactory.Builder factor = new DialogFactory.Builder();
		factor.setMessage(main.getString(R.string.save_to_wishlist_instead));
		factor.setButtonSize(DialogFactory.ButtonSize.SMALL);
		factor.setButtons(buttonSpecs);
		factor.setImageUrl(item.getImageUrl());
		DialogFactory dialog = factor.build();
		EventTracker.logEventWithInfo(EventTracker.EventName.IMPRESSION_MOBILE_SAVE_FOR_LATER_REMOVE_PROMPT, item.getId());
		activity.showDialog(dialog, new SaveToWishlistChoiceListener(this));
	}
}
