package com.dorrenia.wish.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * This class is intended to be embodied by layouts that want to optionally respond to simple
 * touch gestures such as swipes, taps, and swipe/touch releases.
 *
 * Make sure to take note of the [edgeRatio] value, which measures the relative width of the layout
 * considered to be the left edge for taps; taps beyond it count as right edge taps.
 *
 * Additionally, the [swipeThreshold] determines what length of horizontal/vertical touch should
 * be interpreted as a swipe vs a tap.
 *
 * If you wish to respond to any of the provided events, there are default implementations defined
 * below that you can override in the subclass.
 */
open class SwipeLayout(context: Context, attrs: AttributeSet?, defStyle: Int) :
        ConstraintLayout(context, attrs, defStyle) {

    /**
     * Coordinates are in view-local pixels, recorded on ACTION_DOWN and compared against the
     * matching ACTION_UP.
     */
    private var initialY = 0f
    private var initialX = 0f

    /**
     * Distance in raw pixels, not density-scaled, so the same gesture can cross it on one screen
     * and not another.
     */
    private val swipeThreshold = 200
    /**
     * A tap at or below a quarter of the screen width counts as a left edge tap; on a 1080 pixel
     * wide screen that is x up to 270.
     */
    private val edgeRatio = .25

    init {
        setupTouchListener()
    }

    fun setupTouchListener() {
        setOnTouchListener { _, event ->
            super.onTouchEvent(event)
            // Only DOWN and UP are handled; MOVE and CANCEL are ignored, so a cancelled gesture
            // leaves the stored start point until the next DOWN.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    onSwipeStart()
                    initialY = event.y
                    initialX = event.x
                }
                MotionEvent.ACTION_UP -> {
                    val deltaY = event.y - initialY
                    when {
                        // A positive deltaY means the finger moved down the screen, yet it reports
                        // onSwipeUp; the sign pairing is kept as written.
                        deltaY > swipeThreshold -> onSwipeUp()
                        deltaY < -swipeThreshold -> onSwipeDown()
                        else -> {
                            // Runs whenever the vertical movement stays within the threshold,
                            // including after a horizontal swipe.
                            onTouchReleased()

                            // Horizontal swipes are checked only after vertical ones fail, so a
                            // diagonal past both thresholds reports only the vertical one.
                            val deltaX = event.x - initialX
                            when {
                                deltaX > swipeThreshold -> onSwipeRight()
                                deltaX < -swipeThreshold -> onSwipeLeft()
                            }

                            // user tapped
                            val edgeCheck = event.x / context.resources.displayMetrics.widthPixels
                            // Reached after a horizontal swipe too, so a swipe also fires an edge
                            // tap callback. The ratio uses event.x, local to this view, over the
                            // display width, so it matches the view only when the view starts at
                            // the left of a full-width screen.
                            when {
                                edgeCheck <= edgeRatio -> onLeftEdgeTap()
                                else -> onRightEdgeTap()
                            }
                        }
                    }
                }
            }
            // Returning true consumes every event so later DOWN/UP pairs keep arriving.
            true
        }
    }

    /**
     * Default steps to take when a touch begins
     */
    open fun onSwipeStart() {}

    /**
     * Default steps to take when a touch ends -- i.e. when a user's finger lifts off
     */
    open fun onTouchReleased() {}

    /**
     * Default steps to take when the user swipes up
     */
    open fun onSwipeUp() {}

    /**
     * Default steps to take when the user swipes left
     */
    open fun onSwipeLeft() {}

    /**
     * Default steps to take when the user swipes right
     */
    open fun onSwipeRight() {}

    /**
     * Default steps to take when the user swipes down
     */
    open fun onSwipeDown() {}

    /**
     * Default steps to take when the user taps on the left edge of the view.
     * The size of the "edge" of the view is dictated by [edgeRatio]
     */
    open fun onLeftEdgeTap() {}

    /**
     * Default steps to take when the user taps on the right edge of the view.
     * The size of the "edge" of the view is dictated by [edgeRatio]
     */
    open fun onRightEdgeTap() {}
}
