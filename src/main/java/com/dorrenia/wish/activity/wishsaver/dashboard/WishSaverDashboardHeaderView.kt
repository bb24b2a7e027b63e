/*
 * Header view for the Wish Saver dashboard showing a spec's title and description. The layout is
 * inflated straight into this vertical LinearLayout, which fills its parent's width and wraps its
 * height.
 */
package com.dorrenia.wish.activity.wishsaver.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.dorrenia.wish.model.WishSaverDashboardSpec
import com.dorrenia.wish.databinding.WishSaverDashboardHeaderBinding
import com.dorrenia.wish.util.inflater

class WishSaverDashboardHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding =
        WishSaverDashboardHeaderBinding.inflate(inflater(), this, true)

    init {
        orientation = VERTICAL
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Can be called again with a new spec; it only overwrites the two text fields.
     */
    fun bind(spec: WishSaverDashboardSpec) {
        binding.title.text = spec.title
        binding.description.text = spec.description
    }
}
