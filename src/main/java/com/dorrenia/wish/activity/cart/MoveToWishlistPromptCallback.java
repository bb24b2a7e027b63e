/*
 * Once the cart activity and main fragment are ready, shows the moved-to-wishlist dialog with the
 * wishlist's name in the title, small buttons and the item's image. Its results go to
 * MoveToWishlistPromptResultListener, which only ends the item's loading state instead of removing
 * it from the cart. Button ids are the CONTINUE and VIEW_WISHLIST ordinals of CartDialogOption.
 */
package com.dorrenia.wish.activity.cart;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.model.CartItem;
import com.dorrenia.wish.data.model.Wishlist;
import com.dorrenia.wish.dialog.multibutton.ButtonSpec;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;

import java.util.ArrayList;

class MoveToWishlistPromptCallback implements BaseWishFragment.MainContentCallback<CartActivity, CartFragment> {
    final CartServiceFragment fragment;
    final Wishlist wishlist;
    final CartItem item;

    MoveToWishlistPromptCallback(CartServiceFragment cartServiceFragment, Wishlist wishlist, CartItem productItem) {
        this.fragment = cartServiceFragment;
        this.wishlist = wishlist;
        this.item = productItem;
    }

    @Override
    public void onMainContentReady(CartActivity cartActivity, CartFragment cartFragment) {
        // These ids must stay in line with the ordinal comparison in
        // MoveToWishlistPromptResultListener, or view wishlist would stop opening the wishlist
        // screen.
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
        dialogBuilder.setImageUrl(this.item.getImageUrl());
        // The cart activity is passed to the listener, which uses it to start WishlistActivity.
        cartActivity.showDialog(dialogBuilder.build(), new MoveToWishlistPromptResultListener(this, cartActivity));
    }
}
