/*
 * Feed banner card that shows a title, action text, a background image, and optionally an action
 * icon, an action background image and a dialog opened from the action. setup is the entry point
 * and applies each part of the row in turn. The two async image requests are kept in fields so
 * that a new load or detaching the view cancels the pending one before its result can land on the
 * text view.
 */
package com.dorrenia.wish.feed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.databinding.ShortInlineBannerViewBinding
import com.dorrenia.wish.databinding.UkVatBottomSheetDialogContentBinding
import com.dorrenia.wish.dialog.bottomsheet.WishBottomSheet
import com.dorrenia.wish.http.ImageLoader
import com.dorrenia.wish.model.ShortInlineBannerRow
import com.dorrenia.wish.util.dimension
import com.dorrenia.wish.util.inflater
import com.dorrenia.wish.util.setTextSpec

class ShortInlineBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : CardView(context, attrs, defStyle) {
    private val binding: ShortInlineBannerViewBinding = ShortInlineBannerViewBinding.inflate(inflater(), this, true)

    /**
     * Last icon request, kept so it can be cancelled.
     */
    private var actionImageRequest: ImageLoader.ImageRequest? = null

    /**
     * Last action background request, kept so it can be cancelled.
     */
    private var actionBackgroundImageRequest: ImageLoader.ImageRequest? = null

    init {
        // Renders a flat card with corners rounded by the ten_padding dimension.
        elevation = 0f
        radius = dimension(R.dimen.ten_padding)
    }

    private fun cancelBackgroundRequest() {
        actionBackgroundImageRequest?.cancel()
    }

    private fun cancelIconRequest() {
        actionImageRequest?.cancel()
    }

    private fun bindUkVatClick(dialogTitle: String?, dialogBody: String?, rowNum: Int) {
        // The listener is attached only when a title or a body exists; when both are null nothing
        // is set and any listener from an earlier setup stays attached.
        if (dialogTitle != null || dialogBody != null) {
            binding.textViewAction.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // A new body view is inflated on each tap, so each sheet gets its own view.
                    val dialogBinding = UkVatBottomSheetDialogContentBinding.inflate(inflater())
                    dialogBinding.textViewBody.text = dialogBody
                    val sheet = WishBottomSheet.create(context)
                    sheet.setTitleText(dialogTitle)
                    sheet.setBodyView(dialogBinding.root)
                    sheet.show()
                    EventTracker.EventName.CLICK_UK_VAT_FEED_BANNER_SHORT.log()
                }
            })
        }
    }

    private fun setActionBackground(uri: String?) {
        // A null URL returns before cancelling, so an earlier pending request and the current
        // background remain.
        if (uri == null) {
            return
        }
        cancelBackgroundRequest()
        val imageRequest = ImageLoader.ImageRequest(uri)
        imageRequest.setListener(object : ImageLoader.ImageListener() {
            override fun onLoaded(imageBitmap: Bitmap, imageSource: ImageLoader.ImageSource) {
                // Replaces the action text's whole background with the loaded bitmap.
                binding.textViewAction.background = BitmapDrawable(resources, imageBitmap)
            }

            override fun onFailed() {
                // Ignore failure.
            }
        })
        actionBackgroundImageRequest = imageRequest
        ImageLoader.getInstance().load(imageRequest)
    }

    private fun setActionIcon(uri: String?) {
        if (uri == null) {
            return
        }

        // textSize is in pixels, so the icon matches the text height; for example 14sp at density
        // 3 gives 42, and the bitmap is resized to 42 by 42.
        val overlayTextSize = binding.textViewAction.textSize.toInt()

        cancelIconRequest()
        val imageRequest = ImageLoader.ImageRequest(uri)
        imageRequest.resize(overlayTextSize, overlayTextSize)
        imageRequest.setListener(IconCallback(binding, overlayTextSize))
        actionImageRequest = imageRequest
        ImageLoader.getInstance().load(imageRequest)
    }

    private class IconCallback internal constructor(private val binding: ShortInlineBannerViewBinding, imageSize: Int) : ImageLoader.ImageListener() {
        override fun onLoaded(imageBitmap: Bitmap, imageSource: ImageLoader.ImageSource) {
            // Puts the icon on the right-hand side of the text at its intrinsic size, with a
            // six_padding gap.
            binding.textViewAction.setCompoundDrawablesWithIntrinsicBounds(null, null, BitmapDrawable(binding.textViewAction.resources, imageBitmap), null)
            binding.textViewAction.compoundDrawablePadding = binding.textViewAction.resources.getDimensionPixelSize(R.dimen.six_padding)
        }

        override fun onFailed() {
            // ignore failure
        }

    }

    private fun setBackground(uri: String?) {
        if (uri != null) {
            // A null URL leaves whatever image the view already holds.
            binding.image.loadImage(uri)
        }
    }

    /**
     * Cancels both pending image loads so no callback updates the banner after it leaves the
     * window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelIconRequest()
        cancelBackgroundRequest()
    }

    fun setup(row: ShortInlineBannerRow) {
        // Text is set before setActionIcon, so the icon size is read from the new text size.
        binding.textViewTitle.setTextSpec(row.titleTextSpec)
        binding.textViewAction.setTextSpec(row.actionTextSpec)
        setBackground(row.backgroundImageUrl)
        bindUkVatClick(row.actionDialogTitle, row.actionDialogContent, row.itemType)
        setActionIcon(row.actionIconUrl)
        setActionBackground(row.actionBackgroundImageUrl)
    }
}
