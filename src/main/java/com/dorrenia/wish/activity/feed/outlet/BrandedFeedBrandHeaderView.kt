/*
 * Draws a branded header feed tile made of a title followed by an authorized-brand icon, a
 * description, and either a logo or image text. Callers fill it through setup with a
 * BrandedHeaderSpec. The BaseFeedTileView refresh and load hooks release and restore the logo's
 * images.
 */
package com.dorrenia.wish.activity.feed.outlet

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dorrenia.home.R
import com.dorrenia.wish.feed.BaseFeedTileView
import com.dorrenia.wish.model.BrandedHeaderSpec
import com.dorrenia.wish.databinding.BrandedFeedBrandHeaderViewBinding
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util2.Truss

class BrandedFeedBrandHeaderView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFeedTileView(context, attrs, defStyleAttr) {
    private val binding: BrandedFeedBrandHeaderViewBinding =
        BrandedFeedBrandHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)

    // Appends two spaces, then a single space covered by an ImageSpan. The icon therefore replaces
    // that last space and sits on the text baseline after a gap.
    private fun buildAuthorizedText(text: String): CharSequence {
        // The drawable is asserted non-null, so a missing resource throws here.
        val authorizedBrandIcon: Drawable = ViewUtils.getDrawable(this, R.drawable.authorized_brand_icon)!!
        val authorizedBrandIconSize: Int =
            ViewUtils.getDimensionPixelSize(
                this,
                R.dimen.authorized_brand_icon_size
            )
        authorizedBrandIcon.setBounds(0, 0, authorizedBrandIconSize, authorizedBrandIconSize)
        return Truss().apply {
            append(text)
            append("  ")
            pushSpan(ImageSpan(authorizedBrandIcon, ImageSpan.ALIGN_BASELINE))
            append(" ")
            popSpan()
        }.build()
    }

    // Here refresh frees the logo's images, and load brings them back.
    override fun refresh() {
        binding.logo.releaseImages()
    }

    override fun load() {
        binding.logo.restoreImages()
    }

    fun setup(spec: BrandedHeaderSpec) {
        binding.title.text = buildAuthorizedText(spec.title)
        binding.description.text = spec.description
        // shopText goes to the logo view, and imageText is used only when shopText is null. When
        // both are null, neither view is updated.
        if (spec.shopText != null) {
            binding.logo.setLogo(spec.shopText)
        } else if (spec.imageText != null) {
            binding.imageText.text = spec.imageText
        }
    }
}
