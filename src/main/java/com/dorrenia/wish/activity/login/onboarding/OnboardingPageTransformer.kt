/*
 * Fades each page by its distance from center: alpha is 1 − 2·|position| within half a page, so 0
 * gives 1, 0.25 gives 0.5, and 0.5 or beyond gives 0.
 */
package com.dorrenia.wish.activity.login.onboarding

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

class OnboardingPageTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.alpha =
            if (abs(position) < 0.5) {
                abs(abs(position) - (1 - abs(position)))
            } else {
                0.0f
            }
    }
}
