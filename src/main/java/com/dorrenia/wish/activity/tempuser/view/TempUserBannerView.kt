/*
 * Displays a tappable banner for temporary users. bindSpec applies the spec's text and background,
 * tints the icon and chevron to match the text color, and logs the impression event. Tapping the
 * banner logs the click event and opens TempUserCreateAccountDialog with the spec's dialog
 * content.
 */
package com.dorrenia.wish.activity.tempuser.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.tempuserconversion.spec.TempUserBannerSpec
import com.dorrenia.wish.databinding.TempUserTextBannerViewBinding
import com.dorrenia.wish.util.getColor
import com.dorrenia.wish.util.getDimensionPixelSize
import com.dorrenia.wish.util.findBaseActivity
import com.dorrenia.wish.util.inflater
import com.dorrenia.wish.util.setPaddingAll
import com.dorrenia.wish.util.setTextSpec
import com.dorrenia.wish.util2.ColorUtils.parseColorOrDefault
import com.dorrenia.wish.util2.DrawableUtil

class TempUserBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {
    /**
     * The binding is inflated attached to this layout, so the banner's children live directly
     * inside it.
     */
    private val binding = TempUserTextBannerViewBinding.inflate(inflater(), this, true)

    init {
        setPaddingAll(getDimensionPixelSize(R.dimen.sixteen_padding))
    }

    @JvmOverloads
    fun bindSpec(spec: TempUserBannerSpec, sourceExtraInfo: Map<String, String> = emptyMap()): Unit? {
        val textSpec = spec.textSpec
        binding.text.setTextSpec(textSpec)
        // The main_darker color is the default given when the spec's background color is not used.
        setBackgroundColor(
            parseColorOrDefault(
                spec.backgroundColor,
                getColor(R.color.main_darker)
            )
        )
        // White is the default text color, and it is reused for both tints below so the icon and
        // chevron match the text.
        val textColor = parseColorOrDefault(
            textSpec.textColor,
            Color.WHITE
        )
        DrawableUtil.setTint(binding.icon.drawable, textColor)
        DrawableUtil.setTint(binding.chevron.drawable, textColor)
        setOnClickListener {
            spec.clickEvent?.let {
                EventTracker.logEventId(it)
            }
            // The dialog opens only when a base activity is found from this view; otherwise a tap
            // only logs the click event.
            findBaseActivity()?.let { baseActivity ->
                TempUserCreateAccountDialog.show(
                    baseActivity,
                    spec.dialogSpec,
                    sourceExtraInfo
                )
            }
        }
        return spec.impressionEvent?.let {
            EventTracker.logEventId(it)
        }
    }
}
