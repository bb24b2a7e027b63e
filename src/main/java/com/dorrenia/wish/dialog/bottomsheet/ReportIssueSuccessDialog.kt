/*
 * A bottom sheet shown after an issue report. Callers attach the button's action through
 * setOnActionClickListener, which returns the dialog so calls can be chained.
 */
package com.dorrenia.wish.dialog.bottomsheet

import android.view.LayoutInflater
import android.view.View
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.databinding.ReportIssueSuccessBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class ReportIssueSuccessDialog(baseActivity: BaseActivity) :
    BottomSheetDialog(baseActivity) {
    /**
     * Assigned in the init block below.
     */
    private val binding: ReportIssueSuccessBottomSheetBinding

    fun setOnActionClickListener(callback: View.OnClickListener): ReportIssueSuccessDialog {
        // Replaces any earlier listener; the sheet is not closed by this button unless the
        // callback closes it.
        binding.button.setOnClickListener(callback)
        return this
    }

    companion object {
        fun create(activity: BaseActivity): ReportIssueSuccessDialog {
            return ReportIssueSuccessDialog(activity)
        }
    }

    init {
        // Inflated without a parent, then set as the content view.
        binding = ReportIssueSuccessBottomSheetBinding.inflate(LayoutInflater.from(baseActivity))
        setContentView(binding.root)
    }
}
