/*
 * Image view that loads one bitmap from a URL through ImageLoader and shows it, while tracking the
 * request across attach and detach. A new loadImage call cancels the earlier request so a stale
 * result can't overwrite a newer one. A request that is still running when the view detaches is
 * cancelled, and it is loaded again when the view is reattached.
 */
package com.dorrenia.wish.ui.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.dorrenia.wish.http.ImageLoader

class StaticNetworkImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var imageRequest: ImageLoader.ImageRequest? = null

    /**
     * doOnError runs only on failure; on success the bitmap is wrapped in a BitmapDrawable built
     * with this view's resources.
     */
    fun loadImage(url: String, doOnError: () -> Unit = {}) {
        imageRequest?.cancel()
        imageRequest = ImageLoader.ImageRequest(url).apply {
            // Int.MAX_VALUE is passed for both target dimensions rather than this view's measured
            // size.
            setTargetSize(Int.MAX_VALUE, Int.MAX_VALUE)
            setListener(object : ImageLoader.ImageListener() {
                override fun onImageLoaded(bitmap: Bitmap, source: ImageLoader.ImageSource?) {
                    setImageDrawable(BitmapDrawable(context.resources, bitmap))
                }

                override fun onImageFailed() {
                    doOnError()
                }

            })
            load()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only a cancelled request is restarted, so a finished or still-running request is left
        // alone on reattach.
        if (imageRequest?.isCancelled() == true) {
            imageRequest?.load()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (imageRequest?.isComplete() == false) {
            imageRequest?.cancel()
        }
    }
}
