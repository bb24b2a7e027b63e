/*
 * Shows one sweepstakes prize with its title, banner and image, plus an optional select or
 * deselect button. bindPrize fills the views, stores the callback and splash source, and wires the
 * button. A click requests the full sweepstakes spec for that prize. On success the spec goes to
 * the callback and an impression is logged. Request failures are dropped, so in that case the
 * callback never fires.
 */
package com.dorrenia.wish.dialog.promotion.sweepstakes2

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.ServiceRegistry
import com.dorrenia.wish.api.service.commerce.SweepstakesPrizeService
import com.dorrenia.wish.model.SweepstakesMainSpec
import com.dorrenia.wish.model.SweepstakesPrizeSpec
import com.dorrenia.wish.databinding.PromotionSweepstakesV2PrizeViewBinding
import com.dorrenia.wish.ui.button.ThemedButton
import com.dorrenia.wish.util.getColor
import com.dorrenia.wish.util.getString
import com.dorrenia.wish.util.inflater
import com.dorrenia.wish.util.setTextSpec
import com.dorrenia.wish.util.showIf

class PrizeView(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Inflated with attach-to-root set to true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding: PromotionSweepstakesV2PrizeViewBinding = PromotionSweepstakesV2PrizeViewBinding.inflate(inflater(), this, true)
    private val apiService = ServiceRegistry()
    /**
     * Replaced on every bindPrize and read only when a request succeeds, so a reused view reports
     * to its most recent callback.
     */
    private var callback: PrizeSelectionCallback? = null
    private var source: SweepstakesSplashDialog.SplashSource? = null

    interface PrizeSelectionCallback {
        fun onSpecSelected(spec: SweepstakesMainSpec)
    }

    // Failures while loading the spec are ignored.
    private object IgnoringErrorHandler : BaseApiService.FailureCallback {
        override fun onFailure(errorMessage: String?) {}
    }

    /**
     * The event depends on the prize's selection state at bind time. A prize that was already
     * selected logs the deselect-dialog impression, and any other prize logs the select-dialog
     * one. Both events use the selected prize id from the returned spec.
     */
    private fun trackImpression(selected: Boolean, spec: SweepstakesMainSpec) {
        if (selected) {
            EventTracker.EventName.IMPRESSION_SWEEPSTAKES_PRIZE_DESELECT_DIALOG.logWithMap(spec.buildTrackingParams(source, spec.fullSplashSpec.selectedPrizeId))
        } else {
            EventTracker.EventName.IMPRESSION_SWEEPSTAKES_PRIZE_SELECT_DIALOG.logWithMap(spec.buildTrackingParams(source, spec.fullSplashSpec.selectedPrizeId))
        }
    }

    /**
     * Runs as a callback request. On success the callback is told first, then the impression is
     * tracked using isSelected from the item captured at bind time.
     */
    private fun loadSpec(prize: SweepstakesPrizeSpec, sweepstakesId: String?) {
        apiService.getService(SweepstakesPrizeService::class.java)
                .requestService(prize.id, sweepstakesId, object: BaseApiService.SuccessCallback<SweepstakesMainSpec> {
                    override fun onSuccess(spec: SweepstakesMainSpec) {
                        callback?.onSpecSelected(spec)
                        trackImpression(prize.isSelected, spec)
                    }
                }, IgnoringErrorHandler)
    }

    /**
     * Sets the selected flag on binding.button; bindPrize always passes that same button here.
     */
    private fun setSelectedButton(button: ThemedButton) {
        binding.button.isSelected = true
        button.text = button.getString(R.string.selected_prize_text)
        button.setTextColor(button.getColor(R.color.white))
    }

    private fun setUnselectedButton(button: ThemedButton) {
        binding.button.isSelected = false
        button.text = button.getString(R.string.deselected_prize_text)
        button.setTextColor(button.getColor(R.color.ss_purple))
    }

    fun bindPrize(item: SweepstakesPrizeSpec, sweepstakesId: String?, splashSource: SweepstakesSplashDialog.SplashSource?, callback: PrizeSelectionCallback, showButtons: Boolean) {
        this.callback = callback
        this.source = splashSource
        binding.apply {
            prizeTitle.setTextSpec(item.titleSpec)
            prizeOfDay.setTextSpec(item.bannerSpec)
            prizeImage.setImageUrl(item.imageUrl)
            button.showIf(showButtons)

            // With showButtons false, the button is hidden and none of the state below is applied.
            if (showButtons) {
                if (item.isSelected) {
                    setSelectedButton(button)
                } else {
                    setUnselectedButton(button)
                }

                // A click starts the spec request and logs the click. prize_id is the item's id
                // when the prize is not selected and null when it is. A null splashSource is
                // logged as the string "null".
                button.setOnClickListener {
                    loadSpec(item, sweepstakesId)
                    EventTracker.EventName.CLICK_SWEEPSTAKES_SELECT_PRIZE.logWithMap(mapOf(
                            "sweepstakes_id" to sweepstakesId,
                            "source" to splashSource.toString(),
                            "prize_id" to if (!item.isSelected) { item.id } else { null }
                    ))
                }
            }
        }
    }
}
