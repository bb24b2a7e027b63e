/*
 * Builds the FAQ list in code when the binding is ready. For each item from the host, it appends
 * four views to the container in a fixed order: the bold question, an eight-padding spacer, the
 * answer, and a twenty-four-padding spacer, so each item is followed by the larger gap. An answer
 * gets a clickable span only when the item has both a link and link text. Tapping that span opens
 * the link, after it passes through ServerConfig.generateUrl, in WebViewActivity.
 */
package com.dorrenia.wish.activity.subscription.faq

import android.content.Intent
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.dorrenia.home.R
import com.dorrenia.wish.activity.subscription.SubscriptionFaqItemSpec
import com.dorrenia.wish.activity.webview.WebViewActivity
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.auth.BaseBindingFragment
import com.dorrenia.wish.databinding.LinearContainerBinding
import com.dorrenia.wish.http.ServerConfig
import com.dorrenia.wish.ui.text.ThemedTextView
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util.setClickableSpan

class SubscriptionFaqFragment : BaseBindingFragment<SubscriptionFaqActivity, LinearContainerBinding>() {

    override fun getLayoutId() = R.layout.vertically_scrolling_container
    override fun restoreImages() {}

    override fun onBindingCreated(binding: LinearContainerBinding) {
        EventTracker.EventName.IMPRESSION_SUBSCRIPTION_FAQ.log()
        // If the host is gone or has no extra, the list is empty and the container stays blank.
        val faqItems = wishActivity?.getFaqItems() ?: listOf()
        faqItems.forEach { faqItem ->
            binding.container.addFaqItemViews(faqItem)
        }
    }

    override fun releaseImages() {}

    /**
     * As an extension on the container, the spacer dimens resolve against it, and views are added
     * in list order.
     */
    private fun ViewGroup.addFaqItemViews(faqItem: SubscriptionFaqItemSpec) {
        listOf(
            createTitleView(faqItem),
            createSpacerView(ViewUtils.getDimensionPixelSize(this, R.dimen.eight_padding)),
            createDescriptionView(faqItem),
            createSpacerView(ViewUtils.getDimensionPixelSize(this, R.dimen.twenty_four_padding)),
        ).forEach { view ->
            addView(view)
        }
    }

    private fun createTitleView(faqItem: SubscriptionFaqItemSpec) = ThemedTextView(requireContext()).apply {
        text = faqItem.question
        setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.getDimension(this, R.dimen.text_size_eighteen))
        setTextColor(ViewUtils.getColor(this, R.color.gray1))
        makeBold()
    }

    private fun buildDescription(faqItem: SubscriptionFaqItemSpec): CharSequence {
        val link = faqItem.link
        val linkText = faqItem.linkText
        // Both values must be present; with only one of them the answer is shown as plain text and
        // the link is dropped.
        return if (link != null && linkText != null) {
            SpannableString(faqItem.answer).apply {
                // The span is set on the text that matches linkText inside the answer, and a tap
                // on it calls openLink with the captured link.
                setClickableSpan(this, linkText) {
                    openLink(link)
                }
            }
        } else {
            faqItem.answer
        }
    }

    private fun createDescriptionView(faqItem: SubscriptionFaqItemSpec) = ThemedTextView(requireContext()).apply {
        text = buildDescription(faqItem)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.getDimension(this, R.dimen.text_size_fourteen))
        setTextColor(ViewUtils.getColor(this, R.color.gray1))
        // Without LinkMovementMethod, taps on the clickable span would not reach its handler.
        movementMethod = LinkMovementMethod.getInstance()
        setLinkTextColor(ViewUtils.getColor(this, R.color.wish_plus_blue))
    }

    // Empty full-width view that only adds vertical space between items
    private fun createSpacerView(heightPx: Int) = View(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            heightPx
        )
    }

    private fun openLink(link: String) {
        // The raw link from the item is passed through generateUrl before it is loaded, so the web
        // view gets the server's form of the URL.
        val modifiedLink = ServerConfig.getInstance().generateUrl(link)
        // If the fragment has no context, for example after it is detached, the tap does nothing.
        context?.let { context ->
            val intent = Intent(context, WebViewActivity::class.java)
            // WebViewActivity reads the URL from the "ExtraUrl" key.
            intent.putExtra("ExtraUrl", modifiedLink)
            startActivity(intent)
        }
    }
}
