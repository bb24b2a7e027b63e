/*
 * Shows one brand logo inside a frame with a circular background drawable, and ties the image's
 * memory to the view lifecycle: images are restored on start, released on stop and cleared on
 * recycle. setLogo loads a URL fitted into the frame, or clears the image when given null.
 */
package com.dorrenia.wish.activity.feed.newbranded

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.dorrenia.home.R
import com.dorrenia.wish.databinding.AuthorizedBrandCircularLogoBinding
import com.dorrenia.wish.ui.image.ImageLifecycle
import com.dorrenia.wish.ui.image.NetworkImageView
import com.dorrenia.wish.ui.view.ViewLifecycleCallbacks
import com.dorrenia.wish.util.ViewUtils

class AuthorizedBrandCircularLogoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), ImageLifecycle, ViewLifecycleCallbacks {
    /**
     * Inflating with attachToRoot set to true adds the layout's root as a child of this frame, so
     * no separate addView is needed.
     */
    private val binding = AuthorizedBrandCircularLogoBinding.inflate(
        ViewUtils.inflater(this),
        this,
        true,
    )

    init {
        binding.logoImage.setUseDynamicScaling(true)
        background =
            ViewUtils.getDrawable(this, R.drawable.authorized_brand_circular_logo_background)
    }

    override fun onStart() {
        binding.logoImage.restoreImages()
    }

    override fun onStop() {
        binding.logoImage.releaseImages()
    }

    /**
     * Clearing the image on recycle keeps a reused view from briefly showing the previous brand's
     * logo before setLogo runs again.
     */
    override fun onRecycle() {
        binding.logoImage.setImage(null)
    }

    fun setLogo(logoUrl: String?) {
        if (logoUrl != null) {
            binding.logoImage.setImageUrl(logoUrl, NetworkImageView.ImageFitMode.FIT)
        } else {
            binding.logoImage.setImage(null)
        }
    }
}
