/*
 * Lets a pickup screen find a pickup address from the device's current location or from a postal
 * code, and lets the user choose a location from a details screen or a map screen.
 * AddressPresenter does this work for the PickupLocationHandler it is given. Lookups run through
 * the activity's service fragment and share one success listener, which logs successEvent, passes
 * the address to onAddressSaved and passes the popup info to the optional ResultCallback. Failures
 * log failureEvent and go to onError. Screen picks first register a result listener on the
 * activity and then start the activity with the request code it returns. The companion shows a
 * bottom sheet saying pickup is not eligible.
 */
package com.dorrenia.wish.dialog.address

import android.app.Activity
import android.content.Intent
import android.location.Location
import com.dorrenia.home.R
import com.dorrenia.wish.activity.cart.shipping.WishBluePickupLocationDetailsActivity
import com.dorrenia.wish.activity.feed.blue.AppSettingsDialogFragment
import com.dorrenia.wish.activity.feed.blue.PermissionStatusManager
import com.dorrenia.wish.analytics.EventTracker.EventName
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.commerce.PickupLocationService
import com.dorrenia.wish.application.WishApplication
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.MainPresenter
import com.dorrenia.wish.data.model.PopupInfo
import com.dorrenia.wish.data.model.ShippingAddress
import com.dorrenia.wish.model.WishBluePickupLocation
import com.dorrenia.wish.dialog.bottomsheet.SuccessBottomSheet
import com.dorrenia.wish.util2.IntentUtils
import com.google.android.gms.tasks.OnSuccessListener

interface PickupLocationHandler {
    fun onAddressSaved(address: ShippingAddress?)

    fun onError(message: String?)

    fun onLocationSelected(locationId: String?, fromPostalCode: Boolean)

    /**
     * The four event names are logged at fixed points: locationEvent or postalCodeEvent when a
     * lookup starts, and successEvent or failureEvent when it ends. showCurrentLocation is passed
     * unchanged to both lookups.
     */
    class AddressPresenter(
        private val activity: BaseActivity,
        private val dialog: PickupLocationHandler,
        private val showCurrentLocation: Boolean,
        private val trackShown: Boolean,
        private val successEvent: EventName,
        private val failureEvent: EventName,
        private val postalCodeEvent: EventName,
        private val locationEvent: EventName,
        private val resultCallback: ResultCallback?,
    ) {
        fun logShown() {
            // Marks the activity as shown only when trackShown is set; otherwise the call does
            // nothing.
            if (trackShown) {
                activity.setVisibilityState(BaseActivity.VisibilityState.SHOWN)
            }
        }

        fun openLocationDetails(
            locationId: String,
            onResult: ((String?) -> Unit)?,
        ) {
            // An explicit intent for the details screen; the extras open the given store with
            // selection enabled and outside the post-purchase flow.
            val intent: Intent = Intent(WishApplication.getInstance(), WishBluePickupLocationDetailsActivity::class.java)
            intent.putExtra("ExtraStoreId", locationId)
            intent.putExtra("ExtraIsPostPurchase", false)
            intent.putExtra("ExtraEnableSelection", true)
            // The listener is registered before the launch because startActivityForResult needs
            // the request code that this registration returns.
            val requestCode =
                activity.addActivityResultListener(
                    object : BaseActivity.ActivityResultListener {
                        override fun onActivityResult(
                            baseActivity: BaseActivity,
                            requestCode: Int,
                            resultCode: Int,
                            intent: Intent?,
                        ) {
                            // Cancelled results and results without an intent are ignored;
                            // onResult also runs only when a pickup location was actually
                            // returned.
                            if (resultCode == Activity.RESULT_OK && intent != null) {
                                (IntentUtils.getParcelableExtra(intent, "ExtraSelectedPickupLocationId") as WishBluePickupLocation?)?.let { pickupLocation ->
                                    onResult?.invoke(pickupLocation.storeId)
                                }
                            }
                        }
                    },
                )
            activity.startActivityForResult(intent, requestCode)
        }

        fun startMapForResult(
            mapIntent: Intent,
            onResult: ((String?) -> Unit)?,
        ) {
            val requestCode =
                activity.addActivityResultListener(
                    object : BaseActivity.ActivityResultListener {
                        override fun onActivityResult(
                            baseActivity: BaseActivity,
                            requestCode: Int,
                            resultCode: Int,
                            intent: Intent?,
                        ) {
                            // Non-OK results and a missing intent skip onResult entirely.
                            if (resultCode == Activity.RESULT_OK && intent != null) {
                                // The callback also runs with null when no location came back
                                onResult?.invoke(
                                    intent
                                        .getParcelableExtra<WishBluePickupLocation>("ExtraSelectedPickupLocationId")
                                        ?.storeId,
                                )
                            }
                        }
                    },
                )
            // The caller supplies mapIntent; this method only adds the result handling.
            activity.startActivityForResult(mapIntent, requestCode)
        }

        fun requestCurrentLocation(dismissCallback: DismissCallback?) {
            // Logged before the location is fetched, so it counts each attempt whatever its
            // outcome.
            locationEvent.log()
            activity.fetchCurrentLocation(
                true,
                OnSuccessListener<Location> { location ->
                    if (location != null) {
                        // With a location fix, the coordinates go to a lookup whose success and
                        // failure handling match the postal-code path.
                        activity.getServiceFragment().requestLocationLookup(
                            location.latitude,
                            location.longitude,
                            true,
                            showCurrentLocation,
                            createListener(
                                dialog,
                                successEvent,
                                resultCallback,
                            ),
                            BaseApiService.ValueListener { errorMessage ->
                                failureEvent.log()
                                dialog.onError(errorMessage)
                            },
                        )
                    } else {
                        // A null location is reported as a permissions error, and no lookup is
                        // made.
                        dialog.onError(activity.getString(R.string.error_check_location_permissions))
                    }
                },
                object : MainPresenter.PopupQueueListener {
                    override fun onPermissionGranted() {}

                    override fun onPermissionDenied() {
                        // Runs before the check below, so that check reads the status captured
                        // after this request.
                        PermissionStatusManager.getInstance().capturePermissionAfter(activity)

                        val isLocationDenied = PermissionStatusManager.getInstance().isCurrentLocationDenied()

                        // If location is denied, the app-settings dialog is shown and
                        // dismissCallback fires when it closes; otherwise the denial is reported
                        // through onError and dismissCallback is never called.
                        if (isLocationDenied) {
                            // This local shadows the presenter's dialog property only inside this
                            // branch; dialog.onError in the else branch still reaches the
                            // PickupLocationHandler.
                            val dialog = AppSettingsDialogFragment<BaseActivity>()
                            dialog.setDismissListener(
                                object : AppSettingsDialogFragment.DismissListener {
                                    override fun onDismiss() {
                                        dismissCallback?.onDismissed()
                                    }
                                },
                            )

                            activity.showDialog(dialog)
                        } else {
                            dialog.onError(
                                activity.getString(R.string.error_check_location_permissions),
                            )
                        }
                    }
                },
            )
        }

        // fromPostalCode is not used on success or on failure.
        fun fetchLocationByPostalCode(
            postalCode: String,
            fromPostalCode: Boolean,
        ) {
            // Logged before the request, matching locationEvent in requestCurrentLocation.
            postalCodeEvent.log()
            // The postal code goes through requestSignupDialog with the same success listener that
            // the location lookup uses.
            activity.getServiceFragment().requestSignupDialog(
                postalCode,
                showCurrentLocation,
                createListener(
                    dialog,
                    successEvent,
                    resultCallback,
                ),
                BaseApiService.ValueListener { serverErrorMessage ->
                    failureEvent.log()
                    // On failure the server error message is reported through onError.
                    dialog.onError(serverErrorMessage)
                },
            )
        }

        // The parameters receive the same property values at both call sites. The order matters:
        // the event is logged, then the handler gets the address, and only after that does the
        // callback get the popup info.
        private fun createListener(
            dialog: PickupLocationHandler,
            successEvent: EventName,
            resultCallback: ResultCallback?,
        ): PickupLocationService.SuccessListener =
            object : PickupLocationService.SuccessListener {
                override fun onSuccess(address: ShippingAddress, popupInfo: PopupInfo) {
                    successEvent.log()
                    dialog.onAddressSaved(address)
                    resultCallback?.onResult(popupInfo)
                }
            }
    }

    /**
     * The companion is named, but showNotEligible can still be called as
     * PickupLocationHandler.showNotEligible.
     */
    companion object PickupNotEligibleDialog {
        fun showNotEligible(baseActivity: BaseActivity) {
            val successSheet = SuccessBottomSheet.create(baseActivity)
            successSheet.setTitleText(baseActivity.getString(R.string.pickup_not_eligible_title))
            successSheet.setSubtitleText(baseActivity.getString(R.string.pickup_not_eligible_message))
            // A success sheet is reused for a negative message, so its checkmark is hidden, and it
            // closes itself after the default delay.
            successSheet.hideCheckmark()
            successSheet.dismissAfterDefaultDelay()
            successSheet.show()
        }
    }

    /**
     * Receives the PopupInfo from each successful lookup, after onAddressSaved has run.
     */
    interface ResultCallback {
        fun onResult(address: PopupInfo)
    }

    /**
     * Called only when the app-settings dialog shown after a location permission denial is
     * dismissed.
     */
    interface DismissCallback {
        fun onDismissed()
    }
}
