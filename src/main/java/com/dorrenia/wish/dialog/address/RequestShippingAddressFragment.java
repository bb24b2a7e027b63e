/*
 * Form fragment in which the user enters a shipping address. It prefills the profile's saved
 * address and checks required fields before handing the address to the presenter,
 * ShippingAddressServiceFragment, through withMainFragment. The presenter calls back into
 * prepareForVerification, isFieldValid, getVerificationCount, applyVerificationResult and
 * showSuccessAndFinish, so those methods must keep their meaning. After a successful save the form
 * is hidden and the host is finished after a short delay.
 */
package com.dorrenia.wish.dialog.address;

import android.view.View;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.analytics.ErrorLogger;
import com.dorrenia.wish.logging.CrashReporter;
import com.dorrenia.wish.data.datacenter.ProfileDataCenter;
import com.dorrenia.wish.data.model.RequestShippingAddressSpec;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.auth.BaseBindingFragment;
import com.dorrenia.wish.databinding.ShippingAddressFormBinding;
import com.dorrenia.wish.util2.AssertUtil;
import com.dorrenia.wish.util2.SpanUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class RequestShippingAddressFragment extends BaseBindingFragment<RequestShippingAddressSplashActivity, ShippingAddressFormBinding> {

    private void onCloseClicked(View v) {
        // The host is finished only once it is available, through runWhenReady.
        runWhenReady(activity -> {
            activity.finish();
        });
    }

    private void onNextClicked(View v) {
        // The Next path waits until both the host and the presenter can be reached, then submits
        // the form.
        this.<RequestShippingAddressSplashActivity, ShippingAddressServiceFragment>withMainFragment((activity, fragment) -> {
            submitAddressFromActivity(activity, fragment);
        });
    }

    private void submitAddressFromActivity(RequestShippingAddressSplashActivity activity, ShippingAddressServiceFragment fragment) {
        submitShippingAddress();
    }

    private void finishActivity() {
        runWhenReady(activity -> {
            activity.finish();
        });
    }

    public void prepareForVerification() {
        getBinding().addressForm.resetVerification();
    }

    public boolean isFieldValid(String message, int errorCode) {
        // Returns whether the form could show the server error on a field; the presenter falls
        // back to a popup when this is false.
        return getBinding().addressForm.showServerFieldErrors(message, errorCode);
    }

    public int getVerificationCount() {
        return getBinding().addressForm.getVerificationCount();
    }

    @Override
    public void restoreImages() {
        ShippingAddressFormBinding binding = getBinding();
        // Each image view is null-checked, so the binding may lack one of them and these hooks
        // still work.
        if (binding.firstImage != null) {
            binding.firstImage.restoreImages();
        }
        if (binding.secondImage != null) {
            binding.secondImage.restoreImages();
        }
    }

    @Override
    public void releaseImages() {
        ShippingAddressFormBinding binding = getBinding();
        if (binding.firstImage != null) {
            binding.firstImage.releaseImages();
        }
        if (binding.secondImage != null) {
            binding.secondImage.releaseImages();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.request_shipping_address_fragment;
    }

    @Override
    protected void onBindingCreated(ShippingAddressFormBinding binding) {
        // The form is set up and reset before the profile's saved address, if any, is prefilled.
        binding.addressForm.initForm();
        binding.addressForm.reset();
        // The address is prefilled only when the profile already holds one; otherwise the form
        // stays empty after reset.
        if (ProfileDataCenter.getInstance().getShippingAddress() != null) {
            binding.addressForm.populateAddress(ProfileDataCenter.getInstance().getShippingAddress());
        }
        // Finishing the entry runs the same submit as the Next click.
        binding.addressForm.setEntryCompletedCallback(() -> submitShippingAddress());

        View.OnClickListener closeListener = v -> onCloseClicked(v);
        // The same close handler is shared by three views, so tapping any of them finishes the
        // host.
        binding.secondImage.setOnClickListener(closeListener);
        binding.firstText.setOnClickListener(closeListener);
        binding.rootLayout.setOnClickListener(closeListener);
        binding.titleText.setOnClickListener((v) -> onNextClicked(v));
        runWhenReady(activity -> {
            RequestShippingAddressSpec spec = activity.getSpec();
            // If the host has no spec, the title is left unset and the missing spec is reported
            // instead of stopping the screen.
            if (spec != null) {
                binding.secondText.setText(spec.getTitle());
            } else {
                CrashReporter.INSTANCE.reportException(new Exception("missing request shipping address spec"));
            }
        });

        EventTracker.logEvent(EventTracker.EventName.IMPRESSION_REQUEST_SHIPPING_ADDRESS);
    }

    public void submitShippingAddress() {
        ShippingAddressFormBinding binding = getBinding();
        // Both click events are logged before validation, so every attempt is counted whether or
        // not it passes.
        ArrayList<String> missingFields = binding.addressForm.highlightMissingFields();
        EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_NATIVE_SHIPPING_NEXT);
        EventTracker.logEvent(EventTracker.EventName.CLICK_SUBMIT_REQUEST_SHIPPING_ADDRESS);
        if (!missingFields.isEmpty()) {
            HashMap<String, String> extraInfo = new HashMap<>();
            // The names of the missing fields are joined with commas into a single value for the
            // error log.
            extraInfo.put("affected_fields", SpanUtils.joinWith(missingFields, ","));
            ErrorLogger.logError(ErrorLogger.Event.NATIVE_SAVE_SHIPPING_INFO, ErrorLogger.Type.MISSING_FIELDS, extraInfo);
            EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_NATIVE_SHIPPING_NEXT_FAILURE);
            EventTracker.logEvent(EventTracker.EventName.CLICK_SUBMIT_REQUEST_SHIPPING_ADDRESS_FAILURE);
            // The error popup is shown through the presenter, not by this fragment.
            this.<RequestShippingAddressSplashActivity, ShippingAddressServiceFragment>withMainFragment((w, e) -> e.showErrorPopup(w.getString(R.string.please_provide_information_in_all_required_fields)));
        } else {
            this.<RequestShippingAddressSplashActivity, ShippingAddressServiceFragment>withMainFragment((activity, fragment) -> {
                AssertUtil.hideKeyboardForActivity(activity);
                EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_NATIVE_SAVE_EDITED_ADDRESS);
                ShippingAddress shippingAddress = binding.addressForm.getEnteredShippingAddress();
                int verificationCount = binding.addressForm.getVerificationCount();
                AddressVerificationInfoResponse.AddressVerificationEvent verificationEvent = binding.addressForm.getVerificationEvent();
                // The request carries the form's verification count, the event value (or null when
                // there is no event) and the address id; the presenter then sends the address for
                // verification.
                fragment.onSuggestedShippingInfo(shippingAddress, new AddressVerificationInfoRequest(verificationCount,
                        verificationEvent != null ? Integer.valueOf(verificationEvent.getValue()) : null, shippingAddress.getId()));
                // The form is told about the save right after the hand-off, before any server
                // result comes back.
                binding.addressForm.onAddressSaved(shippingAddress);
            });
        }
    }

    public void applyVerificationResult(ShippingAddress verifiedAddress, AddressVerificationInfoResponse verificationInfoResponse) {
        ShippingAddressFormBinding binding = getBinding();
        binding.addressForm.setSoftErrors(verifiedAddress, verificationInfoResponse);
    }

    public void showSuccessAndFinish() {
        ShippingAddressFormBinding binding = getBinding();
        // The form is hidden and rootLayout is shown as the success view. The host finishes 1500
        // ms later, or earlier if rootLayout is tapped, since it also has the close handler.
        binding.scrollView.setVisibility(View.GONE);
        binding.rootLayout.setVisibility(View.VISIBLE);
        getMainHandler().postDelayed(() -> finishActivity(), 1500L);
    }
}
