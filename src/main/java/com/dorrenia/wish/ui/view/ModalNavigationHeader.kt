/*
 * A header for modal screens with a leading image button and a title. The caller sets up both
 * parts: setCloseButton shows the image with its click handler, and setTitle fills in the title,
 * paints the gray background and makes the whole header visible.
 */
package com.dorrenia.wish.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.home.R
import com.dorrenia.wish.databinding.ModalNavigationHeaderBinding
import com.dorrenia.wish.util.ViewUtils

class ModalNavigationHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {
    private val binding = ModalNavigationHeaderBinding.inflate(ViewUtils.inflater(this), this, true)

    /**
     * The image defaults to the add-to-cart close drawable and is made visible here together with
     * its listener.
     */
    fun setCloseButton(listener: View.OnClickListener, imageResId: Int = R.drawable.add_to_cart_x) {
        binding.leadingImage.apply {
            setImageResource(imageResId)
            setOnClickListener(listener)
            ViewUtils.show(this)
        }
    }

    fun setTitle(
        modalTitle: String,
        textSize: Float = ViewUtils.getDimension(this, R.dimen.text_size_eighteen)
    ) {
        binding.modalTitle.apply {
            text = modalTitle
            // The size is applied as raw pixels, so callers must pass a pixel value rather than
            // sp.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
        this.setBackgroundColor(ViewUtils.getColor(this, R.color.gray7))
        ViewUtils.show(this)
    }
}
