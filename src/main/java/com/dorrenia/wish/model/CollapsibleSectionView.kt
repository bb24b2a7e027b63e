/*
 * Builds an expandable section from a return-policy spec: each paragraph becomes a
 * ReturnPolicySectionView in a vertical stack, and that stack becomes the content of the
 * CollapsableContainer this view extends.
 */
package com.dorrenia.wish.model

import android.content.Context
import android.widget.LinearLayout
import com.dorrenia.home.R
import com.dorrenia.wish.activity.productdetails.CollapsableContainer
import com.dorrenia.wish.activity.returnpolicy.ReturnPolicySectionView
import com.dorrenia.wish.ui.scrollview.ObservableScrollView
import com.dorrenia.wish.util.ViewUtils

class CollapsibleSectionView(context: Context) : CollapsableContainer(context) {

    fun setupSection(spec: WishReturnPolicyCollapsibleSection, scrollView: ObservableScrollView) {
        val contentsView = LinearLayout(context)
        contentsView.orientation = LinearLayout.VERTICAL
        for (paragraph in spec.paragraphs) {
            val sectionView = ReturnPolicySectionView(context)
            sectionView.setup(paragraph)
            contentsView.addView(sectionView)
        }

        setContent(spec.title, contentsView, null, null, scrollView)
        setPadding(ViewUtils.getDimensionPixelSize(this@CollapsibleSectionView, R.dimen.sixteen_padding))

        if (spec.shouldExpand) {
            // Expansion is posted with a 500 ms delay rather than run at once, so it happens after
            // this call returns; with an empty paragraph list the section still shows its title.
            postDelayed({ expand() }, 500)
        }
    }
}
