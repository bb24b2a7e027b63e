/*
 * Shows the shipping address step of the mystery box flow: a redesigned address form, a Next
 * button, a back button and a no-thanks action. Next checks the form for missing fields. If any
 * are missing it logs an error; otherwise it passes the address and its verification details to
 * the SignupFreeGiftFragment reached through withMainFragment. No-thanks hands off to that same
 * fragment's onNoThanksClicked. The form is created in getContentView, and the form-using methods
 * depend on that having run.
 */
package com.dorrenia.wish.activity.signup.mysterybox;

import android.annotation.SuppressLint;
import android.view.View;

import com.dorrenia.wish.activity.signup.freegift.SignupFreeGiftFragment;
import com.dorrenia.wish.activity.signup.freegift.FreeGiftBaseFragment;
import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.shipping.ShippingAddressFormProvider;
import com.dorrenia.wish.activity.cart.shipping.ShippingAddressFormView;
import com.dorrenia.wish.activity.cart.shipping.ShippingAddressFormViewRedesign;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.analytics.EventTracker.EventName;
import com.dorrenia.wish.analytics.ErrorLogger;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.dialog.address.AddressVerificationInfoRequest;
import com.dorrenia.wish.dialog.address.AddressVerificationInfoResponse;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.model.MysteryBoxInfo;
import com.dorrenia.wish.util2.AssertUtil;
import com.dorrenia.wish.util2.SpanUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The suppression covers the lint rule that views need the standard Context constructors. This
 * view can only be built in code, with its fragment.
 */
@SuppressLint("ViewConstructor")
public class MysteryBoxShippingFragment extends MysteryBoxFreeGiftView implements ShippingAddressFormProvider {

    private ShippingAddressFormViewRedesign shippingForm;

    public MysteryBoxShippingFragment(FreeGiftBaseFragment freeGiftFragment) {
        super(freeGiftFragment);
    }

    @Override
    protected boolean shouldShowBackButton() {
        return true;
    }

    @Override
    public boolean onBackPressed() {
        EventTracker.logEvent(EventName.CLICK_MYSTERY_BOX_SHIPPING_BACK);
        // The back click is logged first, and the base class decides whether the press was
        // handled.
        return super.onBackPressed();
    }

    @Override
    protected CharSequence getTitleText() {
        // the mystery box's own offer names its shipping step; the signup gifts' offer names theirs
        MysteryBoxInfo mysteryBoxInfo = getFreeGiftFragment().getMysteryBoxInfo();
        // Without mystery box info, the title falls back to the free gift info, which must then be
        // non-null.
        return mysteryBoxInfo != null ? mysteryBoxInfo.getShippingTitle() : getFreeGiftFragment().getFreeGiftInfo().getShippingTitle();
    }

    @Override
    protected View getContentView() {
        // The impression is logged each time the content view is built, and a fresh form replaces
        // any earlier one.
        EventTracker.logEvent(EventName.IMPRESSION_MYSTERY_BOX_SHIPPING);
        shippingForm = new ShippingAddressFormViewRedesign(getContext());
        // Finishing entry in the form runs the same path as the Next button, so completing the
        // last field submits the address.
        shippingForm.setEntryCompletedCallback(this::onPrimaryAction);
        shippingForm.initForm();
        return shippingForm;
    }

    @Override
    protected CharSequence getButtonText() {
        return getContext().getString(R.string.next);
    }

    @Override
    protected void onPrimaryAction() {
        EventTracker.logEvent(EventName.CLICK_MYSTERY_BOX_SHIPPING_NEXT);
        EventTracker.logEvent(EventName.CLICK_MOBILE_NATIVE_SHIPPING_NEXT);
        // The form highlights the missing fields itself and returns their names. Those names go to
        // the error log under affected_fields, and nothing is submitted.
        final ArrayList<String> missingFields = shippingForm.highlightMissingFields();
        if (!missingFields.isEmpty()) {
            final HashMap<String, String> params = new HashMap<>();
            params.put("affected_fields", SpanUtils.joinWith(missingFields, ","));
            ErrorLogger.logError(ErrorLogger.Event.NATIVE_SAVE_SHIPPING_INFO, ErrorLogger.Type.MISSING_FIELDS, params);
            EventName.CLICK_MOBILE_NATIVE_SHIPPING_NEXT_FAILURE.log();
            EventName.IMPRESSION_MOBILE_FREE_GIFT_SHIPPING_ERROR_MODAL.log();
        } else {
            // Submission runs only when the presenter (a SignupFreeGiftFragment) is available
            // through withMainFragment.
            getFreeGiftFragment().withMainFragment((BaseActivity activity, SignupFreeGiftFragment fragment) -> {
                submitShippingAddress(activity, fragment);
            });
        }
    }

    private void submitShippingAddress(BaseActivity activity, SignupFreeGiftFragment fragment) {
        // The verification attempt count, the last verification event's value (null if there was
        // none) and the address id travel with the address. This gives the fragment the form's
        // verification history.
        AssertUtil.assertNotNull(activity);
        ShippingAddress shippingAddress = shippingForm.getEnteredShippingAddress();
        int verificationAttempts = shippingForm.getVerificationCount();
        AddressVerificationInfoResponse.AddressVerificationEvent addressVerificationEvent = shippingForm.getVerificationEvent();
        fragment.submitShippingAddress(shippingAddress,
                new AddressVerificationInfoRequest(verificationAttempts,
                        addressVerificationEvent == null ? null : addressVerificationEvent.getValue(),
                        shippingAddress.getId()));

        // The form is told that the address is saved as soon as the submission has been issued,
        // not after it succeeds.
        shippingForm.onAddressSaved(shippingAddress);
    }

    @Override
    protected void onSecondaryAction() {
        EventTracker.logEvent(EventName.CLICK_MYSTERY_BOX_SHIPPING_NO_THANKS);
        EventTracker.logEvent(EventName.IMPRESSION_MYSTERY_BOX_SHIPPING_CONFIRM_CLOSE_MODAL);
        // The no-thanks handling runs only once the main fragment is available.
        getFreeGiftFragment().withMainFragment((BaseActivity activity, SignupFreeGiftFragment fragment) -> {
            fragment.onNoThanksClicked();
        });
    }

    @Override
    public ShippingAddressFormView getShippingAddressFormView() {
        // Returns null until getContentView has created the form.
        return shippingForm;
    }
}
