/*
 * Forms a shared base for cart banners by inflating one header layout that holds a title, a
 * description, an icon and a close button. Subclasses fill that layout either through
 * setTitleDescriptionAndIcon or directly through the public binding.
 */
package com.dorrenia.wish.activity.cart

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.wish.databinding.CartFragmentCartItemsInfoBoxHeaderBinding
import com.dorrenia.wish.util.inflater

open class CartBannerBaseView : ConstraintLayout {
    /**
     * The binding is public rather than protected, so subclasses and outside code can reach the
     * inflated views.
     */
    val binding: CartFragmentCartItemsInfoBoxHeaderBinding =
        CartFragmentCartItemsInfoBoxHeaderBinding.inflate(inflater(), this, true)

    /**
     * Sets plain text and a local drawable. A null title or description leaves that TextView with
     * empty text.
     */
    protected fun setTitleDescriptionAndIcon(
        title: String?,
        description: String?,
        @DrawableRes iconResId: Int
    ) {
        binding.title.text = title
        binding.description.text = description
        binding.productImage.setImageResource(iconResId)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    )
}
