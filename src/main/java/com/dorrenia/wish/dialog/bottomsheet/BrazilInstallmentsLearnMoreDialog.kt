/*
 * Builds a bottom sheet that explains installment payments, using data fetched through
 * InstallmentsLearnMoreService. loadAndShow requests the data. On success, bindInfo appends a
 * title and then, for each body section, a bold header, a paragraph and an optional two-column
 * table of minimum order amounts and installment counts to binding.container. Every view is
 * created in code and appended in call order, so the container follows the order of the response's
 * body list. Nothing is removed from the container, and the dialog is shown only after its content
 * has been bound.
 */
package com.dorrenia.wish.dialog.bottomsheet

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker.EventName
import com.dorrenia.wish.api.service.InstallmentsLearnMoreService
import com.dorrenia.wish.api.service.InstallmentsLearnMoreService.LearnMoreCallback
import com.dorrenia.wish.databinding.BrazilInstallmentsLearnMoreBinding
import com.dorrenia.wish.model.InstallmentsLearnMoreBody
import com.dorrenia.wish.model.InstallmentsLearnMoreInfo
import com.dorrenia.wish.model.InstallmentsLearnMoreTable
import com.dorrenia.wish.ui.text.ThemedTextView
import com.dorrenia.wish.util.getColorStateList
import com.dorrenia.wish.util.getDimenPixels
import com.dorrenia.wish.util.getString
import com.dorrenia.wish.util.getTextSizePx
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The layout supplies only the container and a close icon; all text and tables are added from
 * code.
 */
class BrazilInstallmentsLearnMoreDialog(context: Context) : BottomSheetDialog(context) {
    /**
     * Inflated without a parent so that its root can be handed to setContentView.
     */
    private val binding = BrazilInstallmentsLearnMoreBinding.inflate(LayoutInflater.from(context), null, false)
    /**
     * Each dialog owns its own service instance, so the pending-request check in loadAndShow only
     * covers calls made on this dialog.
     */
    private val installmentsService: InstallmentsLearnMoreService = InstallmentsLearnMoreService()

    init {
        setContentView(binding.root)
        // The icon is the close control.
        binding.icon.setOnClickListener { dismiss() }

        setCancelable(false)
        setCanceledOnTouchOutside(true)

    }

    /**
     * Each section is added as header, then paragraph, then table; a section with an empty
     * tableData gets text only. For example, two sections where only the second has rows append
     * five views: header, paragraph, header, paragraph, table. One LayoutParams object is made per
     * section and shared by its header and paragraph.
     */
    private fun addInstallmentRows(bodyItems: List<InstallmentsLearnMoreBody>) {
        for (bodyItem in bodyItems) {
            val bodyParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            addHeader(bodyParams, bodyItem.header)
            addParagraph(bodyParams, bodyItem.paragraph)
            val tableInfoList: List<InstallmentsLearnMoreTable> = bodyItem.tableData
            if (tableInfoList.isNotEmpty()) {
                binding.container.addView(buildBreakdownTable(tableInfoList))
            }
        }
    }

    /**
     * The section header is bold 14-size text, and its top padding of double_screen_padding
     * separates each section from the one above.
     */
    private fun addHeader(bodyParams: LinearLayout.LayoutParams, header: String) {
        val titleText = ThemedTextView(context)
        titleText.setTypeface(Typeface.BOLD)
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleText.context.resources.getDimension(R.dimen.text_size_fourteen))
        titleText.setTextColor(ContextCompat.getColor(titleText.context, R.color.text_primary))
        titleText.setBackgroundColor(ContextCompat.getColor(titleText.context, R.color.white))
        titleText.text = header
        titleText.setPadding(0, titleText.context.resources.getDimension(R.dimen.double_screen_padding).toInt(), 0, 0)
        titleText.layoutParams = bodyParams

        binding.container.addView(titleText)
    }

    /**
     * A null paragraph still adds a text view that shows no text, so every section adds the same
     * views.
     */
    private fun addParagraph(bodyParams: LinearLayout.LayoutParams, paragraph: String?) {
        val bodyText = ThemedTextView(context).apply {
            layoutParams = bodyParams
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_size_fourteen))
            setTextColor(ContextCompat.getColor(context, R.color.text_primary))
            setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            text = paragraph
            binding.container.addView(this)
        }
    }

    /**
     * The dialog title is larger than section headers (text_size_eighteen) and has no top padding.
     * It comes first because bindInfo calls this before adding the body.
     */
    private fun addTitle(title: String) {
        val bodyParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val titleText = ThemedTextView(context)
        titleText.setTypeface(Typeface.BOLD)
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleText.context.resources.getDimension(R.dimen.text_size_eighteen))
        titleText.setTextColor(ContextCompat.getColor(titleText.context, R.color.text_primary))
        titleText.setBackgroundColor(ContextCompat.getColor(titleText.context, R.color.white))

        titleText.layoutParams = bodyParams
        titleText.text = title
        binding.container.addView(titleText)
    }

    /**
     * The first row is the bold header row, followed by one row per entry. Columns are in the
     * order minimum amount, then installment count, matching the header cells.
     */
    private fun buildBreakdownTable(tableInfo: List<InstallmentsLearnMoreTable>): TableLayout {
        val rowLayoutParams = TableLayout.LayoutParams(
            TableLayout.LayoutParams.MATCH_PARENT,
            TableLayout.LayoutParams.WRAP_CONTENT
        )
        val breakdownTable = TableLayout(context)
        breakdownTable.layoutParams = rowLayoutParams
        // Stretching all columns spreads spare width across both columns so they fill the table.
        breakdownTable.setStretchAllColumns(true)
        breakdownTable.setPadding(
            0,
            getDimenPixels(breakdownTable, R.dimen.eight_padding),
            0,
            0
        )

        addHeaderRow(rowLayoutParams, breakdownTable)

        // Counts data rows only, for alternating background colors; the header row is not counted.
        var rowIndex = 0
        for (installmentInfoItem in tableInfo) {
            val numInstallments = installmentInfoItem.numInstallments
            val minAmount = installmentInfoItem.minAmount

            val tableRow = TableRow(context).apply {
                layoutParams = rowLayoutParams
                setPadding(
                    getDimenPixels(this, R.dimen.ten_padding),
                    getDimenPixels(this, R.dimen.ten_padding),
                    getDimenPixels(this, R.dimen.ten_padding),
                    getDimenPixels(this, R.dimen.ten_padding)
                )
                // Post-increment reads the old value: entry 0 gives 0 % 2 = 0 and is white, entry
                // 1 gives 1 and is gray7, and entry 2 is white again.
                setBackgroundColor(ContextCompat.getColor(context, if (rowIndex++ % 2 == 1) R.color.gray7 else R.color.white))
            }

            // minAmount and numInstallments are shown exactly as received, with no formatting
            // here.
            val minAmountCell = ThemedTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSizePx(this, R.dimen.text_size_fourteen))
                setTextColor(getColorStateList(this@apply, R.color.gray2))
                text = minAmount
            }

            val numInstallmentsCell = ThemedTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSizePx(this, R.dimen.text_size_fourteen))
                setTextColor(getColorStateList(this@apply, R.color.gray2))
                text = numInstallments
            }

            tableRow.addView(minAmountCell)
            tableRow.addView(numInstallmentsCell)

            breakdownTable.addView(tableRow)
        }
        return breakdownTable
    }

    /**
     * The header cells use 12-size bold text from the order_amount and installments strings. The
     * row gets a bottom-border drawable instead of a fill color, which sets it apart from the
     * striped rows.
     */
    private fun addHeaderRow(rowLayoutParams: TableLayout.LayoutParams, breakdownTable: TableLayout) {
        val headerRow = TableRow(context).apply {
            layoutParams = rowLayoutParams
            setPadding(
                getDimenPixels(this, R.dimen.ten_padding),
                getDimenPixels(this, R.dimen.ten_padding),
                getDimenPixels(this, R.dimen.ten_padding),
                getDimenPixels(this, R.dimen.ten_padding)
            )
            setBackgroundResource(R.drawable.border_bottom_gray5)
        }

        val minAmountHeaderCell = ThemedTextView(context)
        minAmountHeaderCell.setTypeface(Typeface.BOLD)
        minAmountHeaderCell.setTextSize(TypedValue.COMPLEX_UNIT_PX, minAmountHeaderCell.context.resources.getDimension(R.dimen.text_size_twelve))
        minAmountHeaderCell.setTextColor(ContextCompat.getColor(minAmountHeaderCell.context, R.color.gray2))
        minAmountHeaderCell.setBackgroundColor(ContextCompat.getColor(minAmountHeaderCell.context, R.color.white))
        minAmountHeaderCell.text = getString(minAmountHeaderCell, R.string.order_amount)

        val installmentsHeaderCell = ThemedTextView(context)
        installmentsHeaderCell.setTypeface(Typeface.BOLD)
        installmentsHeaderCell.setTextSize(TypedValue.COMPLEX_UNIT_PX, installmentsHeaderCell.context.resources.getDimension(R.dimen.text_size_twelve))
        installmentsHeaderCell.setTextColor(ContextCompat.getColor(installmentsHeaderCell.context, R.color.gray2))
        installmentsHeaderCell.setBackgroundColor(ContextCompat.getColor(installmentsHeaderCell.context, R.color.white))
        installmentsHeaderCell.text = getString(installmentsHeaderCell, R.string.installments)

        headerRow.addView(minAmountHeaderCell)
        headerRow.addView(installmentsHeaderCell)

        breakdownTable.addView(headerRow)
    }

    /**
     * Null info binds nothing and logs no impression. Each call appends to the container, so
     * binding twice shows the content twice. The impression is logged once per non-null bind,
     * after the views are added.
     */
    fun bindInfo(info: InstallmentsLearnMoreInfo?) {
        info?.let {
            // A null title skips only the title; the body is still added.
            info.title?.let { addTitle(it) }
            addInstallmentRows(it.body)
            EventName.IMPRESSION_INSTALLMENTS_LEARN_MORE.log()
        }
    }

    /**
     * Returns early while this dialog's service still has a request pending, so repeated calls do
     * not start parallel loads.
     */
    fun loadAndShow() {
        if (installmentsService.hasPendingRequest()) {
            return
        }
        // On success the content is bound first and then the dialog is shown. The failure lambda
        // is empty, so a failed load leaves the dialog unshown.
        installmentsService.getInstallmentsLearnMore(object : LearnMoreCallback {
            override fun onSuccess(installmentsLearnMoreInfo: InstallmentsLearnMoreInfo) {
                bindInfo(installmentsLearnMoreInfo)
                show()
            }
        }, { })
    }

    companion object {
        /**
         * Plain factory; nothing is loaded or shown until loadAndShow is called.
         */
        fun create(context: Context): BrazilInstallmentsLearnMoreDialog {
            return BrazilInstallmentsLearnMoreDialog(context)
        }
    }
}
