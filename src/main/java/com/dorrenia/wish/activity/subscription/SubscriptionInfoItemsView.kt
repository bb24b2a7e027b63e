/*
 * Builds a vertical stack of inflated rows, one per info item spec, each showing an image, a round
 * colored badge, a title and a subtitle. setup removes the old rows and rebuilds them. As it binds
 * each row, it records the row's main image in imageViews, and pause and resume forward to every
 * recorded image.
 */
package com.dorrenia.wish.activity.subscription

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import com.dorrenia.wish.databinding.SubscriptionSplashInfoItemBinding
import com.dorrenia.wish.ui.image.ImageLifecycle
import com.dorrenia.wish.util.inflater
import com.dorrenia.wish.util.setTextSpec
import com.dorrenia.wish.util2.ColorUtils

class SubscriptionInfoItemsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ImageLifecycle {
    private val imageViews = mutableListOf<ImageLifecycle>()

    init {
        orientation = VERTICAL
    }

    override fun pause() {
        imageViews.forEach {
            it.pauseLoading()
        }
    }

    override fun resume() {
        imageViews.forEach {
            it.resumeLoading()
        }
    }

    private fun bindImages(
        binding: SubscriptionSplashInfoItemBinding,
        item: SubscriptionInfoItemSpec
    ) {
        item.imageUrl?.let { binding.image.setImageUrl(it) }

        val badgeImageDrawable = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            // The 0..1 alpha is scaled to the 0..255 range, so 0.5 gives 127.5, which toInt
            // truncates to 127.
            alpha = (255 * item.imageBackgroundAlpha).toInt()
            // Color.TRANSPARENT is passed to parseColorOrDefault as the fallback color for the
            // badge fill.
            setColor(ColorUtils.parseColorOrDefault(item.imageBackgroundColor, Color.TRANSPARENT))
        }
        binding.badgeImage.setImageDrawable(badgeImageDrawable)

        imageViews.add(binding.image)
    }

    private fun bindText(
        binding: SubscriptionSplashInfoItemBinding,
        item: SubscriptionInfoItemSpec
    ) {
        binding.title.setTextSpec(item.titleSpec)
        binding.subtitle.setTextSpec(item.subtitleSpec)
    }

    private fun bindItem(
        item: SubscriptionInfoItemSpec
    ) {
        // Inflating with attachToParent set to true appends each row at once, so the rows appear
        // in list order.
        val binding = SubscriptionSplashInfoItemBinding.inflate(inflater(), this, true)

        bindImages(binding, item)
        bindText(binding, item)
    }

    fun setup(items: List<SubscriptionInfoItemSpec>) {
        removeAllViews()
        // Clearing the list along with the views stops pause and resume from reaching images of
        // removed rows.
        imageViews.clear()

        items.forEach { item ->
            bindItem(item)
        }
    }
}
