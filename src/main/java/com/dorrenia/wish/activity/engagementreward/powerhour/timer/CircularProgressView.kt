/*
 * Draws a filled disc, a full-circle track and a progress arc that sweeps clockwise from the top,
 * and animates the progress linearly from a starting percentage up to 100. Calls must go in this
 * order: bind styles the paints and builds the animator, then startAnimation or attaching to a
 * window runs it. Detaching pauses the animator and reattaching resumes it. Each animation frame
 * sets progress, and the setter of progress invalidates the view, which triggers onDraw.
 */
package com.dorrenia.wish.activity.engagementreward.powerhour.timer

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.math.max
import kotlin.math.min

class CircularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Percentage from 0 to 100. Each assignment causes a redraw.
     */
    private var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    private var animator: Animator? = null
    /**
     * The setter clamps the value to 0..100, so -5 becomes 0 and 120 becomes 100.
     */
    private var initialProgress = 0f
        set(value) {
            field = min(max(0f, value), 100f)
        }

    /**
     * Setting this value cancels any existing animator and builds a new one from the current
     * initialProgress, so initialProgress must be set first. With initialProgress 50 and 1,800,000
     * ms, progress climbs from 50 to 100 over thirty minutes. The animator is created here but not
     * started.
     */
    private var duration: Long = 0L
        set(value) {
            field = value
            animator?.cancel()
            animator = ValueAnimator.ofFloat(initialProgress, 100f).apply {
                duration = field
                interpolator = LinearInterpolator()
                repeatCount = 0
                addUpdateListener {
                    (it.animatedValue as? Float)?.let {
                        this@CircularProgressView.progress = it
                    }
                }
            }
        }

    private val bgPaint = Paint()
    private val progressPaint = Paint()
    private val progressPaintBg = Paint()
    private var progressStrokeWidth = 1f

    private val rectF = RectF()
    private val rect = RectF()

    private fun stylePaint(paint: Paint, color: Int, strokeWidthPx: Float) {
        paint.color = color
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidthPx
        paint.isAntiAlias = true
    }

    fun pauseAnimation() {
        animator?.pause()
    }

    /**
     * Changes layoutParams in place, so the view must already have layout params when this runs.
     * The assignment order below matters because of the duration setter.
     */
    fun bind(spec: CircularProgressSpec, initialProgress: Float, duration: Long) {
        layoutParams.apply {
            width = spec.radiusPx
            height = spec.radiusPx
        }

        progressStrokeWidth = spec.strokeWidthPx
        bgPaint.color = spec.backgroundColorInt
        stylePaint(progressPaint, spec.progressColorInt, spec.strokeWidthPx)
        stylePaint(progressPaintBg, spec.progressBgColorInt, spec.strokeWidthPx)
        this.initialProgress = initialProgress
        this.duration = duration
    }

    fun startAnimation() {
        animator?.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val current = animator
        // Resumes after a detach-caused pause instead of restarting from initialProgress.
        // Otherwise it calls start.
        if (current != null && current.isPaused) current.resume() else startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pauseAnimation()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.run {
            drawOval(rect, bgPaint)
            // In canvas angles, 270 degrees is 12 o'clock and sweeps run clockwise. The track
            // covers the full circle.
            drawArc(rectF, 270f, 360f, false, progressPaintBg)
            // At progress 25 the sweep is 90 degrees, from 12 o'clock to 3 o'clock.
            drawArc(rectF, 270f, 360f * (progress / 100), false, progressPaint)
        }
    }

    /**
     * Forces a square as large as the smaller measured side. The arc box is inset by half the
     * stroke so that the stroke stays inside the bounds. The disc is inset by a full stroke so
     * that it sits inside the ring. Size 100 with stroke 8 gives an arc box of 4..96 and a disc
     * box of 8..92.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val minh: Int = View.getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        val minw: Int = View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val min: Int = min(minw, minh)
        setMeasuredDimension(min, min)
        rectF.set(
            progressStrokeWidth / 2,
            progressStrokeWidth / 2,
            min.toFloat() - (progressStrokeWidth / 2),
            min.toFloat() - (progressStrokeWidth / 2)
        )
        rect.set(
            progressStrokeWidth,
            progressStrokeWidth,
            min.toFloat() - progressStrokeWidth,
            min.toFloat() - progressStrokeWidth
        )
    }

    init {
        // Only the progress arc gets round ends; the track is drawn with the default cap.
        progressPaint.strokeCap = Paint.Cap.ROUND
    }
}
