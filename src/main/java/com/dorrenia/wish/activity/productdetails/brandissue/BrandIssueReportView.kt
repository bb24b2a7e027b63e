/*
 * A product-page row that inflates its own layout and reports how it is used. Once bound, a tap
 * opens the fragment's report-issue flow for the product and logs a click event. The scroll
 * listener's onImpression callback logs an impression event. create builds the view and binds it
 * in one step.
 */
package com.dorrenia.wish.activity.productdetails.brandissue

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.wish.activity.productdetails.ProductDetailsFragment
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.databinding.BrandIssueReportDetailBinding
import com.dorrenia.wish.ui.scrollview.ObservableScrollView
import com.dorrenia.wish.util.ViewUtils

class BrandIssueReportView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), ObservableScrollView.OnScrollListener {

    private val binding: BrandIssueReportDetailBinding

    init {
        // Inflating with attachToRoot true places the layout's children directly inside this
        // ConstraintLayout.
        binding = BrandIssueReportDetailBinding.inflate(ViewUtils.inflater(this), this, true)
    }

    fun bindProduct(product: Product, fragment: ProductDetailsFragment) {
        // Each call replaces the previous click listener, so only the last bound product and
        // fragment are used.
        setOnClickListener {
            fragment.openReportIssue(product)
            EventTracker.EventName.CLICK_PDP_REPORT_AN_ISSUE.log()
        }
    }

    override fun onImpression() {
        EventTracker.EventName.IMPRESSION_PDP_REPORT_AN_ISSUE.log()
    }

    companion object {
        @JvmStatic
        fun create(context: Context,
                   fragment: ProductDetailsFragment,
                   product: Product): BrandIssueReportView {
            val view = BrandIssueReportView(context)
            view.bindProduct(product, fragment)
            return view
        }
    }
}
