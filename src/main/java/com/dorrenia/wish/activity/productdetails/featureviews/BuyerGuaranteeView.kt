/*
 * Renders the product's buyer guarantee as a vertical block: a bold, padded, gray title row, then
 * one row per guarantee section, with dividers only between sections. bindProduct builds all rows
 * in code; nothing is inflated. Tapping a section row passes that section's page info to
 * onRowClicked. onRowClicked opens an info bottom sheet with an add-to-cart button added at the
 * end. The Factory creates the view and binds it in one step.
 */
package com.dorrenia.wish.activity.productdetails.featureviews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import com.dorrenia.home.R
import com.dorrenia.wish.activity.productdetails.BrandedBuyerGuaranteeRowView
import com.dorrenia.wish.activity.productdetails.BuyerGuaranteeSheet
import com.dorrenia.wish.activity.productdetails.ProductDetailsFragment
import com.dorrenia.wish.model.BrandedBuyerGuaranteePageInfo
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.dialog.bottomsheet.TextSheetContent
import com.dorrenia.wish.ui.text.ThemedTextView
import com.dorrenia.wish.util.ViewUtils

class BuyerGuaranteeView
constructor(
    context: Context, attrs: AttributeSet? = null,
) : ProductDetailsFeatureBase(context, attrs) {
    override fun inflateBinding() {
        // Rows are built in code when the product is bound
    }

    // Builds the heading row. Padding and text size come from dimension resources, and the size is
    // set with COMPLEX_UNIT_PX so the resolved dimension is used as pixels rather than scaled
    // again.
    private fun createTextRow(text: String): ThemedTextView {
        return ThemedTextView(context).apply {
            this.text = text
            val padding = ViewUtils.getDimensionPixelSize(this, R.dimen.sixteen_padding)
            setPadding(padding, padding, padding, padding)
            setTypeface(Typeface.BOLD)
            setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ViewUtils.getDimension(this, R.dimen.text_size_sixteen))
            setBackgroundColor(ViewUtils.getColor(this, R.color.gray7))
            layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    // Shows the info sheet for one section and adds an add-to-cart button whose clicks go to
    // bottomSheetListener. The sheet height is capped at maxBottomSheetHeight before it is shown.
    private fun onRowClicked(buyerGuaranteeInfo: BrandedBuyerGuaranteePageInfo) {
        BuyerGuaranteeSheet.createInfoSheet(context, buyerGuaranteeInfo).apply {
            addContent(
                TextSheetContent.create(this@BuyerGuaranteeView.context).apply {
                    setText(ViewUtils.getString(this@BuyerGuaranteeView, R.string.add_to_cart))
                    setListener(bottomSheetListener)
                    setBackground(ViewUtils.getDrawable(this@BuyerGuaranteeView, R.drawable.commerce_button_selector))
                })
            setMaxHeight(maxBottomSheetHeight)
            show()
        }
    }

    override fun bindProduct(fragment: ProductDetailsFragment, product: Product) {
        super.bindProduct(fragment, product)

        // With no guarantee data the method returns before touching any children, so rows from an
        // earlier bind stay in place.
        val buyerGuarantee = product.buyerGuarantee ?: return
        // Clearing first keeps a repeated bind from stacking a second title and a second set of
        // rows.
        removeAllViews()
        addView(createTextRow(buyerGuarantee.title))
        val sections = buyerGuarantee.sections
        for (i in sections.indices) {
            // A divider goes before every section except the first, so three sections give title,
            // row, divider, row, divider, row: six children.
            if (i > 0) {
                addView(ViewUtils.createDivider(this))
            }
            addView(
                BrandedBuyerGuaranteeRowView(context).apply {
                    bindSection(sections[i], this@BuyerGuaranteeView::onRowClicked)
                    applyPadding()
                })
        }
    }

    companion object Factory {
        fun create(
            context: Context, fragment: ProductDetailsFragment, product: Product,
        ): BuyerGuaranteeView {
            return BuyerGuaranteeView(context).apply {
                bindProduct(fragment, product)
            }
        }
    }
}
