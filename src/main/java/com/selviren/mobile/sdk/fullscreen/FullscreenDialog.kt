/*
 * Hosts a web view, looked up by webViewId from WebViewOwner, inside a non-cancelable Dialog that
 * fills the screen, with a full-size overlay layered beneath the page. show builds that layout
 * from a PlacementInfo, pinning the view to the top or bottom edge or letting it fill the screen,
 * and slides it in once the window appears. A tap on the overlay slides it back out and dismisses
 * the dialog. The back key is passed to the web content as a message instead of closing anything.
 * The dialog field set by show is what the slide-out, the dismiss listener and dismissIfShowing
 * act on, so those do nothing until show has succeeded, while the load methods work on the same
 * web view whether or not it is shown.
 */
package com.selviren.mobile.sdk.fullscreen

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import android.widget.RelativeLayout
import com.selviren.mobile.ThemeIds
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.webview.WebViewOwner
import com.selviren.mobile.sdk.events.AnalyticsEventFactory
import com.selviren.mobile.sdk.events.AnalyticsEventSender
import com.selviren.mobile.sdk.events.EventDispatcher
import com.selviren.mobile.sdk.a.logging.Logger
import com.selviren.mobile.sdk.a.payments.PaymentController
import com.selviren.mobile.sdk.sdkinfo.safeShow
import java.net.URI
import java.util.UUID

/**
 * Wraps a web view in a Dialog to show it in fullscreen.
 */
class FullscreenDialog(
    private val nativeFunctionsController: PaymentController,
    val webViewId: Int,
    analyticsManager: EventDispatcher
) {
    /**
     * Null until show finds a web view; each successful show replaces it.
     */
    private var dialog: Dialog? = null

    /**
     * Width always fills the parent. Height is weight truncated to Int pixels for any placement
     * other than "full" when weight is non-null (600.7 gives 600), otherwise it fills the parent.
     * "bottom" and "top" pin the view to that edge; any other placement resets translationY to 0
     * so a leftover slide offset doesn't displace the view.
     */
    private fun createLayoutParams(view: WebView, placementInfo: PlacementInfo): RelativeLayout.LayoutParams {
        val params = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            if (placementInfo.placement != "full") {
                placementInfo.weight?.toInt() ?: ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                ViewGroup.LayoutParams.MATCH_PARENT
            }
        )
        if (placementInfo.placement == "bottom") {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        } else if (placementInfo.placement == "top") {
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        } else {
            view.translationY = 0f
        }
        return params
    }

    /**
     * The overlay is added first, so the web view draws above it and only touches outside the web
     * view's area land on the overlay.
     */
    private fun createContainerLayout(
        context: Context,
        view: WebView,
        placementInfo: PlacementInfo
    ): RelativeLayout {
        val layout = RelativeLayout(context).apply {
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        val overlay = createClickableOverlay(context, placementInfo)

        // Only an explicit false blocks scrolling; null or true leaves touch handling unchanged.
        if (placementInfo.enabled == false) {
            applyMoveTouchListener(view)
        }

        view.layoutParams = createLayoutParams(view, placementInfo)

        // Remove the view from existing parent (if any)
        val viewParent = view.parent as? ViewGroup
        // A view that still has a parent can't be added to another one, so the previous parent is
        // emptied first, along with any other children it held.
        viewParent?.removeAllViews()

        // Add the overlay and view to the layout
        layout.addView(overlay)
        layout.addView(view)

        return layout
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun applyMoveTouchListener(view: WebView) {
        view.setOnTouchListener(MoveTouchListener)
    }

    // Consumes move events so the web view can't be scrolled
    private object MoveTouchListener : View.OnTouchListener {
        /**
         * Returning true only for ACTION_MOVE consumes drags before the WebView sees them, while
         * down, up and other actions return false and still reach the page, so taps keep working.
         */
        override fun onTouch(
            view: View,
            event: MotionEvent
        ): Boolean {
            val action = event.action
            return action == MotionEvent.ACTION_MOVE
        }
    }

    /**
     * Slides the web view along Y over 250 ms. The offset is weight, or -500 when weight is null,
     * with its sign flipped for "top". Showing runs from the offset to 0, and hiding runs from 0
     * to the offset and then dismisses. For example, "bottom" with weight 400 shown animates from
     * 400 to 0. Hiding a "full" placement dismisses at once without animating.
     */
    private fun slideAnimate(
        source: String?,
        hidden: Boolean,
        weight: Float?
    ) {
        // The web view is fetched from the owner on every call rather than kept in a field.
        val nativeFunctionsView = WebViewOwner.getInstance().getWebViewWrapper(webViewId)
        val nativeFunctionsViewWebView = nativeFunctionsView?.webView
        var y = weight ?: -500f

        if (source == "top") {
            y = -y
        }

        val from: Float
        var to: Float

        if (hidden) {
            from = 0f
            to = y
            if (source == "full") {
                dialog?.dismiss()
                return
            }
        } else {
            from = y
            to = 0f
        }

        val animation = ObjectAnimator.ofFloat(nativeFunctionsViewWebView, "translationY", from, to)
        animation.duration = 250
        animation.start()
        // Only a slide-out gets the listener, so a slide-in leaves the dialog open.
        if (hidden) {
            animation.addListener(dismissListener)
        }
    }

    /**
     * Only onAnimationEnd acts; a cancelled Animator also reaches onAnimationEnd, so cancelling a
     * slide-out still dismisses.
     */
    private val dismissListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            dialog?.dismiss()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    }

    /**
     * Fills the whole container. Only when visible is exactly true does a tap on it slide the web
     * view out and dismiss; otherwise no click listener is set.
     */
    private fun createClickableOverlay(context: Context, placementInfo: PlacementInfo): View {
        val overlay = View(context).apply {
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        if (placementInfo.visible == true) {
            overlay.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // The clicked view is the overlay itself, so both ids are equal, and they are
                    // both View.NO_ID unless an id is assigned.
                    if (view.id == overlay.id) {
                        slideAnimate(placementInfo.placement, true, placementInfo.weight)
                    }
                }
            })
        }

        return overlay
    }

    /**
     * Consumes the back key by broadcasting "backButtonPressed" to every recipient ("*") under the
     * controller's source name, leaving any response to the web content.
     */
    private fun sendBackButtonMessage() {
        val eventName = "backButtonPressed"
        val uuid = UUID.randomUUID().toString().replace("-", "")
        // IntRange(0, 6) is inclusive, so the id is the first 7 hex characters of a random UUID
        // with its dashes removed.
        val uuidShort = uuid.slice(IntRange(0, 6)).toString()
        val message = WebViewMessage(
            action = eventName,
            sender = nativeFunctionsController.getSourceName(),
            recipient = "*",
            messageId = uuidShort,
            params = mapOf()
        )
        nativeFunctionsController.sendMessage(
            message = message
        )
    }

    /**
     * The new params carry no alignment rules, so a view previously pinned to "bottom" or "top"
     * loses that rule. Nothing happens when the web view is missing.
     */
    fun setHeight(height: Float) {
        val params = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            height.toInt()
        )
        WebViewOwner.getInstance().getWebViewWrapper(webViewId)?.webView?.layoutParams = params
    }

    /**
     * URLs ending in ".pdf" are wrapped in a document-viewer URL with the original percent-encoded
     * as a parameter, and protocol-relative "//..." URLs gain "https:". The URL is then rebuilt
     * with a mobileSdkTimestamp parameter holding the current epoch millis, so every load yields a
     * distinct URL.
     */
    fun loadFullscreenUrl(inputUrl: String) {
        var url = inputUrl
        if (url.endsWith(".pdf")) {
            url = "https://docs.google.com/viewerng/viewer?url=${Uri.encode(url)}"
        } else if (url.startsWith("//")) {
            url = "https:$url"
        }
        val view = WebViewOwner.getInstance().getWebViewWrapper(webViewId)
        if (view != null) {
            val wrappedWebView = view.webView
            // URI throws URISyntaxException on a malformed URL, and this method does not catch it.
            val oldUri = URI(url)

            // An existing query is kept and joined with "&" (query "x=1" becomes
            // "x=1&mobileSdkTimestamp=<millis>"). Without a query, the parameter alone follows
            // "?".
            val newQuery = oldUri.rawQuery?.let { "$it&" }.orEmpty() + "mobileSdkTimestamp=" + System.currentTimeMillis()
            // Rebuilt from raw components so existing percent-escapes are not decoded, with the
            // fragment kept after the new query.
            val newUri = URI(
                oldUri.scheme?.let { "$it:" }.orEmpty() +
                    oldUri.rawAuthority?.let { "//$it" }.orEmpty() +
                    oldUri.rawPath.orEmpty() +
                    "?" + newQuery +
                    oldUri.rawFragment?.let { "#$it" }.orEmpty()
            )

            if (wrappedWebView != null) {
                wrappedWebView.loadUrl(newUri.toString())
                return
            }
        }
        // Reached when the wrapper or its web view is missing. The event's url extra is the
        // normalized URL, without the timestamp.
        val errorMessage = "Failed to load url because there is no wrapper for fullscreen web view id $webViewId, url: $url"
        Logger.error(this, "Missing web view wrapper")
        val event = AnalyticsEventFactory.createErrorEvent(
            this,
            "failedToLoadSeparateFullscreenUrl",
            errorMessage
        ).withExtra("url" to url)
        AnalyticsEventSender.send(this, event)
    }

    fun loadHtml(htmlSnippet: String, url: String) {
        // url serves as the base, so relative links and the page origin resolve against it. A
        // missing wrapper or web view falls through to the run block, which logs and reports the
        // failure.
        WebViewOwner.getInstance().getWebViewWrapper(webViewId)?.webView?.loadDataWithBaseURL(
            url,
            htmlSnippet,
            "text/html",
            "UTF-8",
            ""
        )
            ?: run {
                Logger.error(this, "Missing web view wrapper")
                AnalyticsEventSender.send(
                    this,
                    AnalyticsEventFactory.createErrorEvent(
                        this,
                        "failedToLoadSeparateFullscreenHtml",
                        "Failed to load because there was no wrapper for fullscreen web view id $webViewId, url: $url"
                    )
                )
            }
    }

    /**
     * Returns false without creating a dialog when no web view exists; otherwise it returns
     * safeShow's result. Only "transparent" selects the transparent theme, and any other or null
     * variant gets the darken theme.
     */
    fun show(activityContext: Context, fullscreenConfiguration: PlacementInfo): Boolean {
        val style = when (fullscreenConfiguration.variant) {
            "transparent" -> ThemeIds.fullscreenDialogTransparentTheme
            "darken" -> ThemeIds.fullscreenDialogDarkenTheme
            else -> ThemeIds.fullscreenDialogDarkenTheme
        }
        val wrappedView =
            WebViewOwner.getInstance().getWebViewWrapper(webViewId)?.webView ?: return false

        dialog = Dialog(activityContext, style)
        dialog?.apply {
            // Back presses and outside touches never close the dialog; back is handled by the key
            // listener below.
            setCancelable(false)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Transparent web view background lets the dialog theme's dimming or transparency show
            // behind the page.
            wrappedView.setBackgroundColor(0x00000000)
            setContentView(createContainerLayout(activityContext, wrappedView, fullscreenConfiguration))
            setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    sendBackButtonMessage()
                    true
                } else {
                    false
                }
            }
            window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            // Sliding in after the window is shown keeps the animation visible; "full" placement
            // appears without any slide.
            setOnShowListener {
                if (fullscreenConfiguration.placement != "full") {
                    slideAnimate(fullscreenConfiguration.placement, false, fullscreenConfiguration.weight)
                }
            }
        }

        return dialog?.safeShow() ?: false
    }

    /**
     * True only when a showing dialog was dismissed; false if show never succeeded or the dialog
     * is already gone.
     */
    fun dismissIfShowing(): Boolean = if (dialog?.isShowing == true) {
        dialog?.dismiss()
        true
    } else {
        false
    }
}
