/*
 * Submits a product issue report and shows the dialogs around it. submitReport first checks its
 * inputs: if the issue or product is missing, it logs the problem and shows a retry dialog.
 * Otherwise it calls the submit service. On completion, a success sheet opens, and closing that
 * sheet finishes the report in the activity. The service's value callback shows the same retry
 * dialog. Showing the sheet also passes DismissFragmentCallback to the main content fragment, so
 * that fragment's form gets reset.
 */
package com.dorrenia.wish.activity.reportissue

import com.dorrenia.home.R
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SubmitProductIssueService
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.MainPresenter
import com.dorrenia.wish.dialog.multibutton.ButtonSpec
import com.dorrenia.wish.dialog.multibutton.DialogFactory
import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.model.ProductIssue
import com.dorrenia.wish.model.WishPickerOption
import com.dorrenia.wish.dialog.bottomsheet.ReportIssueSuccessDialog

class ReportIssueFragment : MainPresenter<ReportIssueActivity>() {

    /**
     * Shows a generic error dialog with one default button. Both the missing-input path and the
     * service's value callback use it.
     */
    private fun showRetryError() {
        val errorButtonSpecs = arrayListOf(ButtonSpec.createDefault())
        baseActivity.showDialog(
            DialogFactory.create<BaseActivity>(
                getString(R.string.try_again),
                getString(R.string.general_error),
                0,
                0,
                false,
                true,
                errorButtonSpecs,
                null,
                null,
                false
            )
        )
    }

    /**
     * Tapping the sheet's action runs onDismiss, and so does any dismissal of the sheet. Touching
     * outside the sheet does not cancel it.
     */
    private fun showDismissableSheet(onDismiss: () -> Unit) {
        ReportIssueSuccessDialog.create(baseActivity).apply {
            setCanceledOnTouchOutside(false)

            setOnActionClickListener { onDismiss() }
            show()

            setOnDismissListener { onDismiss() }
        }

        // Notify the main content fragment once the success sheet is shown
        withMainContentTag(DismissFragmentCallback, "FragmentTagMainContent")
    }

    fun submitReport(issue: ProductIssue?, subIssue: WishPickerOption, product: Product?, additionalInfo: String?) {
        if (issue == null || product == null) {
            // The message names every missing input. If both are null it reads "Issue is null;
            // Product is null". If only the product is null it reads "Product is null".
            var errorMessage = ""
            if (issue == null) {
                errorMessage += "Issue is null; "
            }
            if (product == null) {
                errorMessage += "Product is null"
            }

            CrashReporter.reportException(Exception(errorMessage))
            showRetryError()
            return
        }
        // A sub-issue with no type is sent as -1.
        serviceClient.getService(SubmitProductIssueService::class.java)
            .submitProductIssue(
                issue.productIssueType,
                subIssue.type ?: -1,
                product.productId,
                additionalInfo,

                object : BaseApiService.CompletionListener {
                    override fun onComplete() {
                        showDismissableSheet {
                            wishActivity.finishReport()
                        }
                    }
                },

                object : BaseApiService.ValueListener {
                    // The received value is ignored, and the user only sees the retry dialog.
                    override fun onValue(value: String?) {
                        showRetryError()
                    }
                }
            )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
