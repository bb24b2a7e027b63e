/*
 * Asks the user to make a private wishlist public before it can be shared.
 * WishlistAdapter.shareWishlist hands this callback to the host. Once the profile activity is
 * ready, onReady builds a two-button dialog on it. PromptResultListener then reads the adapter,
 * position and album stored here to carry out the change.
 */
package com.dorrenia.wish.activity.profile;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.model.Album;
import com.dorrenia.wish.dialog.multibutton.ButtonSpec;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;

import java.util.ArrayList;

class MakePublicPrompt implements BaseWishFragment.WishCallback<ProfileActivity> {
    final WishlistAdapter adapter;
    final Album item;
    final int position;

    MakePublicPrompt(WishlistAdapter wishlistAdapter, int i, Album album) {
        this.adapter = wishlistAdapter;
        this.position = i;
        this.item = album;
    }

    @Override
    public void onReady(ProfileActivity profileActivity) {
        ArrayList<ButtonSpec> buttons = new ArrayList<>();
        // Button id 1 is the confirm action, and PromptResultListener acts only on that id, so the
        // two must change together.
        buttons.add(new ButtonSpec(1, this.adapter.context.getString(R.string.wishlist_make_public), R.color.white, R.drawable.secondary_button_selector, ButtonSpec.ButtonIconType.DRAWABLE, ButtonSpec.ButtonStyle.DEFAULT));
        buttons.add(new ButtonSpec(2, this.adapter.context.getString(R.string.cancel), R.color.secondary, 0, ButtonSpec.ButtonIconType.NONE, ButtonSpec.ButtonStyle.TEXT_ONLY));
        DialogFactory.Builder builder = new DialogFactory.Builder<>();
        builder.setTitle(this.adapter.context.getString(R.string.wishlist_share_failure_private_title));
        builder.setMessage(this.adapter.context.getString(R.string.wishlist_share_failure_private_message_profile));
        builder.setButtons(buttons);
        builder.hideXButton();
        // Dismissing the dialog without pressing a button leaves the album unchanged, because the
        // listener's onDismissed does nothing.
        builder.setCancelable(true);
        profileActivity.showDialog(builder.build(), new PromptResultListener(this));
    }
}
