/*
 * Custom view that inflates its layout into itself and shows a network image above a title and a
 * subtitle. Each property setter stores the value and immediately pushes it to its child view, so
 * assigning a property is all a caller needs to do to update the card.
 */
package com.dorrenia.wish.ui.card

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.wish.model.TextSpec
import com.dorrenia.wish.databinding.CashCardBinding2
import com.dorrenia.wish.ui.image.NetworkImageView
import com.dorrenia.wish.util.inflater
import com.dorrenia.wish.util.setTextSpec

class CashCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = CashCardBinding2.inflate(inflater(), this, true)

    var imageUrl: String? = null
        set(value) {
            field = value
            // The image is always shown in FIT mode, and a null URL is passed through unchanged.
            binding.image.setImageUrl(value, NetworkImageView.ImageFitMode.FIT)
        }

    var cashAmount: TextSpec? = null
        set(value) {
            field = value
            binding.title.setTextSpec(value)
        }

    var cashType: TextSpec? = null
        set(value) {
            field = value
            binding.subtitle.setTextSpec(value)
        }
}
