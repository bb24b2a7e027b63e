/*
 * Builds the terms page at runtime by appending text views to the binding's container, one section
 * for each SubscriptionTermItemSpec from the host activity. A section holds an optional bold
 * section title and, for each subsection, an optional bold title and its content text. A spacer
 * closes each section. Views are added in list order, so the spec order is the page order. When
 * the host or its items are missing, the container is left empty.
 */
package com.dorrenia.wish.activity.subscription.terms

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.dorrenia.home.R
import com.dorrenia.wish.activity.subscription.SubscriptionTermItemSpec
import com.dorrenia.wish.activity.subscription.SubscriptionTermItemSubsection
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.auth.BaseBindingFragment
import com.dorrenia.wish.databinding.LinearContainerBinding
import com.dorrenia.wish.ui.text.ThemedTextView
import com.dorrenia.wish.util.getColor
import com.dorrenia.wish.util.getDimension
import com.dorrenia.wish.util.getDimensionPixelSize
import com.dorrenia.wish.util.setMargins

class SubscriptionTermsFragment : BaseBindingFragment<SubscriptionTermsActivity, LinearContainerBinding>() {

    /**
     * Example: a section with a title and two subsections, one of them titled, adds title, detail
     * title, detail text, detail text, spacer.
     */
    private fun ViewGroup.addTermSection(termItem: SubscriptionTermItemSpec) {
        termItem.sectionTitle?.let {
            addView(createSectionTitle(it))
        }
        termItem.subsections.forEach {
            addTermItem(it)
        }
        // The spacer is added even for a section with no title and no subsections.
        addView(createSpacer(getDimensionPixelSize(R.dimen.twelve_padding)))
    }

    private fun ViewGroup.addTermItem(subsection: SubscriptionTermItemSubsection) {
        subsection.title?.let {
            addView(createDetailTitle(it))
        }
        addView(createDetailText(subsection.content))
    }

    /**
     * The spacer has no content; it only takes up the given height across the full width.
     */
    private fun createSpacer(height: Int) = View(requireContext()).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
    }

    private fun createDetailText(text: String) = ThemedTextView(requireContext()).apply {
        this.text = text
        // COMPLEX_UNIT_PX means the dimension value is applied as raw pixels with no further
        // scaling.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(R.dimen.text_size_fourteen))
        setTextColor(getColor(R.color.gray1))
        setMargins(bottom = getDimensionPixelSize(R.dimen.twelve_padding))
    }

    /**
     * Identical to createDetailText except for the bold weight, so a subsection title and its
     * content share size, color and bottom margin.
     */
    private fun createDetailTitle(text: String) = ThemedTextView(requireContext()).apply {
        this.text = text
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(R.dimen.text_size_fourteen))
        setTextColor(getColor(R.color.gray1))
        setMargins(bottom = getDimensionPixelSize(R.dimen.twelve_padding))
        makeBold()
    }

    /**
     * Section titles differ from subsection titles only in using the eighteen text size instead of
     * fourteen.
     */
    private fun createSectionTitle(text: String) = ThemedTextView(requireContext()).apply {
        this.text = text
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(R.dimen.text_size_eighteen))
        setTextColor(getColor(R.color.gray1))
        makeBold()
        setMargins(bottom = getDimensionPixelSize(R.dimen.twelve_padding))
    }

    override fun onBindingCreated(binding: LinearContainerBinding) {
        // The impression is logged on every binding creation, even when no items are shown.
        EventTracker.EventName.IMPRESSION_SUBSCRIPTION_TERMS.log()
        wishActivity?.termItems?.forEach {
            binding.container.addTermSection(it)
        }
    }

    override fun getLayoutId() = R.layout.vertically_scrolling_container
    /**
     * The fragment loads no images, so both image hooks are empty.
     */
    override fun restoreImages() {}
    override fun releaseImages() {}
}
