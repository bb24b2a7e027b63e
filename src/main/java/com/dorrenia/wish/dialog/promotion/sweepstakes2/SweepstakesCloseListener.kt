/*
 * Click handler for the close control of the sweepstakes full-splash dialog. It dismisses the
 * dialog, then logs the close event with tracking parameters built from the spec, the dialog's
 * source and the spec's selected prize id.
 */
package com.dorrenia.wish.dialog.promotion.sweepstakes2

import android.view.View
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.model.SweepstakesMainSpec
import com.dorrenia.wish.databinding.PromotionSweepstakesV2ViewBinding

internal class SweepstakesCloseListener(
        binding: PromotionSweepstakesV2ViewBinding,
        private val source: SweepstakesSplashDialog<*>,
        private val spec: SweepstakesMainSpec,
        binding2: PromotionSweepstakesV2ViewBinding,
        flag: Boolean,
) : View.OnClickListener {
    override fun onClick(v: View) {
        source.dismiss()
        // The parameters are built at click time, so they reflect whatever prize id the spec holds
        // at that moment.
        EventTracker.EventName.CLICK_SWEEPSTAKES_FULL_SPLASH_CLOSE.logWithMap(
                spec.buildTrackingParams(source.source, spec.fullSplashSpec.selectedPrizeId))
    }
}
