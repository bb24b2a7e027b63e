/*
 * Shows a dialog that lets the user choose between the address they entered and a suggested one,
 * both read from a parcelable in the fragment arguments. createContentView checks those arguments,
 * inflates the layout and wires the click listeners. Tapping a radio button or one of its labels
 * switches which confirm button is visible. The visible confirm button logs an event, passes the
 * chosen address and its event code to the host fragment through runWithActivityState, and closes
 * the dialog. The address fields and binding are set only in createContentView, so every click
 * handler depends on it having finished successfully.
 */
package com.dorrenia.wish.dialog.address;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.logging.CrashReporter;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.databinding.SuggestAddressDialogFragmentBinding;

/**
 * Fragment for displaying address verification
 */
public class AddressVerificationFragment extends AddressVerificationDialogBase {
    /**
     * Assigned only after all argument checks pass, so the click handlers below only run against a
     * fully inflated layout.
     */
    private SuggestAddressDialogFragmentBinding binding;
    private ShippingAddress originalAddress;
    private ShippingAddress suggestedAddress;

    private void onCloseClick(View clickedView) {
        EventTracker.logEvent(EventTracker.EventName.CLICK_CLOSE_SUGGESTED_ADDRESS_POPUP);
        dismiss();
    }

    /**
     * Choosing the suggested address checks the second radio button, shows submitButton and hides
     * firstButton, so only the matching confirm action can be tapped; onOriginalChosen does the
     * mirror image.
     */
    private void onSuggestedChosen(View clickedView) {
        binding.secondRadioButton.setChecked(true);
        binding.firstRadioButton.setChecked(false);
        binding.submitButton.setVisibility(View.VISIBLE);
        binding.firstButton.setVisibility(View.GONE);
    }

    private void onOriginalChosen(View clickedView) {
        binding.secondRadioButton.setChecked(false);
        binding.firstRadioButton.setChecked(true);
        binding.submitButton.setVisibility(View.GONE);
        binding.firstButton.setVisibility(View.VISIBLE);
    }

    private void onUseSuggestedClick(View clickedView) {
        submitAddressChoice(suggestedAddress,
                EventTracker.EventName.CLICK_USE_SUGGESTED_ADDRESS,
                AddressVerificationInfoResponse.AddressVerificationEvent.RECEIVE_SUGGEST_SELECT_SUGGESTED);
    }

    private void onUseOriginalClick(View clickedView) {
        submitAddressChoice(originalAddress,
                EventTracker.EventName.CLICK_USE_ORIGINAL_ADDRESS,
                AddressVerificationInfoResponse.AddressVerificationEvent.RECEIVE_SUGGEST_SELECT_ORIGINAL);
    }

    /**
     * Logs the click, then hands the chosen address to the host together with a request that
     * carries the chosen event's value.
     */
    private void submitAddressChoice(final ShippingAddress selectedAddress,
                                     final EventTracker.EventName eventName,
                                     final AddressVerificationInfoResponse.AddressVerificationEvent selectedEvent) {
        EventTracker.logEvent(eventName);

        runWithActivityState(((wishActivity, wishAdditionalFragment) -> {
            // Only an AddressEditView host receives the choice; any other host type is reported as
            // an exception instead.
            if (wishAdditionalFragment instanceof AddressEditView) {
                ((AddressEditView) wishAdditionalFragment).onSuggestedShippingInfo(selectedAddress,
                        new AddressVerificationInfoRequest(-1, selectedEvent.getValue(), null));
            } else {
                CrashReporter.instance.reportException(new Exception("Wrong service fragment type for address verification"));
            }
        }));

        // Dismisses whether or not the host matched, so the dialog never stays open after a
        // confirm tap.
        dismiss();
    }

    @Override
    public boolean isCancelable() {
        // Reports the dialog as not cancelable; the exits wired in this class are the close icon
        // and the two confirm buttons.
        return false;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each of the three guards below dismisses and returns no view: missing arguments, a
        // missing response parcelable, or either address being null.
        Bundle argumentBundle = getArguments();
        if (argumentBundle == null) {
            dismiss();
            return null;
        }

        AddressVerificationInfoResponse addressVerificationInfoResponse = argumentBundle.getParcelable("address_verification_response");

        if (addressVerificationInfoResponse == null) {
            dismiss();
            return null;
        }

        suggestedAddress = addressVerificationInfoResponse.getSuggestedAddress();
        originalAddress = addressVerificationInfoResponse.getOriginalAddress();

        if (suggestedAddress == null || originalAddress == null) {
            dismiss();
            return null;
        }

        EventTracker.logEvent(EventTracker.EventName.IMPRESSION_SUGGESTED_ADDRESS_POPUP);
        // Inflates with attach set to true, so the layout is added to the container and its root
        // is returned at the end.
        binding = SuggestAddressDialogFragmentBinding.inflate(LayoutInflater.from(getContext()), container, true);
        binding.iconImage.setOnClickListener(addressView -> onCloseClick(addressView));
        binding.labelText.setText(addressVerificationInfoResponse.getHeaderTitle());
        binding.descriptionText.setText(addressVerificationInfoResponse.getHeaderBody());

        if (addressVerificationInfoResponse.getSuggestedAddress() != null) {
            // The suggested address is shown as highlighted text built from its string components,
            // and the original address is shown the same way.
            binding.helperText.setText(buildHighlightedMessage(addressVerificationInfoResponse.getSuggestedAddressStringComponents()));
        }

        if (addressVerificationInfoResponse.getOriginalAddress() != null) {
            binding.headerText.setText(buildHighlightedMessage(addressVerificationInfoResponse.getOriginalAddressStringComponents()));
        }

        // A radio button and its two labels share one listener, so tapping anywhere on that row
        // selects the option.
        View.OnClickListener onSuggestedClicked = view -> onSuggestedChosen(view);
        binding.secondRadioButton.setOnClickListener(onSuggestedClicked);
        binding.titleText.setOnClickListener(onSuggestedClicked);
        binding.helperText.setOnClickListener(onSuggestedClicked);

        View.OnClickListener onOriginalClicked = view -> onOriginalChosen(view);
        binding.firstRadioButton.setOnClickListener(onOriginalClicked);
        binding.subtitleText.setOnClickListener(onOriginalClicked);
        binding.headerText.setOnClickListener(onOriginalClicked);

        binding.submitButton.setOnClickListener(view -> onUseSuggestedClick(view));
        binding.firstButton.setOnClickListener(view -> onUseOriginalClick(view));

        return binding.getRoot();
    }
}
