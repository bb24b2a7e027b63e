/*
 * A bottom sheet that lists product issues in a ReportIssueView. create sets the list title and
 * the issues, and wraps the caller's listener so the dialog is dismissed before the chosen issue
 * is forwarded.
 */
package com.dorrenia.wish.dialog.bottomsheet

import android.content.Context
import com.dorrenia.wish.model.ProductIssue
import com.dorrenia.wish.model.ProductIssuesModelSpec
import com.dorrenia.wish.report.ReportIssueView
import com.dorrenia.wish.report.ReportIssueView.IssueSelectListener
import com.dorrenia.wish.util.setTitleStyle

class ProductIssueDialog(context: Context, hideTransitionWhenDismissed: Boolean) : WishBottomSheet(context) {
    /**
     * Property initializers and init blocks run in declaration order, so this view exists before
     * the init block below passes it to setContentView.
     */
    val content = ReportIssueView(context)
    private fun initViews() {
        // The icon cancels rather than dismisses, so cancel listeners also run.
        content.binding.iconImage.setOnClickListener { cancel() }
    }

    companion object {
        @JvmStatic
        fun create(
            context: Context,
            productIssuesModelSpec: ProductIssuesModelSpec,
            listener: IssueSelectListener
        ): ProductIssueDialog {
            // Passing false skips the peek-height setup in init.
            val dialog = ProductIssueDialog(context, false)
            val issueView = dialog.content

            // The view's emptyText field is reused as the list title.
            val titleText = issueView.binding.emptyText
            titleText.setTitleStyle()
            titleText.text = productIssuesModelSpec.productIssuesListTitle
            issueView.setIssues(object : IssueSelectListener {
                override fun onIssueSelected(productIssue: ProductIssue) {
                    dialog.dismiss()
                    listener.onIssueSelected(productIssue)
                }
            }, productIssuesModelSpec.productIssuesList)
            return dialog
        }
    }

    init {
        setContentView(content)
        if (hideTransitionWhenDismissed) {
            // The peek height is set only when the flag is true.
            BottomSheetUtils.setPeekHeight(context, this)
        }
        initViews()
    }
}
