/*
 * Once the cart activity and main fragment are ready, shows a small-button dialog saying the item
 * was moved to the named wishlist, together with the item's image. Button ids are the CONTINUE and
 * VIEW_WISHLIST ordinals of CartDialogOption, which is how MoveItemToWishlistResultListener tells
 * the buttons apart. The activity is passed to that listener so it can start the wishlist screen.
 */
package com.dorrenia.wish.activity.cart;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.model.CartItem;
import com.dorrenia.wish.data.model.Wishlist;
import com.dorrenia.wish.dialog.multibutton.ButtonSpec;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;

import java.util.ArrayList;

class MoveItemToWishlistCallback implements BaseWishFragment.MainContentCallback<CartActivity, CartFragment> {
    final CartServiceFragment fragment;
    final Wishlist wishlist;
    final CartItem item;

    MoveItemToWishlistCallback(CartServiceFragment cartServiceFragment, Wishlist wishlist, CartItem cartItem) {
        this.fragment = cartServiceFragment;
        this.wishlist = wishlist;
        this.item = cartItem;
    }

    @Override
    public void onMainContentReady(CartActivity cartActivity, CartFragment cartFragment) {
        // Continue is the filled primary button; view wishlist is text-only in the primary color.
        ButtonSpec continueButton = new ButtonSpec(CartServiceFragment.CartDialogOption.CONTINUE.ordinal(), cartFragment.getString(R.string.continue_shopping), R.color.white, R.drawable.main_button_selector, ButtonSpec.ButtonIconType.DRAWABLE, ButtonSpec.ButtonStyle.DEFAULT);
        ButtonSpec viewWishlistButton = new ButtonSpec(CartServiceFragment.CartDialogOption.VIEW_WISHLIST.ordinal(), cartFragment.getString(R.string.view_wishlist), R.color.main_primary, 0, ButtonSpec.ButtonIconType.NONE, ButtonSpec.ButtonStyle.TEXT_ONLY);
        ArrayList<ButtonSpec> buttonSpecs = new ArrayList<>();
        buttonSpecs.add(continueButton);
        buttonSpecs.add(viewWishlistButton);
        DialogFactory.Builder dialogBuilder = new DialogFactory.Builder<>();
        // The title string takes the wishlist's name as its format argument.
        dialogBuilder.setTitle(cartFragment.getString(R.string.item_has_been_moved_to_wishlist, this.wishlist.getName()));
        dialogBuilder.setButtonSize(DialogFactory.ButtonSize.SMALL);
        dialogBuilder.setButtons(buttonSpecs);
        // The item's image URL is shown in the dialog so the user can see which item was moved.
        dialogBuilder.setImageUrl(this.item.getImageUrl());
        cartActivity.showDialog(dialogBuilder.build(), new MoveItemToWishlistResultListener(this, cartActivity));
    }
}
