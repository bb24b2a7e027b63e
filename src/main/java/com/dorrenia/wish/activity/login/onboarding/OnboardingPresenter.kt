/*
 * Loads the onboarding slide specs through the GetOnboardingSpecs service and turns the outcome
 * into a main-content callback. On success the loaded list goes to OnboardingFragment.setSlides;
 * on failure setSlides gets null. Both callbacks are delivered through withMainContentTag with the
 * main-content fragment tag.
 */
package com.dorrenia.wish.activity.login.onboarding

import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.commerce.GetOnboardingSpecs
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseWishFragment
import com.dorrenia.wish.auth.MainPresenter
import com.dorrenia.wish.model.NewUserOnboardingSlideSpec

/**
 * Presenter for the onboarding screen; it fetches the slides and hands them to OnboardingFragment
 * through replaceContent callbacks under the main-content tag.
 */
class OnboardingPresenter : MainPresenter<OnboardingActivity>() {
    fun fetchOnboardingSlides() {
        // Each call starts a new request. The presenter stores no result itself, so the slides
        // exist only in the action handed to withMainContentTag.
        serviceClient.getService(GetOnboardingSpecs::class.java)
            .fetchOnboardingSpecs(
                object : GetOnboardingSpecs.OnboardingSpecsCallback {
                    override fun onSpecsLoaded(result: List<NewUserOnboardingSlideSpec>) {
                        withMainContentTag(SlidesReplaceAction(result), "FragmentTagMainContent")
                    }
                },
                // On failure, show the content without slides
                BaseApiService.ValueListener {
                    // A single stateless object serves every failure, and passing null to
                    // setSlides leaves the fragment showing its content with no slides.
                    withMainContentTag(ClearSlidesReplaceAction, "FragmentTagMainContent")
                })
    }

    /**
     * Holds the fetched list until the fragment is ready, so the slides reach the fragment
     * whenever onReplace runs.
     */
    private class SlidesReplaceAction(private val slides: List<NewUserOnboardingSlideSpec>) :
        BaseWishFragment.MainContentCallback<BaseActivity, OnboardingFragment> {
        override fun onMainContentReady(baseActivity: BaseActivity, uiFragment: OnboardingFragment) {
            // The list is passed as received, so an empty result reaches setSlides as an empty
            // list, not as the null a failure sends.
            uiFragment.setSlides(slides)
        }
    }

    private object ClearSlidesReplaceAction :
        BaseWishFragment.MainContentCallback<BaseActivity, OnboardingFragment> {
        override fun onMainContentReady(baseActivity: BaseActivity, uiFragment: OnboardingFragment) {
            uiFragment.setSlides(null)
        }
    }
}
