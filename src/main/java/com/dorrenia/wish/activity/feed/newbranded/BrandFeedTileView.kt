/*
 * Renders one brand as a feed tile with a logo, a title ending in an arrow icon, a promo subtitle,
 * a main image and an urgency banner. Assigning brand drives all binding: the setter clears the
 * logo, bindBrand picks the name to show, and bindBrandViews fills each view. The three image
 * lifecycle overrides forward restore, release and resume to both the main image and the logo.
 */
package com.dorrenia.wish.activity.feed.newbranded

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.home.R
import com.dorrenia.wish.model.ImageSource
import com.dorrenia.wish.model.WishBrand
import com.dorrenia.wish.databinding.BrandFeedTileViewBinding
import com.dorrenia.wish.ui.image.ImageLifecycle
import com.dorrenia.wish.ui.image.NetworkImageView
import com.dorrenia.wish.ui.view.ViewLifecycleCallbacks
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util.gridSpanCount
import com.dorrenia.wish.util.setTextSpec
import com.dorrenia.wish.util2.ScreenUtil
import com.dorrenia.wish.util2.SpanUtils

class BrandFeedTileView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : ConstraintLayout(context, attrs, defStyleAttr), ImageLifecycle, ViewLifecycleCallbacks {
        val binding: BrandFeedTileViewBinding = BrandFeedTileViewBinding.inflate(ViewUtils.inflater(this), this, true)

        private val screenHeight: Int = ScreenUtil.getScreenHeight(context)

        init {
            // Sizes the tile from the screen, e.g. a 2000 px screen height with gridSpanCount() of
            // 2 gives 1000 px plus the twenty_four_padding dimension.
            minHeight = screenHeight / gridSpanCount() + ViewUtils.getDimensionPixelSize(this, R.dimen.twenty_four_padding)
        }

        // Every assignment rebinds the tile. Assigning null only clears the logo and leaves the
        // other views showing the previous brand.
        var brand: WishBrand? = null
            set(value) {
                field = value
                clearLogo()
            }

        // The logo is cleared first because bindBrandViews sets it only when logoUrl is non-null;
        // without this, a recycled tile would keep the previous brand's logo.
        private fun clearLogo() {
            binding.brandLogo.setLogo(null)
            bindBrand()
        }

        private fun bindBrand() {
            val brand = brand
            if (brand != null) {
                var name = brand.displayName
                // A null or blank displayName falls back to name.
                if (name == null || name.isBlank()) {
                    name = brand.name
                }
                bindBrandViews(name, brand)
            }
        }

        private fun bindBrandViews(
            name: String,
            wishBrand: WishBrand,
        ) {
            if (wishBrand.logoUrl != null) {
                binding.brandLogo.setLogo(wishBrand.logoUrl)
            }
            // text
            binding.brandTileSubtitle.text = wishBrand.promoText

            // The drawable gets a square size of ten_padding and a black tint before it is
            // appended to the end of the title text.
            val arrowDrawable = ViewUtils.getDrawable(this, R.drawable.ic_arrow_9x9)
            arrowDrawable?.setBounds(
                0,
                0,
                ViewUtils.getDimensionPixelSize(this, R.dimen.ten_padding),
                ViewUtils.getDimensionPixelSize(this, R.dimen.ten_padding),
            )
            arrowDrawable?.setColorFilter(ViewUtils.getColor(this, R.color.black), PorterDuff.Mode.SRC_ATOP)
            val title: CharSequence =
                ViewUtils.getString(
                    this,
                    R.string.shop_brand,
                    name,
                )
            binding.brandTileTitle.text =
                SpanUtils.appendDrawable(
                    title,
                    arrowDrawable,
                )

            // background color
            setBackgroundColor(ViewUtils.getColor(this, R.color.white))

            // main image
            binding.logoImage.setImage(ImageSource(wishBrand.imageUrls[0]), NetworkImageView.ImageFitMode.FIT)

            // bottom text
            setTextSpec(binding.urgencyBannerText, wishBrand.tileUrgencyBannerSpec)
        }

        // Each of the three lifecycle calls goes to both the main image and the logo, so they load
        // and release together.
        override fun restoreImages() {
            binding.logoImage.restoreImages()
            binding.brandLogo.restoreImages()
        }

        override fun releaseImages() {
            binding.logoImage.releaseImages()
            binding.brandLogo.releaseImages()
        }

        override fun resumeLoading() {
            binding.logoImage.resumeLoading()
            binding.brandLogo.resumeLoading()
        }
    }
