/*
 * Announces an applied cart offer in a dialog whose isCancelable returns false; the close path
 * shown is its button's dismissDialog call. newInstance stores the Offer under
 * ArgumentOfferApplied. createContentView reads it back, fills the image, title and message, and
 * starts a CountdownTimerView to the offer's expiry when one is set. onStop pauses that timer
 * through the timerView field, which links view creation to the fragment lifecycle.
 */
package com.dorrenia.wish.cartoffer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.model.Offer;
import com.dorrenia.wish.util2.ScreenUtil;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.timer.CountdownTimerView;

public class AddToCartOfferDialog<A extends BaseActivity> extends BaseDialogFragment<A> {
    private CountdownTimerView timerView;

    public static AddToCartOfferDialog newInstance(Offer newOffer) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ArgumentOfferApplied", newOffer);
        AddToCartOfferDialog dialog = new AddToCartOfferDialog<>();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Offer offer = (Offer) getArguments().getParcelable("ArgumentOfferApplied");
        // A missing offer yields no content view, and timerView stays null.
        if (offer == null) {
            return null;
        }
        View contentView = inflater.inflate(R.layout.add_to_cart_offer_dialog_fragment, container, false);
        ((NetworkImageView) contentView.findViewById(R.id.add_to_cart_offer_dialog_image)).setImage(offer.getProductImage());
        ((ThemedTextView) contentView.findViewById(R.id.add_to_cart_offer_dialog_title)).setText(offer.getTitle());
        ((ThemedTextView) contentView.findViewById(R.id.add_to_cart_offer_dialog_message)).setText(offer.getMessage());
        LinearLayout timerContainer = (LinearLayout) contentView.findViewById(R.id.add_to_cart_offer_dialog_timer_container);
        // Without an expiry the container is hidden (8 is View.GONE) and timerView stays null,
        // which onStop checks for.
        if (offer.getExpiry() != null) {
            timerContainer.setVisibility(0);
            this.timerView = new CountdownTimerView(requireContext());
            this.timerView.setCountdown(offer.getExpiry(), getResources().getDimensionPixelSize(R.dimen.cart_timer_height), getResources().getColor(R.color.secondary), getResources().getColor(R.color.white));
            this.timerView.startTimer();
            // Clearing the container first leaves only this new timer in it.
            timerContainer.removeAllViews();
            timerContainer.addView(this.timerView);
        } else {
            timerContainer.setVisibility(8);
        }
        ((ThemedTextView) contentView.findViewById(R.id.add_to_cart_offer_dialog_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddToCartOfferDialog.this.dismissDialog();
            }
        });
        return contentView;
    }

    @Override
    public int getDialogWidth() {
        // The width is a fraction of the display width. getFraction with base and pbase of 1
        // returns the resource's fraction unscaled, so a fraction of 0.5 on a 1080 px display
        // gives 540. The int cast drops any part of a pixel.
        return (int) (((float) ScreenUtil.getDisplayWidth(requireContext())) * getResources().getFraction(R.fraction.dialog_min_width_major, 1, 1));
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.timerView != null) {
            this.timerView.pauseTimer();
        }
    }
}
