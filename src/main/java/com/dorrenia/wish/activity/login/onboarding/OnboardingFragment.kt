/*
 * Shows onboarding slides in a ViewPager with a page indicator, a per-slide action button and
 * timed auto-advance, then finishes the activity with RESULT_OK. onBindingCreated stores the
 * binding and asks the presenter to fetch slides; setSlides then either finishes at once on an
 * empty list or builds the pager. Auto-advance is one runnable posted on the main handler: each
 * scheduling uses the duration of the slide just shown, and currentPosition, kept by the
 * page-change listener, picks the next page. Pausing removes the pending runnable.
 */
package com.dorrenia.wish.activity.login.onboarding

import android.app.Activity
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseBindingFragment
import com.dorrenia.wish.auth.BaseWishFragment.MainFragmentCallback
import com.dorrenia.wish.data.datacenter.ExperimentDataCenter
import com.dorrenia.wish.model.NewUserOnboardingSlideSpec
import com.dorrenia.wish.databinding.PagerIndicatorBinding
import com.dorrenia.wish.util2.PreferenceStore

class OnboardingFragment : BaseBindingFragment<OnboardingActivity, PagerIndicatorBinding>() {
    private lateinit var binding: PagerIndicatorBinding
    private var slides: List<NewUserOnboardingSlideSpec> = emptyList()
    private var currentPosition = 0
    private var pagerAdapter: OnboardingPagerAdapter? = null
    /**
     * Moves one page forward from currentPosition and reschedules with the new slide's duration;
     * on the last page it stops. With 3 slides maxPosition is 2, so position 1 goes to 2, while
     * position 2 yields -1 and cancels.
     */
    private val autoAdvanceRunnable = Runnable {
        val maxPosition = (pagerAdapter?.count ?: 0) - 1
        val nextToShow = if (currentPosition < maxPosition) currentPosition + 1 else -1
        if (nextToShow >= 0) {
            binding.viewPager.setCurrentItem(nextToShow)
            scheduleAdvance(nextToShow)
        } else {
            cancelAdvance()
        }
    }

    fun setSlides(slides: List<NewUserOnboardingSlideSpec>?) {
        if (slides == null || slides.size <= 0) {
            runWhenReady { baseActivity ->
                baseActivity.setResult(Activity.RESULT_OK)
                baseActivity.finish()
            }
        } else {
            this.slides = slides
            setUpViewPager()
            // Written only on the non-empty path, so a null or empty list finishes without
            // recording that slides were seen.
            PreferenceStore.putBoolean("seenNewUserOnboardingSlides", true)
        }
    }

    /**
     * Posts the advance after the given slide's duration in milliseconds; a duration of 0 stops
     * auto-advance from that slide and removes any pending advance.
     */
    private fun scheduleAdvance(position: Int) {
        if (slides[position].duration != 0L) {
            getMainHandler()?.postDelayed(autoAdvanceRunnable, slides[position].duration)
        } else {
            cancelAdvance()
        }
    }

    private fun setUpViewPager() {
        val requireContext = context!!
        pagerAdapter = OnboardingPagerAdapter(requireContext, slides)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.setCurrentItem(0)
        binding.indicator.setViewPager(
            binding.viewPager, ContextCompat.getColor(requireContext, R.color.main_primary),
            ContextCompat.getColor(requireContext, R.color.gray5)
        )
        // The button starts with slide 0's text; onPageSelected updates it on each later page
        // change.
        binding.pageButton.text = slides[0].buttonText
        binding.pageButton.setOnClickListener {
            val position = binding.viewPager.currentItem
            val onButtonClickExtraInfo: MutableMap<String, String> = HashMap<String, String>()
            onButtonClickExtraInfo.put("position", position.toString())
            // NEXT_SLIDE moves one page forward and logs only under the global V2 experiment; any
            // other action logs the SEA or global event and finishes with RESULT_OK.
            if (slides[position].buttonAction === NewUserOnboardingSlideSpec.ButtonAction.NEXT_SLIDE) {
                binding.viewPager.setCurrentItem(position + 1)
                if (ExperimentDataCenter.getInstance().isGlobalOnboardingV2) {
                    EventTracker.EventName.CLICK_NEW_USER_ONBOARDING_NEXT_BUTTON_GLOBAL_V2.logWithMap(
                        onButtonClickExtraInfo
                    )
                }
            } else {
                if (ExperimentDataCenter.getInstance().isSea) {
                    EventTracker.EventName.CLICK_NEW_USER_ONBOARDING_BUTTON_SEA.logWithMap(
                        onButtonClickExtraInfo
                    )
                } else {
                    EventTracker.EventName.CLICK_NEW_USER_ONBOARDING_BUTTON_GLOBAL.logWithMap(
                        onButtonClickExtraInfo
                    )
                }
                runWhenReady { baseActivity ->
                    baseActivity.setResult(Activity.RESULT_OK)
                    baseActivity.finish()
                }
            }
        }
        binding.viewPager.setPageTransformer(false, OnboardingPageTransformer())
        // Added after setCurrentItem(0), so the first page's animation is started by the adapter
        // itself rather than here.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
                // Starts the entrance animation of the newly selected page, which the adapter runs
                // only once per position, and swaps the button text to that slide's.
                if (pagerAdapter != null) {
                    pagerAdapter?.startPageAnimation(position)
                    binding.pageButton.text = slides[position].buttonText
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        scheduleAdvance(0)
    }

    private fun cancelAdvance() {
        getMainHandler()?.removeCallbacks(autoAdvanceRunnable)
    }

    /**
     * Removes the pending advance so the pager does not move while paused.
     */
    override fun onPauseState() {
        super.onPauseState()
        cancelAdvance()
    }

    override fun onBindingCreated(binding: PagerIndicatorBinding) {
        this.binding = binding
        // Stores the binding before asking the presenter for slides, since setSlides builds the
        // pager from it.
        withMainFragment(MainFragmentCallback { baseActivity: BaseActivity, serviceFragment: OnboardingPresenter -> serviceFragment.fetchOnboardingSlides() })
    }

    override fun getLayoutId(): Int {
        return R.layout.new_user_onboarding_page_layout
    }

    /////////////////////
    // State Overrides //
    /////////////////////
    override fun onShow() {}
    override fun onHide() {}
}
