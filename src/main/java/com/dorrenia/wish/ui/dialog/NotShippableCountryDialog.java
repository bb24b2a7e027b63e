/*
 * Dialog fragment that tells the user their country is not shippable. newInstance stores the spec
 * in the arguments, and createContentView reads it back. It then inflates the layout, binds the
 * spec's text and a flag for the profile's country code, and logs an impression. The button logs a
 * browse event and dismisses through the parent, which skips this class's dismissDialog override.
 * Other dismissals that go through dismissDialog log the dismiss event instead.
 */
package com.dorrenia.wish.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.data.model.NotShippableSpec;
import com.dorrenia.wish.data.datacenter.ProfileDataCenter;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.util2.CountryFlags;

public class NotShippableCountryDialog<A extends BaseActivity> extends BaseDialogFragment<A>{


    private NotShippableSpec popupData;
    private TextView titleView;
    private TextView descriptionView;
    private TextView buttonView;
    private AutoReleasableImageView flagView;


    /**
     * The flag comes from the profile's country code, not from the spec.
     */
    private void setFlagImage () {
        int flagIcon = CountryFlags.getFlagResourceId(ProfileDataCenter.getInstance().getCountryCode());
        flagView.setImageResource(flagIcon);
    }

    /**
     * Needs popupData and the text views, which createContentView assigns before calling this.
     */
    private void bindText() {

        titleView.setText(popupData.getTitle());
        descriptionView.setText(popupData.getDescription());
        buttonView.setText(popupData.getButtonText());
    }


    public static NotShippableCountryDialog<BaseActivity> newInstance(NotShippableSpec notice) {


        Bundle args = new Bundle();
        // This key must match the one createContentView reads back.
        args.putParcelable("ArgumentNotShippablePopup", notice);

        final NotShippableCountryDialog<BaseActivity> dialog = new NotShippableCountryDialog<>();
        dialog.setArguments(args);
        return dialog;
    }


    @Override
    public void dismissDialog() {
        EventTracker.logEvent(EventTracker.EventName.CLICK_NOT_SHIPPABLE_COUNTRY_DISMISS_MODAL);
        super.dismissDialog();
    }


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Re-read from the arguments each time the content view is built.
        this.popupData = getArguments().getParcelable("ArgumentNotShippablePopup");

        View view = inflater.inflate(R.layout.not_shippable_country_popup_dialog_fragment, container);
        titleView = view.findViewById(R.id.not_shippable_popup_title);
        descriptionView = view.findViewById(R.id.not_shippable_popup_description);
        buttonView = view.findViewById(R.id.not_shippable_popup_button);
        flagView = view.findViewById(R.id.not_shippable_popup_flag);

        bindText();
        setFlagImage();

        buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.logEvent(EventTracker.EventName.CLICK_NOT_SHIPPABLE_COUNTRY_BROWSE_BUTTON);
                // Calling the parent directly keeps the dismiss-modal event from being logged in
                // addition to the browse event.
                NotShippableCountryDialog.super.dismissDialog();
            }
        });
        // Logged every time the content view is created, including re-creations.
        EventTracker.logEvent(EventTracker.EventName.IMPRESSION_NOT_SHIPPABLE_COUNTRY_MODAL);
        return view;
    }
}
