/*
 * Builds and shows the checkout-abandonment dialog once the fragment's main content is ready. The
 * title, message and button labels are read from the fragment's CheckoutAbandonment modal. The
 * dialog gets two buttons with result ids 0 and 1. It is shown with a FreeGiftDialogClickListener
 * that reads primaryEvent and secondaryEvent back from this callback to log the chosen button.
 */
package com.dorrenia.wish.activity.signup.freegift;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.model.AbandonModal;
import com.dorrenia.wish.model.CheckoutAbandonment;
import com.dorrenia.wish.dialog.multibutton.ButtonSpec;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;

import java.util.ArrayList;

class FreeGiftDialogCallback implements BaseWishFragment.MainContentCallback<SignupFreeGiftActivity, FreeGiftBaseFragment> {
    /**
     * These are read by FreeGiftDialogClickListener when a button is pressed, not by this class.
     */
    final EventTracker.EventName primaryEvent;
    final EventTracker.EventName secondaryEvent;

    FreeGiftDialogCallback(SignupFreeGiftFragment fragment,
                           EventTracker.EventName primaryEvent,
                           EventTracker.EventName secondaryEvent) {
        this.primaryEvent = primaryEvent;
        this.secondaryEvent = secondaryEvent;
    }

    @Override
    public void onMainContentReady(SignupFreeGiftActivity activity, FreeGiftBaseFragment fragment) {
        CheckoutAbandonment abandonment = fragment.getCheckoutAbandonment();
        // Without abandonment data no dialog is shown.
        if (abandonment == null) { return; }

        AbandonModal modal = abandonment.getAbandonModal();
        String title = modal.getTitle();
        String primaryButton = modal.getPrimaryButtonText();
        String secondaryButton = modal.getSecondaryButtonText();
        String subTitle = modal.getMessage();

        // Id 0 is the primary button: white text on a drawable background. The click listener logs
        // primaryEvent for id 0, so changing the id changes which event is logged.
        ButtonSpec button0 = new ButtonSpec(
                0,
                primaryButton,
                R.color.white,
                R.drawable.secondary_button_selector,
                ButtonSpec.ButtonIconType.DRAWABLE,
                ButtonSpec.ButtonStyle.DEFAULT
        );
        // Id 1 is the text-only secondary button. Its drawable is 0 because it has no icon. The
        // listener maps id 1 to secondaryEvent and to onContentCreated.
        ButtonSpec button1 = new ButtonSpec(
                1,
                secondaryButton,
                R.color.text_hint,
                0,
                ButtonSpec.ButtonIconType.NONE,
                ButtonSpec.ButtonStyle.TEXT_ONLY
        );

        ArrayList<ButtonSpec> buttons = new ArrayList<>();
        buttons.add(button0);

        buttons.add(button1);

        DialogFactory.Builder builder = new DialogFactory.Builder();
        builder.setTitle(title);
        builder.setMessage(subTitle);
        builder.setButtons(buttons);

        // Passing this lets the listener read the two event names without copying them.
        activity.showDialog(builder.build(), new FreeGiftDialogClickListener(this, fragment));
    }
}
