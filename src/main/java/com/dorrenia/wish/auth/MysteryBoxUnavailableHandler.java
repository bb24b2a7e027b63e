/*
 * Shows the mystery-box-unavailable dialog once an activity is available. The dialog is built
 * through DialogFactory.Builder with the spec's title, a fixed image and one small button with id
 * 3 carrying the spec's action text. An impression is logged before showing.
 * MysteryBoxUnavailableListener then decides from shouldRefresh whether a tap reloads the page.
 */
package com.dorrenia.wish.auth;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.model.MessageBanner;
import com.dorrenia.wish.dialog.multibutton.ButtonSpec;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;

import java.util.ArrayList;

class MysteryBoxUnavailableHandler implements BaseWishFragment.WishCallback {
    final MessageBanner mysteryBoxUnavailableInfo;
    /**
     * Read by the listener: when true, a button result makes the activity reload.
     */
    final boolean shouldRefresh;

    MysteryBoxUnavailableHandler(MainPresenter presenter, MessageBanner info, boolean shouldRefresh) {
        this.mysteryBoxUnavailableInfo = info;
        this.shouldRefresh = shouldRefresh;
    }

    @Override
    public void onReady(BaseActivity baseActivity) {
        String buttonText = this.mysteryBoxUnavailableInfo.getActionText();
        // The listener never looks at the result id, so any result, not only id 3, leads to the
        // reload check.
        ButtonSpec buttonSpec = new ButtonSpec(3, buttonText, R.color.white, R.drawable.mystery_box_button_selector, ButtonSpec.ButtonIconType.DRAWABLE, ButtonSpec.ButtonStyle.DEFAULT);
        ArrayList<ButtonSpec> arrayList = new ArrayList<>();
        arrayList.add(buttonSpec);
        DialogFactory.Builder builder = new DialogFactory.Builder<>();
        builder.setTitle(this.mysteryBoxUnavailableInfo.getTitle());
        builder.setButtonSize(DialogFactory.ButtonSize.SMALL);
        builder.setButtons(arrayList);
        // The dialog can be dismissed and has a close button (DialogFactory centres its content and
        // shows the close button unless hidden), and both of these end in onDismissed, which does
        // nothing here.
        builder.setCancelable(true);
        builder.setImage(R.drawable.mystery_box_80);
        DialogFactory build = builder.build();
        MysteryBoxUnavailableListener dialogListener = new MysteryBoxUnavailableListener(this, baseActivity);
        EventTracker.logEvent(EventTracker.EventName.IMPRESSION_MYSTERY_BOX_UNAVAILABLE_MODAL);
        baseActivity.showDialog(build, dialogListener);
    }
}
