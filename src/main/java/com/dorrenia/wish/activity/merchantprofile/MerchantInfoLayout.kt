/*
 * Shows a merchant's tax number, business address and conformity guarantee link in a scrolling
 * profile tab, using the layout resource that the parent container loads. initialize must run
 * before anything else: it fills the fields from the fragment's merchant, pushes the content below
 * the pager's tab area, and forwards every scroll through dispatchScroll. getCurrentScrollY reads
 * the scroller saved by initialize, so it returns 0 before then. The refresh, prepare, reset and
 * cleanup hooks do nothing here.
 */
package com.dorrenia.wish.activity.merchantprofile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.dorrenia.home.R
import com.dorrenia.wish.ui.loading.LoadingHelper
import com.dorrenia.wish.ui.scrollview.ObservableScrollView
import com.dorrenia.wish.ui.text.ThemedTextView
import com.dorrenia.wish.ui.view.TextFieldLayout
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util.setTextSpec

class MerchantInfoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ProfileFragmentContainer(context, attrs, defStyle) {

    private var scrollView: ObservableScrollView? = null

    override fun getLoadingContentLayoutResourceId(): Int {
        return R.layout.merchant_profile_fragment_merchant_info
    }

    override fun getLoadingContentDataBindingView(): View? {
        return LoadingHelper.getLoadingContentDataBindingView(this)
    }

    override fun initialize(index: Int, fragment: MerchantProfileFragment) {
        super.initialize(index, fragment)

        // Leave room for the tab area above the scrolling content.
        val container = contentView.findViewById<LinearLayout>(R.id.merchant_info_container)
        // The same padding goes on all four sides, and the pager's tabAreaSize is added to the top
        // only, so the first field starts below the tabs.
        val defaultPadding = ViewUtils.getDimensionPixelSize(container, R.dimen.sixteen_padding)
        container.setPadding(
            defaultPadding,
            defaultPadding + pagerHost.tabAreaSize,
            defaultPadding,
            defaultPadding
        )

        val vatLayout = container.findViewById<TextFieldLayout>(R.id.vat)
        // A null tax number shows as an empty value rather than failing.
        vatLayout.value = fragment.wishMerchant.taxNumber ?: ""

        val addressInfoLayout = container.findViewById<TextFieldLayout>(R.id.address)
        addressInfoLayout.value = fragment.wishMerchant.businessAddress ?: ""

        val conformityGuaranteeLink = container.findViewById<ThemedTextView>(R.id.conformity_guarantee_link)
        setTextSpec(conformityGuaranteeLink, fragment.wishMerchant.conformityGuarantee)
        val conformityGuaranteeDivider = container.findViewById<View>(R.id.conformity_guarantee_divider)
        // Copies the link's visibility after setTextSpec has run, so the divider shows and hides
        // along with the link.
        conformityGuaranteeDivider.visibility = conformityGuaranteeLink.visibility

        val scroller = contentView.findViewById<ObservableScrollView>(R.id.scroller)
        setupScroller(scroller)
        scroller.setScrollViewListener { x, y ->
            dispatchScroll(x, y)
        }
        // Saved so getCurrentScrollY can read the live scroll offset later.
        this.scrollView = scroller
    }

    override fun getFirstItemPosition(): Int {
        // The content is one scroll view rather than a list, so the first item position always
        // reports 0.
        return 0
    }

    override fun getCurrentScrollY(): Int {
        return scrollView?.scrollY ?: 0
    }

    override fun setRefreshing(refreshing: Boolean) {}

    override fun onPrepare() {}

    override fun onReset() {}

    override fun cleanup() {}
}
