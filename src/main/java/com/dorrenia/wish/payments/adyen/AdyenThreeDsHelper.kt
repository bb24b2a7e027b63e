/*
 * Runs the phone side of a 3-D Secure 2 card check while an order is placed. startIdentifyShopper
 * waits for the host and sets up the shared ThreeDS2Service with the directory server id, the
 * public key and the app's colors. It then creates a transaction and sends that transaction's
 * device data and SDK ids to the device-info service. startChallenge fills ChallengeParameters
 * from the challenge response and runs the challenge once the host is ready. A completed challenge
 * goes to the challenge-info service, and any other outcome is reported and sent to the failure
 * callback. Only startIdentifyShopper initializes the service, so it must come before a challenge,
 * and every challenge outcome closes the transaction and cleans the service up.
 */
package com.dorrenia.wish.payments.adyen

import android.content.Context
import com.dorrenia.home.R
import com.dorrenia.wish.api.service.commerce.AddChallengeInfo
import com.dorrenia.wish.api.service.commerce.IdentifyShopperService as AddDeviceInfoService
import com.dorrenia.wish.api.service.commerce.PlaceOrderService as ApiService
import com.dorrenia.wish.application.WishApplication
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseWishFragment
import com.dorrenia.wish.cart.placeorder.PlaceOrderHost
import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.model.AdyenChallengeShopperResponse
import com.dorrenia.wish.model.AdyenIdentifyShopperResponse
import com.dorrenia.wish.util2.ColorUtils
import f.a.b.ChallengeStatusReceiver
import f.a.b.CompletionEvent
import f.a.b.ProtocolErrorEvent
import f.a.b.RuntimeErrorEvent
import f.a.b.ThreeDS2Service
import f.a.b.Transaction
import f.a.b.o.ButtonCustomization
import f.a.b.o.TextBoxCustomization
import f.a.b.o.UiCustomization
import f.a.b.p.ChallengeParameters
import f.a.b.q.ConfigParameters

object AdyenThreeDsHelper {

    /**
     * Builds the challenge screen's look from app color resources, each passed through
     * ColorUtils.colorToHex. Two button styles share the same corner radius and differ only in
     * background color.
     */
    fun createUiCustomization(context: Context): UiCustomization {
        val buttonCustomization = ButtonCustomization().apply {
            setBackgroundColor(ColorUtils.colorToHex(context, R.color.main_primary))
            setTextColor(ColorUtils.colorToHex(context, R.color.white))
            setCornerRadius(context.resources.getDimensionPixelOffset(R.dimen.corner_radius))
        }

        val cancelButtonCustomization = ButtonCustomization().apply {
            setBackgroundColor(ColorUtils.colorToHex(context, R.color.red))
            setTextColor(ColorUtils.colorToHex(context, R.color.white))
            setCornerRadius(context.resources.getDimensionPixelOffset(R.dimen.corner_radius))
        }

        return UiCustomization().apply {
            setToolbarBackgroundColor(ColorUtils.colorToHex(context, R.color.main_primary))
            setStatusBarColor(ColorUtils.colorToHex(context, R.color.main_primary))
            setTintColor(ColorUtils.colorToHex(context, R.color.main_primary))
            setDividerColor(ColorUtils.colorToHex(context, R.color.gray1))
            setTextBoxCustomization(TextBoxCustomization().apply {
                setBorderColor(ColorUtils.colorToHex(context, R.color.gray1))
                setTextColor(ColorUtils.colorToHex(context, R.color.gray2))
                setHintColor(ColorUtils.colorToHex(context, R.color.gray1))
            })
            // One ButtonCustomization object is reused for the verify, continue, next and resend
            // buttons, so a change to it changes all four; only cancel gets the red style.
            setButtonCustomization(buttonCustomization, UiCustomization.ButtonType.VERIFY)
            setButtonCustomization(buttonCustomization, UiCustomization.ButtonType.CONTINUE)
            setButtonCustomization(buttonCustomization, UiCustomization.ButtonType.NEXT)
            setButtonCustomization(buttonCustomization, UiCustomization.ButtonType.RESEND)
            setButtonCustomization(cancelButtonCustomization, UiCustomization.ButtonType.CANCEL)
        }
    }

    /**
     * Holds everything one challenge needs until the host is ready, then runs it and routes its
     * outcome. The challenge response is kept so that its transactionId can be sent back with the
     * result.
     */
    private class ChallengeResultCallback<A : BaseActivity?>(
        private val transaction: Transaction,
        private val bundle: ChallengeParameters,
        private val addChallengeInfoService: AddChallengeInfo,
        private val challengeShopperResponse: AdyenChallengeShopperResponse,
        private val threeDSToken: String,
        private val successCallback: ApiService.SuccessCallback,
        private val failureCallback: ApiService.FailureCallback
    ) : BaseWishFragment.WishCallback<A> {
        override fun onReady(activity: A) {
            // The challenge is started with the ready activity, and the inner listener below
            // receives its outcome.
            transaction.doChallenge(activity, bundle, TransactionEventListener(), 5)
        }

        private inner class TransactionEventListener : ChallengeStatusReceiver {

            /**
             * Cancel, timeout, runtime error and protocol error all take the same path: report,
             * call failureCallback with (null, 0, null), then release the transaction.
             */
            override fun cancelled() {
                CrashReporter.reportException(Exception("Adyen Transaction was Cancelled"))
                failureCallback.onFailure(null, 0, null)
                releaseTransaction(transaction)
            }

            override fun timedout() {
                CrashReporter.reportException(Exception("Adyen Transaction Timedout"))
                failureCallback.onFailure(null, 0, null)
                releaseTransaction(transaction)
            }

            override fun runtimeError(runtimeErrorEvent: RuntimeErrorEvent) {
                CrashReporter.reportException(Exception("The Transaction Runtime Error"))
                failureCallback.onFailure(null, 0, null)
                releaseTransaction(transaction)
            }

            /**
             * Only this outcome reaches the server. The response's transactionId and the SDK's
             * status are submitted with the token, and the transaction is released right after the
             * submit call returns.
             */
            override fun completed(completionEvent: CompletionEvent) {
                val transactionId = challengeShopperResponse.transactionId
                val transactionStatus = completionEvent.transactionStatus
                addChallengeInfoService.submitChallengeInfo(transactionId, transactionStatus, threeDSToken, successCallback, failureCallback)
                releaseTransaction(transaction)
            }

            override fun protocolError(protocolErrorEvent: ProtocolErrorEvent) {
                CrashReporter.reportException(Exception("The Transaction Protocol Error"))
                failureCallback.onFailure(null, 0, null)
                releaseTransaction(transaction)
            }
        }
    }

    @JvmStatic
    fun startIdentifyShopper(
        serviceFragment: PlaceOrderHost<*>, identifyShopperResponse: AdyenIdentifyShopperResponse,
        adyenAddDeviceInfoService: AddDeviceInfoService,
        successCallback: ApiService.SuccessCallback, challengeSuccessCallback: ApiService.ActionCallback,
        failureCallback: ApiService.FailureCallback
    ) {
        // Without a token the method reports and returns without calling any of the three
        // callbacks, and no transaction is created.
        if (identifyShopperResponse.threeDs2Token == null) {
            CrashReporter.reportException(Exception("ThreeDs2 Token missing in identify "))
            return
        }
        // The config is built outside the callback from the identify response's directory server
        // id and public key, and is then used at initialization.
        val argumentBundle = ConfigParameters.Builder(
            identifyShopperResponse.directoryServerId,
            identifyShopperResponse.threeDs2PublicKey
        ).build()
        // Initialization waits for the host to be ready, and the transaction is created only after
        // it, as the service creates none before it is initialized.
        @Suppress("UNCHECKED_CAST")
        (serviceFragment as PlaceOrderHost<BaseActivity>).runWhenReady(object : BaseWishFragment.WishCallback<BaseActivity> {
            override fun onReady(activity: BaseActivity) {
                ThreeDS2Service.INSTANCE.initialize(activity, argumentBundle, null,
                    createUiCustomization(activity))
                // Both arguments are null here; the transaction supplies the authentication
                // request parameters read below.
                val transaction = ThreeDS2Service.INSTANCE.createTransaction(null, null)
                val authenticationRequestParameters = transaction.authenticationRequestParameters
                val transactionId = identifyShopperResponse.transactionId
                val deviceData = authenticationRequestParameters.deviceData
                val directoryServerId = authenticationRequestParameters.directoryServerId
                val sdkTransId = authenticationRequestParameters.sdkTransactionId
                val sdkReferenceNumber = authenticationRequestParameters.sdkReferenceNumber
                val sdkPublicKey = authenticationRequestParameters.sdkEphemeralPublicKey
                val token = identifyShopperResponse.threeDs2Token
                // The transaction itself is handed on along with the three callbacks, so a later
                // challenge stage can receive this same transaction.
                adyenAddDeviceInfoService.submitDeviceInfo(
                    transactionId, deviceData,
                    directoryServerId, sdkTransId, sdkReferenceNumber, sdkPublicKey,
                    token, transaction, successCallback, challengeSuccessCallback, failureCallback
                )
            }
        })
    }

    @JvmStatic
    fun startChallenge(
        serviceFragment: PlaceOrderHost<*>, challengeShopperResponse: AdyenChallengeShopperResponse,
        addChallengeInfoService: AddChallengeInfo, transaction: Transaction,
        threeDSToken: String,
        successCallback: ApiService.SuccessCallback, failureCallback: ApiService.FailureCallback
    ) {
        // All four ACS and server fields are required; if any is null the method reports and
        // returns without a challenge or any callback.
        if (challengeShopperResponse.serverTransId == null || challengeShopperResponse.acsReferNum == null ||
            challengeShopperResponse.acsTransId == null || challengeShopperResponse.acsSignedContent == null
        ) {
            CrashReporter.reportException(Exception("Challenge response missing params"))
            return
        }
        // Copies the challenge response's ids and signed content into the parameters that
        // doChallenge receives.
        val bundle = ChallengeParameters()
        bundle.threeDSServerTransactionId = challengeShopperResponse.serverTransId
        bundle.acsTransactionId = challengeShopperResponse.acsTransId
        bundle.acsRefNumber = challengeShopperResponse.acsReferNum
        bundle.acsSignedContent = challengeShopperResponse.acsSignedContent
        // The challenge runs only when the host says it is ready, so it starts with a live
        // activity.
        serviceFragment.runWhenReady(
            ChallengeResultCallback(
                transaction, bundle, addChallengeInfoService, challengeShopperResponse,
                threeDSToken, successCallback, failureCallback
            )
        )
    }

    /**
     * Closes the transaction and then cleans up the shared service with the application context
     * rather than an activity. After this, a new flow needs startIdentifyShopper to initialize the
     * service again.
     */
    private fun releaseTransaction(transaction: Transaction) {
        transaction.close()
        ThreeDS2Service.INSTANCE.cleanup(WishApplication.getInstance())
    }
}
