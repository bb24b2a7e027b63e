/*
 * A constraint layout that fills a title, a subtitle, an icon and a background image from an
 * IconedBannerSpec.
 */
package com.dorrenia.wish.dialog.payments

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.wish.model.IconedBannerSpec
import com.dorrenia.wish.databinding.IconedBannerViewBinding
import com.dorrenia.wish.util.inflater
import com.dorrenia.wish.util.setTextSpec
import com.dorrenia.wish.util.setVisible

class IconedBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToParent true places the banner layout inside this view at
     * construction, so setup can run right away.
     */
    private val binding = IconedBannerViewBinding.inflate(inflater(), this, true)

    fun setup(spec: IconedBannerSpec) {
        binding.title.setTextSpec(spec.titleSpec)
        binding.subtitle.setTextSpec(spec.subtitleSpec)
        binding.iconImage.setImageUrl(spec.iconImageUrl)
        binding.backgroundImage.setImageUrl(spec.backgroundImageUrl)
        // A null URL is still passed to setImageUrl above, and then hides its image view.
        binding.iconImage.setVisible(spec.iconImageUrl != null)
        binding.backgroundImage.setVisible(spec.backgroundImageUrl != null)
    }
}
