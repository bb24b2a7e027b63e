/*
 * Shows a bottom sheet about a merchant. The header title combines the spec's label and name, and
 * each popup row becomes a HeaderDescriptionView added to the container. create binds the spec and
 * shows the dialog in one call.
 */
package com.dorrenia.wish.dialog.bottomsheet

import android.content.Context
import com.dorrenia.home.R
import com.dorrenia.wish.databinding.MerchantRecordDialogBinding
import com.dorrenia.wish.model.MerchantRecordSpec
import com.dorrenia.wish.ui.text.HeaderDescriptionView
import com.google.android.material.bottomsheet.BottomSheetDialog

class MerchantRecordDialog(context: Context) : BottomSheetDialog(context) {
    private val binding = MerchantRecordDialogBinding.inflate(layoutInflater, null, false)

    init {
        setContentView(binding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    /**
     * Each call appends rows, so binding twice repeats them.
     */
    fun bindSpec(spec: MerchantRecordSpec) {
        val headerView = binding.header
        headerView.setTitle(context.getString(R.string.two_strings_concat, spec.label, spec.name))
        headerView.setCloseButton({ dismiss() })

        spec.popupRows.forEach { row ->
            binding.container.addView(HeaderDescriptionView(context, null, 0).apply {
                // The row's content lines are joined with newlines, so ["Line A", "Line B"]
                // becomes "Line A\nLine B". An empty list gives an empty description.
                setHeaderAndDescription(
                    row.title,
                    row.content.joinToString(separator = "\n")
                )
            })
        }
    }

    companion object {
        fun create(context: Context, spec: MerchantRecordSpec): MerchantRecordDialog {
            // Binding happens before show, so the sheet opens with its content; the returned
            // dialog is already showing.
            return MerchantRecordDialog(context).also { it.bindSpec(spec) }.apply { show() }
        }
    }
}
