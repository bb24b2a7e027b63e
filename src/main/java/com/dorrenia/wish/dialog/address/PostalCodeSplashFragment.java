/*
 * Dialog that asks for a postal code, either typed in or taken from the current location, using
 * the layout and texts of a RequestPostalCodePopupSpec. Button clicks are passed to the
 * AddressPresenter given through setListener. The fragment also implements the location callbacks
 * that fill in the field, show an error or close the dialog once an address is saved. Both
 * dismissal and cancellation call the presenter's logShown. createContentView must run before
 * those callbacks, because they use the binding it creates.
 */
package com.dorrenia.wish.dialog.address;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.model.RequestPostalCodePopupSpec;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.api.service.commerce.LocationPicker;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.databinding.RequestPostalCodeDialogFragmentBinding;
import com.dorrenia.wish.dialog.BaseDialogFragment;

public class PostalCodeSplashFragment extends BaseDialogFragment<BaseActivity> implements LocationPicker.Listener, PickupLocationHandler {
    private RequestPostalCodePopupSpec popupSpec;
    private PickupLocationHandler.AddressPresenter listener;
    private RequestPostalCodeDialogFragmentBinding binding;

    private void onDismissClicked(View v) {
        // dismiss() is overridden below, so closing from here also reaches logShown.
        EventTracker.EventName.CLICK_DISMISS_REQUEST_POSTAL_CODE.log();
        dismiss();
    }

    private void onAllowLocationClicked(View v) {
        // Without a listener the click does nothing: no event is logged and no spinner is shown.
        if (this.listener != null) {
            EventTracker.EventName.CLICK_POSTAL_CODE_SPLASH_ALLOW_LOCATION.log();
            binding.postalCodeView.setLoading(true);
            listener.requestCurrentLocation(null);
        }
    }

    private void onSubmitPostalCodeClicked(View v) {
        if (listener != null) {
            EventTracker.EventName.CLICK_POSTAL_CODE_SPLASH_SUBMIT_POSTAL_CODE.log();
            Editable buttonValue = binding.postalCodeView.getFieldText();
            // The submit event is logged even when the field is empty, but the spinner and the
            // lookup start only for non-empty text.
            if (!TextUtils.isEmpty(buttonValue)) {
                binding.postalCodeView.setLoading(true);
                listener.fetchLocationByPostalCode(buttonValue.toString(), false);
            }
        }
    }

    public static PostalCodeSplashFragment newInstance(RequestPostalCodePopupSpec popupSpec) {
        // A null spec gives no fragment, so the spec stored in the arguments is never null when it
        // comes from here.
        if (popupSpec == null) {
            return null;
        }

        PostalCodeSplashFragment fragment = new PostalCodeSplashFragment();
        Bundle args = new Bundle();
        args.putParcelable("ArgumentPopupSpec", popupSpec);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // logShown runs after both dismiss() and onCancel, so whichever way the dialog closes, the
        // presenter is told.
        if (this.listener != null) {
            this.listener.logShown();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (this.listener != null) {
            this.listener.logShown();
        }
    }

    public void setListener(PickupLocationHandler.AddressPresenter listener) {
        this.listener = listener;
    }

    @Override
    public void onLocationSelected(String postalCode, boolean pickupAvailable) {
        // Only the postal code is put into the view; pickupAvailable does not change anything
        // here.
        binding.postalCodeView.setPostalCode(postalCode);
    }

    @Override
    public void onError(String error) {
        binding.postalCodeView.showLocationError(error);
    }

    @Override
    public void onAddressSaved(ShippingAddress address) {
        // Saving an address closes the dialog, and the overridden dismiss() then calls logShown.
        dismiss();
    }

    @Override
    protected boolean shouldAdjustForKeyboard() {
        return true;
    }

    /**
     * These three hooks all return true here; the layout code below reads them, so a subclass can
     * override them to hide parts or to shrink the dialog.
     */
    public boolean isClearButtonVisible() {
        return true;
    }

    public boolean isImageVisible() {
        return true;
    }

    public boolean isFullHeight() {
        return true;
    }

    @Override
    public int getDialogWidth() {
        // isFullHeight decides both dimensions: true gives MATCH_PARENT for width and height,
        // false falls back to the base sizes.
        return isFullHeight() ? ViewGroup.LayoutParams.MATCH_PARENT : super.getDialogWidth();
    }

    @Override
    public int getDialogHeight() {
        return isFullHeight() ? ViewGroup.LayoutParams.MATCH_PARENT : super.getDialogHeight();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Without arguments the dialog dismisses itself and returns no view, so the binding is
        // never created and the impression is not logged.
        if (arguments == null) {
            dismiss();
            return null;
        }
        EventTracker.EventName.IMPRESSION_REQUEST_POSTAL_CODE.log();
        popupSpec = arguments.getParcelable("ArgumentPopupSpec");
        // The binding is kept in a field because the location callbacks update
        // binding.postalCodeView after this method has returned.
        binding = RequestPostalCodeDialogFragmentBinding.inflate(LayoutInflater.from(getActivity()), viewGroup, true);
        binding.image.setImageUrl(popupSpec.getHeaderImageUrl());
        binding.image.setVisibility(isImageVisible() ? View.VISIBLE : View.GONE);
        // The spec's light-dismiss flag chooses between the two close drawables.
        binding.closeIcon.setImageResource(popupSpec.getLightDismissButton() ? R.drawable.actionbar_close_x : R.drawable.clear_textbox_12);
        binding.closeIcon.setVisibility(isClearButtonVisible() ? View.VISIBLE : View.GONE);
        binding.closeIcon.setOnClickListener(v -> PostalCodeSplashFragment.this.onDismissClicked(v));
        binding.postalCodeView.setTitle(popupSpec.getTitle());
        binding.postalCodeView.setLocationButtonOnClickListener(v -> onAllowLocationClicked(v));
        binding.postalCodeView.setSubmitButtonOnClickListener(v -> onSubmitPostalCodeClicked(v));
        return binding.getRoot();
    }
}
