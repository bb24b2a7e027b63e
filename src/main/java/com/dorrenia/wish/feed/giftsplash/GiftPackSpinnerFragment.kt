/*
 * A dialog that spins a wheel image to a preset angle, then swaps to a result panel showing a
 * percentage and a prize name. Tapping the wheel starts the spin. The action button and the right
 * image dismiss the dialog. When the animation ends, a delayed task shows the result and notifies
 * the listener. Views are reached through a binding that exists only after createContentView.
 */
package com.dorrenia.wish.feed.giftsplash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.databinding.GiftPackSpinnerDialogBinding
import com.dorrenia.wish.dialog.BaseDialogFragment
import com.dorrenia.wish.auth.BaseActivity

/**
 * Created with newInstance: its spin's values are kept in its arguments, so the system can
 * recreate it; a recreated spinner has no callback.
 */
class GiftPackSpinnerFragment : BaseDialogFragment<BaseActivity>() {
    /**
     * Stored with putSerializable, so an absent key, or a null passed to newInstance, reads back
     * as null.
     */
    private val resultDegrees: Int? get() = arguments?.getSerializable(ARG_RESULT_DEGREES) as Int?
    private val percent: Int? get() = arguments?.getSerializable(ARG_PERCENT) as Int?
    private val prizeName: String? get() = arguments?.getString(ARG_PRIZE_NAME)
    private var callback: BaseDialogFragment.DialogListener? = null
    /**
     * Set when a spin begins and not reset anywhere here, so each instance spins at most once.
     */
    private var animating = false
    /**
     * Null until createContentView inflates it; every access goes through ?. so earlier calls do
     * nothing.
     */
    private var binding : GiftPackSpinnerDialogBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            leftImage.setOnClickListener { startSpin() }
            leftImage.setOnClickListener { startSpin() }
            actionButton.setOnClickListener { dismissDialog() }
            rightImage.setOnClickListener { dismissDialog() }
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GiftPackSpinnerDialogBinding.inflate(inflater, container, true)
        return binding?.root
    }

    private fun showResultModal() {
        binding?.apply {
            giftPackSpinnerContainer.visibility = View.GONE
            giftPackSpinnerResultModalContainer.visibility = View.VISIBLE

            giftPackSpinnerResultModalPercentage.text = getString(R.string.percent_format, percent)
            giftPackSpinnerResultModalTitle.text = getString(R.string.new_user_gift_pack_spin_result_congrats_title, percent)
            giftPackSpinnerResultModalDescription.text = getString(R.string.new_user_gift_pack_spin_result_congrats_body, prizeName)
        }
    }

    fun startSpin() {
        if (animating) { return }
        EventTracker.EventName.CLICK_NUGP_SPINNER.log()
        // Ten full turns before landing on the result angle
        val rotationAmount = 360 * 10 + resultDegrees!!
        animating = true
        // Pivots on the image's centre. resultDegrees must be non-null here; for example, 45 gives
        // 3645 degrees, so the wheel stops 45 degrees from where it started.
        val rotateAnimation: Animation = RotateAnimation(
            0f, rotationAmount.toFloat(),
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        // fillAfter keeps the wheel at its final angle once the five second decelerating spin
        // ends.
        rotateAnimation.fillAfter = true
        rotateAnimation.interpolator = DecelerateInterpolator()
        rotateAnimation.duration = 5000
        rotateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // Waits one second after the spin stops before showing the result (if the spinner
                // is still shown) and notifying the callback.
                handler.postDelayed(
                    object : Runnable {
                        override fun run() {
                            EventTracker.EventName.CLICK_NUGP_SPINNER.log()
                            // The listener is called whether or not the fragment is still added,
                            // and it receives this fragment.
                            if (isAdded) showResultModal()
                            callback?.onDismissed(this@GiftPackSpinnerFragment)
                        }
                    }, 1000
                )
            }
        })
        // Animates the same left image whose click started the spin.
        binding?.leftImage?.startAnimation(rotateAnimation)
    }

    companion object {
        private const val ARG_RESULT_DEGREES = "ArgResultDegrees"
        private const val ARG_PERCENT = "ArgPercent"
        private const val ARG_PRIZE_NAME = "ArgPrizeName"

        /**
         * The angle and percent are boxed Ints put with putSerializable, so null can be stored.
         */
        @JvmStatic
        fun newInstance(resultDegrees: Int?, percent: Int?, prizeName: String?, callback: BaseDialogFragment.DialogListener) =
            GiftPackSpinnerFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_RESULT_DEGREES, resultDegrees)
                    putSerializable(ARG_PERCENT, percent)
                    putString(ARG_PRIZE_NAME, prizeName)
                }
                this.callback = callback
            }
    }
}
