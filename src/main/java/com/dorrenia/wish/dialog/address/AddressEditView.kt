/*
 * Turns an address verification response into a dialog. handleVerificationInfo builds an edit
 * dialog for SUGGEST or a review dialog for REQUIRE_REVIEW, calls prepareForVerification on the
 * fragment and then queues a VerificationResultAction that shows the dialog once the activity is
 * ready. The fragment must itself implement AddressEditView, because it is handed to the dialog
 * factories in that role. ShippingReviewTracker compares a stored original address with the
 * submitted one and logs whether a required review was submitted with or without changes.
 */
package com.dorrenia.wish.dialog.address

import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.analytics.EventTracker.EventName
import com.dorrenia.wish.auth.MainPresenter
import com.dorrenia.wish.data.model.ShippingAddress
import com.dorrenia.wish.dialog.address.AddressVerificationInfoResponse.AddressVerificationEvent
import com.dorrenia.wish.dialog.address.AddressVerificationInfoResponse.AddressCorrectionType

interface AddressEditView {
    fun onSuggestedShippingInfo(
        suggestedInfo: ShippingAddress,
        request: AddressVerificationInfoRequest,
    )

    fun onVerifiedShippingInfo(
        shippingInfo: ShippingAddress,
        verificationInfoResponse: AddressVerificationInfoResponse,
    )

    fun prepareForVerification()

    fun handleVerificationInfo(
        serviceFragment: MainPresenter<*>,
        verificationInfoResponse: AddressVerificationInfoResponse,
    ): Boolean {
        // A fragment that is not also an AddressEditView cannot back either dialog, so nothing is
        // built and the method reports false.
        if (serviceFragment !is AddressEditView) {
            return false
        }

        val verificationDialog =
            when (verificationInfoResponse.correctionType) {
                AddressCorrectionType.SUGGEST ->
                    AddressVerificationDialogBase.newEditAddressDialog(
                        verificationInfoResponse,
                        serviceFragment as AddressEditView,
                    )

                AddressCorrectionType.REQUIRE_REVIEW ->
                    AddressVerificationDialogBase.newReviewAddressDialog(
                        verificationInfoResponse,
                        serviceFragment as AddressEditView,
                    )

                else -> null
            }

        // Only a built dialog leads to preparation and queuing; every other correction type skips
        // both and ends in false.
        verificationDialog?.let { dialog ->
            serviceFragment.prepareForVerification()
            // VerificationResultAction shows the dialog from its onReady callback, and returning
            // true tells the caller that a dialog was queued.
            serviceFragment.runWhenReady(VerificationResultAction(dialog))
            return true
        }

        return false
    }

    /**
     * Holds the address as it stood before review; when it is null, trackReviewSubmit logs nothing
     * at all.
     */
    class ShippingReviewTracker(private var originalShippingInfo: ShippingAddress?) {
        fun trackReviewSubmit(
            verificationEvent: AddressVerificationEvent?,
            shippingInfo: ShippingAddress,
        ) {
            originalShippingInfo?.let { originalInfo ->
                verificationEvent?.let { verificationEvent ->
                    when (verificationEvent) {
                        // Only this event logs anything; a null event or any other event is
                        // silently ignored.
                        AddressVerificationEvent.RECEIVE_REQUIRE_REVIEW_EDIT -> {
                            // Relies on ShippingAddress equality, so submitting the address
                            // untouched logs NO_CHANGES and any differing field logs WITH_CHANGES.
                            if (originalInfo == shippingInfo) {
                                EventTracker.logEvent(
                                    EventName.CLICK_SUBMIT_REVIEW_ADDRESS_NO_CHANGES,
                                )
                            } else {
                                EventTracker.logEvent(
                                    EventName.CLICK_SUBMIT_REVIEW_ADDRESS_WITH_CHANGES,
                                )
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
