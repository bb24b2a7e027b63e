/*
 * ImageView that displays a bitmap copy of another view's current drawing, top-aligned on a white
 * background, or clears its image when given null. The bitmap is drawn and set in coroutines on
 * the main dispatcher, so it appears some time after captureScreenshot returns.
 */
package com.selviren.mobile.sdk.fullscreen

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.selviren.mobile.sdk.a.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * This class renders a screenshot bitmap of a view.
 */
@SuppressLint("ViewConstructor")
internal class ScreenshotView(context: Context) : AppCompatImageView(context) {

    init {
        // FIT_START keeps the image aligned to the top and left, like the view it copies.
        scaleType = ImageView.ScaleType.FIT_START
        setBackgroundColor(Color.WHITE)
    }

    fun captureScreenshot(view: View?) {
        // A null view clears the image at once, with no coroutine.
        if (view == null) {
            setImageBitmap(null)
            return
        }
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // createBitmap throws when the view's width or height is zero. The throw is caught
                // and logged, and the previous image stays.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                view.draw(canvas)
                launch(Dispatchers.Main) {
                    setImageBitmap(bitmap)
                    // Copying the scroll offset makes the image show the same scrolled position as
                    // the view.
                    scrollY = view.scrollY
                }
            } catch (e: Throwable) {
                Logger.error(this, "Failed to create and draw screenshot, exception: ${e.message}")
            }
        }
    }
}
