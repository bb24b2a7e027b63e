/*
 * Builds a rounded, tinted box that lists an installment payment schedule, in one of two layouts
 * chosen by the place string. In the order summary ("orderSummary") it shows an optional due-today
 * row and a toggle row; a tap on the toggle expands or collapses the breakdown rows. Elsewhere it
 * shows the upfront row and an optional remaining row above a divider, and the breakdown is always
 * visible. bindSchedule rebuilds the child views and records the breakdown rows in scheduleRows,
 * which setExpanded shows or hides. It then logs an impression tagged with the place.
 */
package com.dorrenia.wish.activity.cart.installments

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.model.InstallmentsScheduleSpec
import com.dorrenia.wish.ui.text.LeftRightText
import com.dorrenia.wish.util.ViewUtils

class InstallmentsScheduleBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Set by bindSchedule before anything reads it through isOrderSummary.
     */
    private lateinit var place: String
    private val scheduleRows = ArrayList<LeftRightText>()
    private var toggleRow: LeftRightText? = null
    /**
     * Starts collapsed and is not reset by bindSchedule, so a rebind gives the new rows the last
     * expanded state.
     */
    private var expanded = false

    init {
        this.setOrientation(VERTICAL)
        this.setBackground(ViewUtils.getDrawable(this, R.drawable.white_rounded_background_2))
        this.setBackgroundTintList(
            ColorStateList.valueOf(
                ViewUtils.getColor(
                    this,
                    R.color.gray7
                )
            )
        )
    }

    /**
     * The divider is one_padding tall. marginTop is applied as top and bottom padding rather than
     * margin, together with the box's own start and end padding.
     */
    private fun addDivider(marginTop: Int) {
        val divider = View(getContext())
        divider.setLayoutParams(
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                ViewUtils.getDimensionPixelSize(this, R.dimen.one_padding)
            )
        )
        ViewUtils.setPadding(divider, getPaddingStart(), marginTop, getPaddingEnd(), marginTop)
        divider.setBackgroundColor(ViewUtils.getColor(this, R.color.gray6))
        this.addView(divider)
    }

    private val isOrderSummary: Boolean
        get() = "orderSummary" == place

    /**
     * Outside the order summary the rows are always visible, so this call does nothing there.
     */
    private fun setExpanded(isExpanded: Boolean) {
        if (!isOrderSummary) {
            return
        }
        expanded = isExpanded
        toggleRow?.setIcon(if (isExpanded) R.drawable.up_arrow_dark else R.drawable.down_arrow_dark)
        for (row in scheduleRows) {
            ViewUtils.setVisible(row, isExpanded)
        }
    }

    fun bindSchedule(spec: InstallmentsScheduleSpec?, place: String) {
        // A null spec leaves the box, its place and its current rows untouched.
        if (spec == null) return
        this.place = place
        val twelve_padding = ViewUtils.getDimensionPixelSize(this, R.dimen.twelve_padding)
        val sixteen_padding = ViewUtils.getDimensionPixelSize(this, R.dimen.sixteen_padding)
        removeAllViews()
        if (this.isOrderSummary) {
            val summaryRow = spec.dueToday
            if (summaryRow != null) {
                val summaryRowView = LeftRightText(getContext(), null)
                summaryRowView.setTexts(summaryRow.description, summaryRow.amount)
                ViewUtils.setMargins(summaryRowView, top = twelve_padding, bottom = twelve_padding)
                summaryRowView.setTextSize(
                    ViewUtils.getDimenSp(
                        this,
                        R.dimen.text_size_fourteen
                    )
                )
                this.addView(summaryRowView)

                addDivider(0)
            }

            // The toggle starts with the down arrow, and setExpanded swaps it for the up arrow
            // when the rows expand.
            val toggleRowView = LeftRightText(getContext(), null)
            toggleRowView.setTexts("View next payments", "")
            toggleRowView.setIcon(R.drawable.down_arrow_dark)
            ViewUtils.setMargins(toggleRowView, top = twelve_padding, bottom = twelve_padding)
            toggleRowView.setTextSize(ViewUtils.getDimenSp(this, R.dimen.text_size_fourteen))
            this.addView(toggleRowView)
            this.toggleRow = toggleRowView
        } else {
            val headerRowView = LeftRightText(getContext(), null)
            headerRowView.setTexts(
                spec.upfrontPaymentRow.description,
                spec.upfrontPaymentRow.amount
            )
            ViewUtils.setMargins(headerRowView, top = sixteen_padding)
            this.addView(headerRowView)

            val footerRow = spec.remainingAmountDue
            if (footerRow != null) {
                val footerRowView = LeftRightText(getContext(), null)
                footerRowView.setTexts(footerRow.description, footerRow.amount)
                this.addView(footerRowView)
            }

            addDivider(ViewUtils.getDimensionPixelSize(this, R.dimen.eight_padding))
        }

        for (row in spec.installmentsBreakdown) {
            val rowView = LeftRightText(getContext(), null)
            rowView.setTexts(row.description, row.amount, false)
            this.addView(rowView)

            scheduleRows.add(rowView)
            // A row is visible unless the box is in the order summary and collapsed. With expanded
            // false, order-summary rows start hidden, while other places show them.
            ViewUtils.setVisible(rowView, !this.isOrderSummary || expanded)

            // Reference equality picks out the last element, and only that row gets the bottom
            // margin.
            if (row === spec.installmentsBreakdown.last()) {
                ViewUtils.setMargins(rowView, bottom = sixteen_padding)
            }
        }

        if (this.isOrderSummary) {
            // The click event is logged only when a tap expands the rows, not when it collapses
            // them.
            toggleRow?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    setExpanded(!expanded)
                    if (expanded) {
                        EventTracker.logEventId(spec.clickEvent)
                    }
                }
            })
        }

        val impressionExtras = mapOf("place" to place)
        EventTracker.logEventIdWithExtras(spec.impressionEvent, impressionExtras)
    }
}
