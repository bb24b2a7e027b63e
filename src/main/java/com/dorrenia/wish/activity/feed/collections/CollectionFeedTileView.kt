/*
 * Draws one collection tile in a grid. Assigning collectionTileSpec clears the image and badge,
 * then sets the image, badge, title, subtitle and urgency banner from the spec, and appends a
 * tinted arrow to a non-empty subtitle. ImageLifecycle calls are forwarded to the tile's image
 * view.
 */
package com.dorrenia.wish.activity.feed.collections

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.home.R
import com.dorrenia.wish.util2.ColorUtils
import com.dorrenia.wish.util2.ScreenUtil
import com.dorrenia.wish.util2.SpanUtils
import com.dorrenia.wish.model.CollectionTileSpec
import com.dorrenia.wish.model.TextSpec
import com.dorrenia.wish.databinding.CollectionFeedTileViewBinding
import com.dorrenia.wish.ui.image.ImageLifecycle
import com.dorrenia.wish.util.getDimensionPixelSize
import com.dorrenia.wish.util.getDrawable
import com.dorrenia.wish.util.gridSpanCount
import com.dorrenia.wish.util.hide
import com.dorrenia.wish.util.inflater
import com.dorrenia.wish.util.setTextSpec
import com.dorrenia.wish.util.show

class CollectionFeedTileView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ImageLifecycle {

    val binding: CollectionFeedTileViewBinding = CollectionFeedTileViewBinding.inflate(inflater(), this, true)

    var collectionTileSpec: CollectionTileSpec? = null
        set(value) {
            field = value
            refreshTile()
        }

    private val screenWidth: Int = ScreenUtil.getScreenWidth(context)

    init {
        // The minimum height is one grid column's width plus padding. For example, a 1080 px wide
        // screen with two spans gives 540 px plus twenty_four_padding.
        minHeight = screenWidth / gridSpanCount() + getDimensionPixelSize(R.dimen.twenty_four_padding)
    }

    private fun refreshTile() {
        // Clearing first stops a reused tile from keeping the previous image or badge. With a null
        // spec, the text views keep their old text.
        binding.image.setImage(null)
        binding.badgeImage.hide()
        collectionTileSpec?.let { setupUI(it) }
    }

    private fun setupUI(tileSpec: CollectionTileSpec) {
        binding.image.setImageUrl(tileSpec.imageUrl)
        // The badge is shown only for the BASIC_TILE_V2 template.
        if (tileSpec.templateType == CollectionTileSpec.TileTemplateType.BASIC_TILE_V2) {
            binding.badgeImage.show()
        } else {
            binding.badgeImage.hide()
        }
        binding.tileTitle.setTextSpec(tileSpec.titleSpec)
        binding.tileSubtitle.setTextSpec(tileSpec.subtitleSpec)
        binding.urgencyBannerText.setTextSpec(tileSpec.tileUrgencyBannerSpec)

        // If spec exist render with arrow icon
        if (!TextSpec.isEmpty(tileSpec.subtitleSpec)) {
            // The arrow is sized to a twelve_padding square and tinted with the subtitle's text
            // color, or black if that color cannot be parsed.
            val drawable: Drawable? = getDrawable(R.drawable.ic_arrow_9x9)
            drawable?.setBounds(
                0, 0,
                this@CollectionFeedTileView.getDimensionPixelSize(R.dimen.twelve_padding),
                this@CollectionFeedTileView.getDimensionPixelSize(R.dimen.twelve_padding)
            )
            drawable?.setColorFilter(
                ColorUtils.parseColorOrDefault(
                    tileSpec.subtitleSpec.textColor,
                    Color.BLACK
                ), PorterDuff.Mode.SRC_ATOP
            )
            drawable?.let {
                // The arrow is appended to the subtitle text that setTextSpec has just set, which
                // is read back as a plain string first. If the drawable is null, the subtitle
                // stays as it was set.
                binding.tileSubtitle.text =
                    SpanUtils.appendDrawable(binding.tileSubtitle.text.toString(), it)
            }
        }
    }

    override fun pauseLoading() { binding.image.pauseLoading() }
    override fun releaseImages() { binding.image.releaseImages() }
}
