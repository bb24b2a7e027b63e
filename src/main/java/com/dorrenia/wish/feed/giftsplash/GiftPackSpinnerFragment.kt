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

class GiftPackSpinnerFragment(
    private val resultDegrees: Int?,
    private val percent : Int?,
    private val prizeName : String?,
    private val callback: BaseDialogFragment.DialogListener
) : BaseDialogFragment<BaseActivity>() {
    private var animating = false
    private var binding : GiftPackSpinnerDialogBinding? = null

    /**
     * Listeners are attached only if createContentView has already set binding.
     */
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

            // Percent and prize name may be null and are passed to the format strings as given.
            giftPackSpinnerResultModalPercentage.text = getString(R.string.percent_format, percent)
            giftPackSpinnerResultModalTitle.text = getString(R.string.new_user_gift_pack_spin_result_congrats_title, percent)
            giftPackSpinnerResultModalDescription.text = getString(R.string.new_user_gift_pack_spin_result_congrats_body, prizeName)
        }
    }

    /**
     * The animating flag blocks repeat taps; it is never reset, so the wheel spins once per
     * fragment.
     */
    fun startSpin() {
        if (animating) { return }
        EventTracker.EventName.CLICK_NUGP_SPINNER.log()
        // Ten full turns before landing on the result angle
        val rotationAmount = 360 * 10 + resultDegrees!!
        animating = true
        val rotateAnimation: Animation = RotateAnimation(
            0f, rotationAmount.toFloat(),
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        // fillAfter keeps the wheel at its final angle instead of snapping back.
        rotateAnimation.fillAfter = true
        rotateAnimation.interpolator = DecelerateInterpolator()
        rotateAnimation.duration = 5000
        rotateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // Waits one second after the spin stops before showing the result and notifying
                // the callback.
                handler.postDelayed(
                    object : Runnable {
                        override fun run() {
                            EventTracker.EventName.CLICK_NUGP_SPINNER.log()
                            showResultModal()
                            callback.onDismissed(this@GiftPackSpinnerFragment)
                        }
                    }, 1000
                )
            }
        })
        binding?.leftImage?.startAnimation(rotateAnimation)
    }
}
