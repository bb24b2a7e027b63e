/*
 * Renders one pickup order as a card showing due date, QR image, store name, store link and up to
 * four product images, with a "+N" count for the rest. Assigning `order` fills the text fields and
 * the link click. Product images are held back until the first layout has made their views square.
 * Pause and resume delegate to `ImageViewUtil` over this card's view tree.
 */
package com.dorrenia.wish.activity.feed.blue

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.home.R
import com.dorrenia.wish.model.WishBluePickupOrder
import com.dorrenia.wish.databinding.PickupReminderCardViewBinding
import com.dorrenia.wish.ui.image.ImageLifecycle
import com.dorrenia.wish.ui.image.ImageViewUtil
import com.dorrenia.wish.util.hide
import com.dorrenia.wish.util.inflater
import com.dorrenia.wish.util.setTextOrHide
import com.dorrenia.wish.util.show
import java.util.Locale

internal class PickupReminderCardView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ImageLifecycle {
    val binding = PickupReminderCardViewBinding.inflate(inflater(), this,  true)
    var order: WishBluePickupOrder? = null
        set(value) {
            // An equal order skips the whole rebind. A null order leaves the text unchanged but
            // still refreshes the images, so all four slots fall back to gray.
            if (field != value) {
                field = value
                value?.let {
                    binding.pickupDate.setTextOrHide(it.dueDate)
                    binding.thumbnailFour.setImageUrl(it.qrCodeUrl)
                    binding.storeName.text = it.store.storeName
                    binding.storeDetailsLink.text = it.linkText;
                    // The listener reads `storeClickListener` at click time, so a listener
                    // assigned after `order` in `bind` is still used.
                    binding.storeDetailsLink.setOnClickListener { _ ->
                        storeClickListener?.invoke(it.store.storeId)
                    }
                }
                refreshImages()
            }
        }
    private var imagesLoaded = false
    private var storeClickListener: ((String) -> Unit)? = null

    fun bind(order: WishBluePickupOrder?, onStoreClick: ((String) -> Unit)?) {
        this.order = order
        this.storeClickListener = onStoreClick
    }

    // Four product images are shown; any further ones are summarised as "+N"
    private fun updateExtraCount() {
        // Six URLs give 6 - 4 = 2 and show "+2"; four or fewer URLs, or none at all, hide the
        // label.
        val imageCount = order?.productImageUrls?.size ?: 0
        val extraImages = imageCount - 4
        if (extraImages > 0) {
            binding.priceText.show()
            binding.priceText.text = String.format(Locale.getDefault(), "+%1\$d", extraImages)
        } else {
            binding.priceText.hide()
        }
    }

    private fun refreshImages() {
        // Does nothing before `onLayout` has sized the image views; `onLayout` calls this again
        // once they are ready.
        if (!imagesLoaded) {
            return
        }
        // Slot i takes URL i. A slot with no URL gets the gray color resource, which also replaces
        // any image left from an earlier order.
        listOf(binding.productImage, binding.thumbnailOne, binding.thumbnailTwo, binding.thumbnailThree).forEachIndexed {
            i, imageView -> order?.productImageUrls?.getOrNull(i)?.let {
                imageView.setImageUrl(it)
            } ?: imageView.setImageResource(R.color.gray6)
        }
        updateExtraCount()
    }

    override fun pauseLoading() {
        ImageViewUtil.pauseImages(this)
    }

    override fun resumeLoading() {
        ImageViewUtil.resumeImages(this)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Runs once: each image view's height is set to its current width to make it square, then
        // the flag is set and the images are drawn.
        if (!imagesLoaded) {
            listOf(binding.productImage, binding.thumbnailOne, binding.thumbnailTwo, binding.thumbnailThree).forEach {
                it.layoutParams.height = it.width
            }
            imagesLoaded = true
            refreshImages()
        }
    }
}
