/*
 * Supplies one view per onboarding slide with a one-time entrance animation that slides in from
 * the right edge while fading from 0 to 1 alpha over 500 ms. instantiateItem builds and hides each
 * unshown page and stores its animator and view by position; startPageAnimation runs it once,
 * marks the position shown, logs an impression and drops the stored view.
 */
package com.dorrenia.wish.activity.login.onboarding

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.data.datacenter.ExperimentDataCenter
import com.dorrenia.wish.model.NewUserOnboardingSlideSpec
import com.dorrenia.wish.databinding.OnboardingPageBinding
import com.dorrenia.wish.util2.ScreenUtil
import com.dorrenia.wish.ui.image.NetworkImageView
import com.dorrenia.wish.util.ViewUtils

class OnboardingPagerAdapter(
    private val context: Context,
    private val slides: List<NewUserOnboardingSlideSpec>,
) : PagerAdapter() {
    /**
     * Animators live until destroyItem and views until the page's animation starts, while
     * shownPages keeps every shown position for the adapter's life.
     */
    private val animators = SparseArray<AnimatorSet>()
    private val shownPages = SparseBooleanArray()
    private val views = SparseArray<View>()
    private val animationDurationMs: Long = 500

    private fun trackSlideImpression(position: Int) {
        val extraInfo: MutableMap<String, String> = mutableMapOf()
        extraInfo["position"] = position.toString()
        extraInfo["title"] = slides[position].title
        if (ExperimentDataCenter.getInstance().isSea) {
            EventTracker.EventName.IMPRESSION_NEW_USER_ONBOARDING_SLIDE_SEA.logWithMap(extraInfo)
        } else {
            EventTracker.EventName.IMPRESSION_NEW_USER_ONBOARDING_SLIDE_GLOBAL.logWithMap(extraInfo)
        }
    }

    fun startPageAnimation(position: Int) {
        // Runs once per position, so returning to a shown page neither replays the animation nor
        // logs another impression.
        if (!shownPages[position]) {
            val view = views[position]
            // Alpha is set to 0 before the view becomes visible so it does not appear at full
            // opacity before the animator's first frame.
            view.alpha = 0.0f
            view.visibility = View.VISIBLE
            animators[position]?.start()
            shownPages.put(position, true)
            trackSlideImpression(position)
            views.remove(position)
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as ConstraintLayout)
        animators.remove(position)
    }

    override fun getCount(): Int {
        return slides.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding =
            OnboardingPageBinding.inflate(LayoutInflater.from(context), container, false)
        val slide: NewUserOnboardingSlideSpec = slides[position]
        val screenWidth = ScreenUtil.getScreenWidth(context)
        // FIT when the screen is at least the split width, CROP on narrower screens.
        val imageFitMode =
            if (screenWidth >= ScreenUtil.getSplitWidth(context)) NetworkImageView.ImageFitMode.FIT else NetworkImageView.ImageFitMode.CROP
        binding.image.setImageUrl(slide.imageUrl, imageFitMode)
        binding.pageTitle.text = slide.title
        binding.pageSubtitle.text = slide.subtitle
        // A page destroyed and recreated after it was shown skips this block and is added already
        // visible, since destroyItem clears only its animator.
        if (!shownPages[position]) {
            ViewUtils.hide(binding.root)
            val slideAnim = ObjectAnimator.ofFloat(binding.root, "translationX", screenWidth.toFloat(), 0.0f)
            val alphaAnim = ObjectAnimator.ofFloat(binding.root, "alpha", 0.0f, 1.0f)
            val set = AnimatorSet()
            set.playTogether(slideAnim, alphaAnim)
            set.duration = animationDurationMs
            animators.put(position, set)
            views.put(position, binding.root)
            // Page 0 is animated here because the fragment's page-change listener is registered
            // after the first page is set.
            if (position == 0) {
                startPageAnimation(position)
            }
        }
        container.addView(binding.root)
        return binding.root
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the root view as its key, so identity comparison matches each
        // page to its key.
        return view === `object`
    }
}
