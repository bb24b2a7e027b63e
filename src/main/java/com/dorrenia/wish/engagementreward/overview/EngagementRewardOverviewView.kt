/*
 * Builds a tappable engagement reward row from a product's overview spec and wires up its
 * analytics. The create factory reads the spec from the product. If the spec is missing, it
 * reports an exception and returns null; otherwise it inflates the view and calls setup. Setup
 * stores the impression id for later onImpression callbacks from a scroll view and logs that id at
 * once. It then fills the title and text and installs a click handler that logs the click event
 * and opens the deeplink.
 */
package com.dorrenia.wish.engagementreward.overview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.databinding.EngagementRewardOverviewBinding
import com.dorrenia.wish.ui.scrollview.ObservableScrollView
import com.dorrenia.wish.util.inflater
import com.dorrenia.wish.util.openDeeplink
import com.dorrenia.wish.util.setTextOrHide
import com.dorrenia.wish.util.setTextSpec

class EngagementRewardOverviewView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), ObservableScrollView.OnScrollListener {

    private val binding: EngagementRewardOverviewBinding = EngagementRewardOverviewBinding.inflate(
        inflater(),
        this,
        true
    )
    /**
     * Null until setup runs, so an onImpression call before setup logs nothing.
     */
    private var impressionEventId: Int? = null

    override fun onImpression() {
        impressionEventId?.let { EventTracker.logEventId(it) }
    }

    private fun setup(spec: EngagementRewardOverviewSpec) {
        impressionEventId = spec.impressionEvent
        spec.impressionEvent?.let {
            EventTracker.logEventId(it)
        }
        binding.title.setTextOrHide(spec.title)
        binding.text.setTextSpec(spec.textSpec)
        setOnClickListener {
            spec.clickEvent?.let {
                EventTracker.logEventId(it)
            }
            openDeeplink(
                spec.deeplink
            )
        }
    }

    companion object {
        @JvmStatic
        fun create(context: Context, product: Product): View? {
            val spec = product.engagementRewardOverviewSpec
            if (spec == null) {
                CrashReporter.reportException(
                    IllegalStateException("Attempt to show engagement reward on overview without spec")
                )
                // Callers must handle the null return, because no view is created without a spec.
                return null
            }
            val view = EngagementRewardOverviewView(context)
            view.setup(spec)
            return view
        }
    }
}
