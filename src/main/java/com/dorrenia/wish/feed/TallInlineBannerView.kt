/*
 * Taller variant of the inline feed banner card with a title, a subtitle, action text, a
 * background image, an optional action icon and an optional dialog opened from the action. setup
 * applies the row's texts, then the background, the click handler and the icon. Only the icon load
 * is async and tracked, so detaching or loading another icon cancels the pending one.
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
import com.dorrenia.wish.databinding.TallInlineBannerViewBinding
import com.dorrenia.wish.databinding.UkVatBottomSheetDialogContentBinding
import com.dorrenia.wish.dialog.bottomsheet.WishBottomSheet
import com.dorrenia.wish.http.ImageLoader
import com.dorrenia.wish.model.TallInlineBannerRow
import com.dorrenia.wish.util.dimension
import com.dorrenia.wish.util.inflater
import com.dorrenia.wish.util.setTextSpec

class TallInlineBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
CardView(context, attrs, defStyle) {
    private val binding: TallInlineBannerViewBinding = TallInlineBannerViewBinding.inflate(inflater(), this, true)

    /**
     * Last icon request, kept so it can be cancelled.
     */
    private var actionImageRequest: ImageLoader.ImageRequest? = null

    init {
        // Renders a flat card with corners rounded by the ten_padding dimension.
        elevation = 0f
        radius = dimension(R.dimen.ten_padding)
    }

    private fun cancelIconRequest() {
        actionImageRequest?.cancel()
    }

    private fun bindUkVatClick(dialogTitle: String?, dialogBody: String?, rowNum: Int) {
        // The listener is attached only when a title or a body exists; otherwise any earlier
        // listener stays attached.
        if (dialogTitle != null || dialogBody != null) {
            binding.textViewAction.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val dialogBinding = UkVatBottomSheetDialogContentBinding.inflate(inflater())
                    dialogBinding.textViewBody.text = dialogBody
                    val sheet = WishBottomSheet.create(context)
                    sheet.setTitleText(dialogTitle)
                    sheet.setBodyView(dialogBinding.root)
                    sheet.show()
                    EventTracker.EventName.CLICK_UK_VAT_FEED_BANNER_TALL.log()

                }

            })
        }
    }

    private fun setActionIcon(uri: String?) {
        // A null URL returns before cancelling, so an earlier pending icon request keeps running.
        if (uri == null) {
            return
        }

        // Pixel text size sets the square icon size; for example 16sp at density 2 gives a 32 by
        // 32 bitmap.
        val overlayTextSize = binding.textViewAction.textSize.toInt()

        cancelIconRequest()
        val imageRequest = ImageLoader.ImageRequest(uri)
        imageRequest.resize(overlayTextSize, overlayTextSize)
        imageRequest.setListener(IconCallback(binding, overlayTextSize))
        actionImageRequest = imageRequest
        ImageLoader.getInstance().load(imageRequest)
    }

    private class IconCallback internal constructor(private val binding: TallInlineBannerViewBinding, imageSize: Int) : ImageLoader.ImageListener() {
        override fun onLoaded(imageBitmap: Bitmap, imageSource: ImageLoader.ImageSource) {
            // Puts the icon on the right-hand side of the text, with a six_padding gap.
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
            binding.imageView.loadImage(uri)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the pending icon load; the background image goes through loadImage and is not
        // cancelled here.
        cancelIconRequest()
    }

    fun setup(row: TallInlineBannerRow) {
        // Texts are set before setActionIcon, so the icon size follows the new action text size.
        binding.textViewTitle.setTextSpec(row.titleTextSpec)
        binding.textViewSubtitle.setTextSpec(row.subtitleTextSpec)
        binding.textViewAction.setTextSpec(row.actionTextSpec)
        setBackground(row.backgroundImageUrl)
        bindUkVatClick(row.actionDialogTitle, row.actionDialogContent, row.rowNum)
        setActionIcon(row.actionIconUrl)
    }
}
