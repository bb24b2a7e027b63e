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
import f.a.b.b
import f.a.b.c
import f.a.b.e_2
import f.a.b.k_2
import f.a.b.l
import f.a.b.m
import f.a.b.o.i_2

/**
 * Builds the 3DS challenge styling and drives the identify and challenge steps of an Adyen 3DS2
 * payment.
 */
object AdyenThreeDsHelper {

    /**
     * The colors are passed as hex strings resolved from the app theme, so the challenge screen
     * follows app resources rather than fixed values.
     */
    fun createUiCustomization(context: Context): i_2 {
        val buttonCustomization = f.a.b.o.a_2().apply {
            k(ColorUtils.colorToHex(context, R.color.main_primary))
            h(ColorUtils.colorToHex(context, R.color.white))
            l(context.resources.getDimensionPixelOffset(R.dimen.corner_radius))
        }

        // This matches the primary button style except for its red color. It is applied only to
        // CANCEL so that action stands apart.
        val cancelButtonCustomization = f.a.b.o.a_2().apply {
            k(ColorUtils.colorToHex(context, R.color.red))
            h(ColorUtils.colorToHex(context, R.color.white))
            l(context.resources.getDimensionPixelOffset(R.dimen.corner_radius))
        }

        return i_2().apply {
            j(ColorUtils.colorToHex(context, R.color.main_primary))
            l(ColorUtils.colorToHex(context, R.color.main_primary))
            n(ColorUtils.colorToHex(context, R.color.main_primary))
            o(ColorUtils.colorToHex(context, R.color.gray1))
            m(f.a.b.o.d_2().apply {
                o(ColorUtils.colorToHex(context, R.color.gray1))
                h(ColorUtils.colorToHex(context, R.color.gray2))
                p(ColorUtils.colorToHex(context, R.color.gray1))
            })
            // The same button style object is reused for every non-cancel button type. Changing it
            // changes all four.
            k(buttonCustomization, i_2.a_2.VERIFY)
            k(buttonCustomization, i_2.a_2.CONTINUE)
            k(buttonCustomization, i_2.a_2.NEXT)
            k(buttonCustomization, i_2.a_2.RESEND)
            k(cancelButtonCustomization, i_2.a_2.CANCEL)
        }
    }

    /**
     * This runs once the host fragment is ready, because the challenge needs a live activity to
     * display on.
     */
    private class ChallengeResultCallback<A : BaseActivity?>(
        private val transaction: m,
        private val bundle: f.a.b.p.a_2,
        private val addChallengeInfoService: AddChallengeInfo,
        private val challengeShopperResponse: AdyenChallengeShopperResponse,
        private val threeDSToken: String,
        private val successCallback: ApiService.SuccessCallback,
        private val failureCallback: ApiService.FailureCallback
    ) : BaseWishFragment.WishCallback<A> {
        override fun onReady(activity: A) {
            // The trailing 5 is passed through unchanged to the transaction call.
            transaction.e(activity, bundle, TransactionEventListener(), 5)
        }

        /**
         * Every outcome ends in releaseTransaction, whether it reports success or failure, so the
         * transaction is never left open after an event.
         */
        private inner class TransactionEventListener : b {

            /**
             * Cancel, timeout, runtime error and protocol error all reach the failure callback
             * with null, 0, null. Callers cannot tell these cases apart from the arguments alone.
             */
            override fun b() {
                CrashReporter.reportException(Exception("Adyen Transaction was Cancelled"))
                failureCallback.onFailure(null, 0, null)
                releaseTransaction(transaction)
            }

            override fun c() {
                CrashReporter.reportException(Exception("Adyen Transaction Timedout"))
                failureCallback.onFailure(null, 0, null)
                releaseTransaction(transaction)
            }

            override fun d(runtimeErrorEvent: k_2) {
                CrashReporter.reportException(Exception("The Transaction Runtime Error"))
                failureCallback.onFailure(null, 0, null)
                releaseTransaction(transaction)
            }

            /**
             * Only completion forwards the result to the server. The outcome is decided by the
             * submitChallengeInfo callbacks, not here.
             */
            override fun f(completionEvent: c) {
                val transactionId = challengeShopperResponse.transactionId
                val transactionStatus = completionEvent.a()
                addChallengeInfoService.submitChallengeInfo(transactionId, transactionStatus, threeDSToken, successCallback, failureCallback)
                // The release happens right after submitChallengeInfo is started, without waiting
                // for its callbacks, so those callbacks must not rely on this transaction.
                releaseTransaction(transaction)
            }

            override fun g(protocolErrorEvent: e_2) {
                CrashReporter.reportException(Exception("The Transaction Protocol Error"))
                failureCallback.onFailure(null, 0, null)
                releaseTransaction(transaction)
            }
        }
    }

    /**
     * Collects device data from a new transaction and sends it to the server. The same transaction
     * is handed on so a later challenge can reuse it.
     */
    @JvmStatic
    fun startIdentifyShopper(
        serviceFragment: PlaceOrderHost<*>, identifyShopperResponse: AdyenIdentifyShopperResponse,
        adyenAddDeviceInfoService: AddDeviceInfoService,
        successCallback: ApiService.SuccessCallback, challengeSuccessCallback: ApiService.ActionCallback,
        failureCallback: ApiService.FailureCallback
    ) {
        // Without the token, the method returns after reporting a crash. None of the callbacks is
        // invoked, so the caller gets no completion signal.
        if (identifyShopperResponse.threeDs2Token == null) {
            CrashReporter.reportException(Exception("ThreeDs2 Token missing in identify "))
            return
        }
        val argumentBundle = f.a.b.q.a_2.a_3(
            identifyShopperResponse.directoryServerId,
            identifyShopperResponse.threeDs2PublicKey
        ).a()
        // Initialization waits for the host to be ready, but createTransaction below runs straight
        // away. That call does not wait for this callback.
        @Suppress("UNCHECKED_CAST")
        (serviceFragment as PlaceOrderHost<BaseActivity>).runWhenReady(object : BaseWishFragment.WishCallback<BaseActivity> {
            override fun onReady(activity: BaseActivity) {
                l.a_5.a(activity, argumentBundle, null,
                    createUiCustomization(activity))
            }
        })
        val transaction = l.a_5.createTransaction(null, null)
        val authenticationRequestParameters = transaction.authenticationRequestParameters
        val transactionId = identifyShopperResponse.transactionId
        val deviceData = authenticationRequestParameters.d()
        val directoryServerId = authenticationRequestParameters.e()
        val sdkTransId = authenticationRequestParameters.b()
        val sdkReferenceNumber = authenticationRequestParameters.a()
        val sdkPublicKey = authenticationRequestParameters.f()
        val token = identifyShopperResponse.threeDs2Token
        adyenAddDeviceInfoService.submitDeviceInfo(
            transactionId, deviceData,
            directoryServerId, sdkTransId, sdkReferenceNumber, sdkPublicKey,
            token, transaction, successCallback, challengeSuccessCallback, failureCallback
        )
    }

    /**
     * Expects the transaction object passed on from startIdentifyShopper, along with the token
     * from that step.
     */
    @JvmStatic
    fun startChallenge(
        serviceFragment: PlaceOrderHost<*>, challengeShopperResponse: AdyenChallengeShopperResponse,
        addChallengeInfoService: AddChallengeInfo, transaction: m,
        threeDSToken: String,
        successCallback: ApiService.SuccessCallback, failureCallback: ApiService.FailureCallback
    ) {
        // All four challenge fields are required. If any is null, nothing is started and no
        // callback fires, the same as the missing-token case above.
        if (challengeShopperResponse.serverTransId == null || challengeShopperResponse.acsReferNum == null ||
            challengeShopperResponse.acsTransId == null || challengeShopperResponse.acsSignedContent == null
        ) {
            CrashReporter.reportException(Exception("Challenge response missing params"))
            return
        }
        val bundle = f.a.b.p.a_2()
        bundle.d(challengeShopperResponse.serverTransId)
        bundle.g(challengeShopperResponse.acsTransId)
        bundle.e(challengeShopperResponse.acsReferNum)
        bundle.f(challengeShopperResponse.acsSignedContent)
        serviceFragment.runWhenReady(
            ChallengeResultCallback(
                transaction, bundle, addChallengeInfoService, challengeShopperResponse,
                threeDSToken, successCallback, failureCallback
            )
        )
    }

    /**
     * The transaction is closed before the application-level cleanup call. That call uses the
     * application context so it does not depend on the activity that showed the challenge.
     */
    private fun releaseTransaction(transaction: m) {
        transaction.close()
        l.a_5.b(WishApplication.getInstance())
    }
}
