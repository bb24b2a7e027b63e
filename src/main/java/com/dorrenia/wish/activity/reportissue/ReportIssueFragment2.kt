/*
 * Drives the report form in the bottom-sheet layout. onBindingCreated wires the dropdown listener
 * and the report button, and for PDP launches it fills the picker, description field, button label
 * and linked subtitle from the activity's ReportAnIssueViewSpec. A button press checks that a
 * picker option is chosen, logs the spec's click event, and passes the selection, product issue,
 * product and description to the ReportIssueFragment presenter through a SubmitCallback. The
 * binding is stored in onBindingCreated, so every other method depends on that call running first.
 */
package com.dorrenia.wish.activity.reportissue

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.dorrenia.home.R
import com.dorrenia.wish.activity.reportissue.ReportIssueActivity.ReportIssueSource.PDP
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.auth.BaseBindingFragment
import com.dorrenia.wish.auth.BaseWishFragment
import com.dorrenia.wish.model.ReportAnIssueViewSpec
import com.dorrenia.wish.model.WishPickerOption
import com.dorrenia.wish.databinding.BottomSheetFormBinding
import com.dorrenia.wish.deeplink.DeepLink
import com.dorrenia.wish.deeplink.DeepLinkNavigator
import com.dorrenia.wish.ui.text.ThemedTextView
import com.dorrenia.wish.ui.view.FormField
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util.setTextSpec

class ReportIssueFragment2 : BaseBindingFragment<ReportIssueActivity, BottomSheetFormBinding>(), View.OnClickListener {
    /**
     * Assigned in onBindingCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BottomSheetFormBinding
    /**
     * The last entry of this list is the option that reveals the third input.
     */
    private val issueOptions = ArrayList<String>()

    /**
     * Keeps the binding and the fragment so it can compare the new value against the fragment's
     * issueOptions.
     */
    private class SpinnerListener internal constructor(private val binding: BottomSheetFormBinding, private val fragment: ReportIssueFragment2) : FormField.FieldChangeListener<Any> {

        override fun onFieldChanged(spinnerValue: Any) {
            // Show the third field only when the last option is selected in the spinner
            binding.thirdInput.let {
                // The comparison is against the last entry; when issueOptions is empty there is no
                // last entry and the third field stays hidden.
                if (spinnerValue == fragment.issueOptions.lastOrNull()) {
                    ViewUtils.show(it)
                    // Emptied so the user types the text for the last option themselves.
                    it.text = ""
                } else {
                    ViewUtils.hide(it)
                    // While hidden, the field carries the chosen option's text; picking "Damaged"
                    // leaves thirdInput holding "Damaged".
                    it.text = spinnerValue.toString()
                }
            }
        }
    }

    /**
     * Only PDP submits; any other source falls into the empty branch, so the button press does
     * nothing.
     */
    private fun submitForSource(reportIssueSource: ReportIssueActivity.ReportIssueSource) {
        when (reportIssueSource) {
            PDP -> {
                submitSelectedIssue()
            }
            else -> {}
        }
    }

    /**
     * Runs once the presenter is ready and reads the product issue, product and description text
     * at that moment, not when the button was pressed.
     */
    private class SubmitCallback internal constructor(private val selectedOption: WishPickerOption, private val binding: BottomSheetFormBinding, private val fragment: ReportIssueFragment2) : BaseWishFragment.MainFragmentCallback<ReportIssueActivity, ReportIssueFragment> {
        override fun onMainFragmentReady(activity: ReportIssueActivity, serviceFragment: ReportIssueFragment) {
            serviceFragment.submitReport(
                fragment.wishActivity.productIssue,
                selectedOption,
                fragment.wishActivity.getWishProduct(),
                binding.reportIssueFragmentDescribeIssue.text,
            )
        }
    }

    /**
     * Makes the first occurrence of linkText clickable; for text "Need help? Ask us" and linkText
     * "Ask us", indexOf gives 11 and the span covers 11 to 17.
     */
    private fun linkifyAssistantText(text: String, linkText: String, deepLink: String?): SpannableString {
        val ss = SpannableString(text)
        val startIndexLinkText = text.indexOf(linkText)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Without a redirect the tap does nothing and no click event is logged.
                deepLink?.let {
                    DeepLinkNavigator.navigate(wishActivity, DeepLink(it))
                    EventTracker.EventName.CLICK_REPORT_ISSUE_FORM_TO_WISH_ASSISTANT.log()
                }
            }

            // Paints the link in the primary colour and removes the default underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(requireContext(), R.color.main_primary)
                ds.isUnderlineText = false
            }
        }
        // indexOf returns -1 when linkText is absent; the text is then shown without a link and an
        // exception is reported rather than passing -1 to setSpan.
        startIndexLinkText.takeIf { it >= 0 }?.let {
            ss.setSpan(clickableSpan, it, it + linkText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } ?: CrashReporter.reportException(Exception("Report Issue Form: Customer Support text missing"))
        return ss
    }

    private fun bindReportSpec(reportAnIssueViewSpec: ReportAnIssueViewSpec): ThemedTextView {
        return with(binding) {
            // Logged every time the spec is bound, which happens in each onBindingCreated call for
            // a PDP launch.
            reportAnIssueViewSpec.impressionEvent?.let {
                EventTracker.logEventId(it.toInt())
            }

            // The dropdown-based fields are hidden so that, for PDP, only the picker drives the
            // selection.
            ViewUtils.hideAll(
                channelReportBug,
                whereInApp,
                reportIssueFragmentBugLocation,
                reportIssueFragmentSelectIssueDropdown,
                whatsNotWorking
            )
            ViewUtils.show(picker)

            picker.bind(reportAnIssueViewSpec.whatsWrong, null)

            // Without a describeIssue section, the label and field are hidden, and submit still
            // reads the hidden field's current text.
            reportAnIssueViewSpec.describeIssue?.let { describeIssue ->
                describeIssueLabel.setTextSpec(describeIssue.title)
                reportIssueFragmentDescribeIssue.setHint(describeIssue.placeholder)
            } ?: run {
                ViewUtils.hideAll(describeIssueLabel, reportIssueFragmentDescribeIssue)
            }

            reportIssueFragmentReportButton.text = reportAnIssueViewSpec.callToAction

            subtitleText.apply {
                setText(
                    linkifyAssistantText(
                        reportAnIssueViewSpec.viewHeader.customerSupportText.orEmpty(),
                        reportAnIssueViewSpec.viewHeader.deepLinkText.orEmpty(),
                        reportAnIssueViewSpec.viewHeader.customerSupportRedirect
                    )
                )
                // Will allow to click
                movementMethod = LinkMovementMethod.getInstance()
                // A transparent highlight stops the tapped link from being painted with a
                // selection colour.
                highlightColor = Color.TRANSPARENT
            }
        }
    }
    /**
     * Sets the spinner back to index 0 and empties the three text fields; the picker selection is
     * left as it is.
     */
    fun resetForm() {
        binding.let {
            it.reportIssueFragmentSelectIssueDropdown.setSpinnerIndex(0)
            it.thirdInput.clear()
            it.reportIssueFragmentBugLocation.clear()
            it.reportIssueFragmentDescribeIssue.clear()
        }
    }

    /**
     * Yields null and does nothing when there is no view spec or no picker selection; otherwise it
     * hands a SubmitCallback to withMainFragment.
     */
    private fun submitSelectedIssue(): Unit? {
        return binding.let { binding ->
            wishActivity.reportAnIssueViewSpec?.let { _ ->
                binding.picker.currentSelection?.let {
                    withMainFragment(
                        SubmitCallback(
                            it,
                            binding,
                            this
                        )
                    )
                }
            }
        }
    }

    override fun releaseImages() {}

    /**
     * The binding is stored first because the listeners and bindReportSpec read this field.
     */
    override fun onBindingCreated(binding: BottomSheetFormBinding) {
        this.binding = binding
        binding.let {
            it.reportIssueFragmentSelectIssueDropdown.setOnFieldChangedListener(SpinnerListener(binding, this))
            it.reportIssueFragmentReportButton.setOnClickListener(this)
        }
        wishActivity.run {
            if (issueSource == PDP) reportAnIssueViewSpec?.let { bindReportSpec(it) }
        }
    }

    override fun restoreImages() {}

    /**
     * Validation applies only to PDP: a missing picker selection shows an error and stops the
     * submit, but the spec's submit click event is logged either way.
     */
    override fun onClick(v: View) {
        val issueSource = wishActivity.issueSource
        var hasError = false
        if (issueSource == PDP) {
            if (binding.picker.currentSelection == null) {
                hasError = true
                binding.picker.setError(getString(R.string.select_issue_error))
            }
            wishActivity.reportAnIssueViewSpec?.submitClickEvent?.let { EventTracker.logEventId(it.toInt()) }
        }

        if (hasError) {
            return
        }
        submitForSource(issueSource)
    }

    override fun getLayoutId(): Int = R.layout.report_issue_fragment
}
