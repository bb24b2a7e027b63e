package com.dorrenia.wish.activity.webview.plaid

import android.content.Intent
import android.net.Uri
import android.webkit.WebSettings
import android.webkit.WebView
import com.dorrenia.home.R
import com.dorrenia.wish.activity.webview.AuthWebViewClient
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.application.WishApplication
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseBindingFragment
import com.dorrenia.wish.auth.BaseWishFragment.MainFragmentCallback
import com.dorrenia.wish.auth.BaseWishFragment.WishCallback
import com.dorrenia.wish.model.AchBillingInfo
import com.dorrenia.wish.data.datacenter.ConfigDataCenter
import com.dorrenia.wish.databinding.WebViewBinding
import com.dorrenia.wish.http.ServerConfig
import com.dorrenia.wish.util.hide
import com.dorrenia.wish.util.parseQueryParams
import com.dorrenia.wish.util.show

class PlaidWebViewFragment : BaseBindingFragment<PlaidWebViewActivity, WebViewBinding>() {
    private lateinit var linkInitializationUrl: Uri
    override fun getLayoutId(): Int {
        return R.layout.plaid_webview_layout
    }

    override fun onBindingCreated(binding: WebViewBinding) {
        this.binding = binding
        setUpWebView()
    }

    /**
     * Used for outcomes with no payload; the WebView is destroyed at once, while setting the
     * result and finishing wait for runWhenReady.
     */
    private fun finishWithResultCode(resultCode: Int) {
        binding.plaidWebview.destroy()
        runWhenReady(WishCallback<PlaidWebViewActivity> { baseActivity ->
            binding.touchView.hide()
            val returnIntent = Intent()
            baseActivity.setResult(resultCode, returnIntent)
            baseActivity.finish()
        })
    }

    /**
     * Base URL and key come from the payment processor config, env follows the server's sandbox
     * flag, and accountSubtypes is a JSON object limiting selection to depository checking
     * accounts.
     */
    private fun buildLinkUrl(): Uri {
        val plaidBaseUrl = ConfigDataCenter.getInstance().paymentProcessorData.url
        return Uri.parse(plaidBaseUrl)
            .buildUpon()
            .appendQueryParameter("isWebview", "true")
            .appendQueryParameter("isMobile", "true")
            .appendQueryParameter("key", ConfigDataCenter.getInstance().paymentProcessorData.key)
            .appendQueryParameter("product", "auth")
            .appendQueryParameter("apiVersion", "v2")
            .appendQueryParameter("env", if (ServerConfig.getInstance().isSandbox) "sandbox" else "production")
            .appendQueryParameter("clientName", WishApplication.getAppName())
            .appendQueryParameter("selectAccount", "true")
            .appendQueryParameter("accountSubtypes", "{\n   \"depository\":[\n      \"checking\"\n   ]\n}")
            .build()
    }

    private fun setUpWebView() {
        linkInitializationUrl = buildLinkUrl()
        val webViewSettings = binding.plaidWebview.settings
        // Caching is turned off, so every launch requests the link page from the network rather
        // than reusing a stored copy.
        webViewSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webViewSettings.javaScriptEnabled = true
        binding.plaidWebview.loadUrl(linkInitializationUrl.toString())
        binding.plaidWebview.webViewClient = object : AuthWebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                return handleUrlLoading(view, url)
            }
        }
    }

    /**
     * Backing out counts as a cancel, the same code 3 that a Plaid exit event produces.
     */
    override fun onBackPressed(): Boolean {
        finishWithResultCode(3)
        return false
    }

    /**
     * A null billing info is reported as an error with the generic ACH payment message rather than
     * as a success.
     */
    fun onBillingInfoReceived(billingInfo: AchBillingInfo?) {
        if (billingInfo == null) {
            finishWithError(getString(R.string.ach_payment_error))
            return
        }
        runWhenReady(WishCallback<PlaidWebViewActivity> { baseActivity ->
            binding.touchView.hide()
            val returnIntent = Intent()
            returnIntent.putExtra("UserBillingInfo", billingInfo)
            baseActivity.setResult(1, returnIntent)
            baseActivity.finish()
        })
    }

    fun finishWithError(message: String?) {
        runWhenReady(WishCallback<PlaidWebViewActivity> { baseActivity ->
            binding.touchView.hide()
            val returnIntent = Intent()
            returnIntent.putExtra("ErrorMessage", message)
            baseActivity.setResult(2, returnIntent)
            baseActivity.finish()
        })
    }

    /**
     * Missing or blank values end the flow with code 2 and no error message; the success event is
     * logged and the token submitted only when both are present.
     */
    fun handlePlaidSuccess(publicToken: String?, accountId: String?) {
        if (publicToken.isNullOrBlank() || accountId.isNullOrBlank()) {
            finishWithResultCode(2)
        } else {
            EventTracker.EventName.CLICK_MOBILE_NATIVE_PLAID_SUCCESS_EVENT.log()
            submitPlaidToken(publicToken, accountId)
        }
    }

    fun handleUrlLoading(view: WebView, url: String?): Boolean {
        val uri = Uri.parse(url)
        // Plaid Link reports its events through plaidlink:// URLs
        if (uri.scheme == "plaidlink") {
            val host = uri.host
            val query = uri.parseQueryParams()
            // For connected, the touch view is shown after the service call starts, and each
            // finishing method hides it again before finishing.
            if (host == "connected") {
                handlePlaidSuccess(query["public_token"], query["account_id"])
                binding.touchView.show()
            } else if (host == "exit") {
                finishWithResultCode(3)
            }
            // Every plaidlink URL is consumed here, so hosts other than connected and exit are
            // ignored rather than loaded.
            return true
        } else if (uri.scheme == "https" || uri.scheme == "http") {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            view.context.startActivity(browserIntent)
            return true
        }
        return false
    }

    /**
     * Reaches the presenter through the main fragment callback; the outcome comes back through the
     * callbacks set up in connectPlaidAccount.
     */
    private fun submitPlaidToken(publicToken: String, accountId: String) {
        withMainFragment(MainFragmentCallback<BaseActivity, PlaidServiceFragment> { _, serviceFragment ->
            serviceFragment.connectPlaidAccount(publicToken, accountId)
        })
    }

    override fun handleResume() {}

    override fun handlePause() {}

    private lateinit var binding: WebViewBinding
}
