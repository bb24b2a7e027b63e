/*
 * Builds and shows the confirm-close dialog for the mystery box when the loaded box info asks for
 * one. It waits for the main content to be ready. It then fills a two-button dialog from the box's
 * confirm-close spec and the fragment's selected gift. Button presses go to a
 * ConfirmCloseModalListener, which reads the fragment and the resumeOnStay flag back from this
 * callback.
 */
package com.dorrenia.wish.activity.signup.mysterybox;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.dialog.multibutton.ButtonSpec;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;
import com.dorrenia.wish.data.model.GiftAddedToCartSpec;
import com.dorrenia.wish.model.MysteryBoxInfo;

import java.util.ArrayList;

class ConfirmCloseModalCallback implements BaseWishFragment.MainContentCallback<MysteryBoxActivity, MysteryBoxFragment> {
    final MysteryBoxFragment2 fragment;
    /**
     * When true, pressing stay sends the fragment's selected gift back into onProductReady, which
     * reopens the add-to-cart step.
     */
    final boolean resumeOnStay;

    ConfirmCloseModalCallback(MysteryBoxFragment2 fragment, boolean resumeOnStay) {
        this.fragment = fragment;
        this.resumeOnStay = resumeOnStay;
    }

    @Override
    public void onMainContentReady(MysteryBoxActivity mainFragment, MysteryBoxFragment mainContent) {
        MysteryBoxInfo mysteryBoxData = mainContent.getMysteryBoxInfo();
        // With no box info, or with the flag off, nothing is shown and the close request is simply
        // dropped here.
        if (mysteryBoxData != null && mysteryBoxData.shouldShowConfirmCloseModal()) {
            GiftAddedToCartSpec giftAddedToCartSpec = mysteryBoxData.getConfirmCloseSpec();
            // Button id 1 keeps the user on the page, id 2 leaves it
            ArrayList<ButtonSpec> buttonSpecs = new ArrayList<>();
            buttonSpecs.add(new ButtonSpec(1, giftAddedToCartSpec.getStayButtonText(), R.color.white,
                    R.drawable.mystery_box_button_selector, ButtonSpec.ButtonIconType.DRAWABLE, ButtonSpec.ButtonStyle.DEFAULT));
            buttonSpecs.add(new ButtonSpec(2, giftAddedToCartSpec.getLeaveButtonText(), R.color.gray3,
                    0, ButtonSpec.ButtonIconType.NONE, ButtonSpec.ButtonStyle.TEXT_ONLY));

            final DialogFactory.Builder dialogBuilder = new DialogFactory.Builder();
            dialogBuilder.setTitle(giftAddedToCartSpec.getTitle());
            dialogBuilder.setMessage(giftAddedToCartSpec.getMessage());
            // A null image is passed when no gift has been chosen yet, so the dialog goes without
            // a picture.
            dialogBuilder.setImage(fragment.selectedGift == null ? null : fragment.selectedGift.getImage());
            // With no X button and no cancel, the dialog can only be left through one of the two
            // buttons.
            dialogBuilder.hideXButton();
            dialogBuilder.setCancelable(false);
            dialogBuilder.setButtons(buttonSpecs);

            // The listener keeps this callback, so it can read the fragment and resumeOnStay after
            // the press.
            mainFragment.showDialog(dialogBuilder.build(), new ConfirmCloseModalListener(this, mainFragment));
        }
    }
}
