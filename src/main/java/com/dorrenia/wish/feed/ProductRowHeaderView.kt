/*
 * Builds a feed row header from an optional icon, a set of styled title texts and a link button
 * that callers reach through linkButton. setProductRow turns each title spec into a themed text
 * view added to the button layout, and hides that layout when the row has no titles.
 */
package com.dorrenia.wish.feed

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.wish.model.TextSpec
import com.dorrenia.wish.model.WishProductRow
import com.dorrenia.wish.databinding.ProductRowHeaderViewWithIconTitlesButtonBinding
import com.dorrenia.wish.ui.text.ThemedTextView
import com.dorrenia.wish.util.hide
import com.dorrenia.wish.util.inflater
import com.dorrenia.wish.util.show

class ProductRowHeaderView : ConstraintLayout {
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : super(context, attrs, defStyle)

    /**
     * Inflated with attachToRoot true, so the header's children sit directly inside this
     * ConstraintLayout.
     */
    private val binding = ProductRowHeaderViewWithIconTitlesButtonBinding.inflate(
        inflater(), this, true
    )

    fun setIconResource(@DrawableRes resId: Int) {
        binding.iconImage.apply {
            setImageResource(resId)
            show()
        }
    }

    fun setProductRow(spec: WishProductRow) {
        binding.buttonLayout.apply {
            spec.titles?.let { specs ->
                show()
                specs.forEach {
                    val textView = ThemedTextView(context).also { tv ->
                        TextSpec.applyTo(tv, it)
                    }
                    addView(textView)
                }
            } ?: hide()
        }
    }

    val linkButton get() = binding.linkButton
}
