/*
 * Lays out the dashboard's option rows as a vertical list with dividers between them. bindSpec
 * clears the view and adds up to four rows (billing, FAQ, terms, manage), each only when its
 * button spec is non-null. The manage row opens a dialog built from manageSpec. Picking option 1
 * opens the cancel dialog, which receives the CancelCallback given to bindSpec. A missing
 * manageSpec or an unknown option is sent to CrashReporter rather than thrown.
 */
package com.dorrenia.wish.activity.subscription.dashboard

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.dorrenia.home.R
import com.dorrenia.wish.activity.subscription.SubscriptionCancelSpec
import com.dorrenia.wish.activity.subscription.SubscriptionDashboardSpec
import com.dorrenia.wish.activity.subscription.SubscriptionManageSpec
import com.dorrenia.wish.activity.subscription.SubscriptionOptionButtonSpec
import com.dorrenia.wish.activity.subscription.billing.SubscriptionBillingActivity
import com.dorrenia.wish.activity.subscription.faq.SubscriptionFaqActivity
import com.dorrenia.wish.activity.subscription.terms.SubscriptionTermsActivity
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.databinding.SubscriptionDashboardOptionBinding
import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util.setTextSpec

class SubscriptionOptionsView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        // Dividers are drawn only between rows, not above the first row or below the last.
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = ViewUtils.getDrawable(this, R.drawable.subscription_options_divider)
    }

    /**
     * A null spec adds nothing, so a missing button leaves neither an empty row nor an extra
     * divider.
     */
    private fun addOptionRow(optionSpec: SubscriptionOptionButtonSpec?, onClick: () -> Unit) {
        optionSpec?.let {
            val optionBinding = SubscriptionDashboardOptionBinding.inflate(ViewUtils.inflater(this), this, true)

            setTextSpec(optionBinding.title, it.titleSpec)
            setTextSpec(optionBinding.subtitle, it.subtitleSpec)
            optionBinding.root.setOnClickListener {
                onClick()
            }
        }
    }

    fun bindSpec(spec: SubscriptionDashboardSpec, canceller: CancelCallback) {
        // Clearing first keeps rebinding from duplicating rows.
        removeAllViews()

        addOptionRow(spec.billingButtonSpec) {
            EventTracker.EventName.CLICK_SUBSCRIPTION_BILLING_DETAILS.log()
            // Started without a result listener, so returning from billing by this route does not
            // reload the dashboard.
            context.startActivity(SubscriptionBillingActivity.createBaseIntent(context))
        }

        addOptionRow(spec.faqButtonSpec) {
            // The FAQ and terms lists are read from the spec captured at bind time, not at click
            // time.
            context.startActivity(SubscriptionFaqActivity.createIntent(
                    context,
                    spec.faqItems
            ))
        }


        addOptionRow(spec.termsButtonSpec) {
            context.startActivity(SubscriptionTermsActivity.createIntent(
                    context,
                    spec.termItems
            ))
        }

        addOptionRow(spec.manageButtonSpec) {
            EventTracker.EventName.CLICK_SUBSCRIPTION_MANAGE.log()
            showManageDialog(spec, canceller)
        }
    }

    private fun showManageDialog(dashboardSpec: SubscriptionDashboardSpec, callback: CancelCallback) {
        dashboardSpec.manageSpec?.let {
            // The dialog reuses the manage button's title, or an empty string when that title is
            // absent.
            val manageButtonTitle = dashboardSpec.manageButtonSpec?.titleSpec?.text ?: ""
            ManageOptionsDialog.build(context, manageButtonTitle, it.options) { option ->
                onManageOptionSelected(option, it, callback)
            }.show()
        } ?: run {
            // A manage button was shown without a manageSpec. The spec is logged and an exception
            // is reported, and no dialog appears.
            CrashReporter.apply {
                reportMessage("Spec: $dashboardSpec")
                reportException(IllegalStateException("Manage button spec provided by no manage spec!"))
            }
        }
    }

    private fun onManageOptionSelected(option: Int, manageSpec: SubscriptionManageSpec, callback: CancelCallback) {
        when (option) {
            // Option 1 is the only handled choice (cancel); any other value is reported as
            // unknown.
            1 -> {
                showCancelConfirmation(manageSpec.cancelOptionSpec, callback)
            }
            else -> {
                CrashReporter.reportException(IllegalStateException("Unknown manage option selected: $option"))
            }
        }
    }

    private fun showCancelConfirmation(cancelOptionSpec: SubscriptionCancelSpec, callback: CancelCallback) {
        EventTracker.EventName.CLICK_SUBSCRIPTION_MANAGE_OPTION_CANCEL.log()
        // The callback is passed on so the submitted reason reaches whoever bound this view, the
        // fragment in the code shown.
        SubscriptionCancelDialog.create(context, cancelOptionSpec, callback).show()
    }
}
