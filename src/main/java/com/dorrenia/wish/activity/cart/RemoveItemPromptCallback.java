/*
 * Asks the user to confirm removing a cart item with an are-you-sure dialog built from two
 * resource strings. It shows the dialog with a RemoveItemConfirmListener, which reads cartService
 * and item from this object when the user confirms.
 */
package com.dorrenia.wish.activity.cart;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;
import com.dorrenia.wish.model.CartItem;

class RemoveItemPromptCallback implements BaseWishFragment.WishCallback<CartActivity> {
	final CartServiceFragment cartService;
    final CartItem item;

	RemoveItemPromptCallback(CartServiceFragment fragment, CartItem cartItem) {
		cartService = fragment;
		item = cartItem;
	}

	@Override
	public void onReady(CartActivity activity) {
		BaseDialogFragment dialog = DialogFactory.createDialog(
			activity.getString(R.string.are_you_sure),
			activity.getString(R.string.do_you_want_to_remove_item_from_cart)
		);
		activity.showDialog(dialog, new RemoveItemConfirmListener(this));
	}
}
