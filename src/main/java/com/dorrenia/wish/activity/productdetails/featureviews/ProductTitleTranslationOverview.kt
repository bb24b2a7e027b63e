/*
 * Shows a translation status row under a product title and opens a translation feedback dialog
 * from it. bind checks the product's eligibility, then the app config flag, then whether the
 * translated title differs from the original name, and shows either the on or the off toggle view.
 * Only the on case logs an impression, makes the title text clickable and rebuilds the constraints
 * so the feedback bullet sits beside the translation marker. At most one feedback dialog is open
 * at a time, tracked in a field that is cleared on dismiss.
 */
package com.dorrenia.wish.activity.productdetails.featureviews

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.dorrenia.home.R
import com.dorrenia.wish.activity.productdetails.ProductActionListener
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.data.config.AppConfig2
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.databinding.ProductDetailsOverviewTitleToggleBinding
import com.dorrenia.wish.translation.TranslationFeedbackDialog
import com.dorrenia.wish.util.ViewUtils

class ProductTitleTranslationOverview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ProductDetailsOverviewTitleToggleBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private var translationDialog: TranslationFeedbackDialog? = null

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        // Animates the toggle views appearing when bind changes their visibility.
        layoutTransition = LayoutTransition()
    }

    /**
     * Clones the current constraints so only the bullet's left edge moves, attaching it to the
     * right edge of anchorId, then applies them back.
     */
    private fun constrainFeedbackBullet(anchorId: Int) {
        val constraintSet = ConstraintSet().apply {
            clone(this@ProductTitleTranslationOverview)
            connect(
                R.id.give_feedback_left_bullet,
                ConstraintSet.LEFT,
                anchorId,
                ConstraintSet.RIGHT
            )
        }

        constraintSet.applyTo(this@ProductTitleTranslationOverview)
        ViewUtils.show(binding.subtitleText)
        ViewUtils.show(binding.titleText)
    }

    private fun showTranslationFeedback(product: Product, translationVoteListener: ProductActionListener) {
        val translatedTitle = product.translatedTitle
        val originalTitle = product.name

        if (AppConfig2.getInstance().isProductTranslationEnabled()) {
            // Example: translation Lampe with name Lamp shows toggleOn; a null or empty
            // translation, or one equal to the name, shows toggleOff.
            if (!translatedTitle.isNullOrEmpty() && translatedTitle != originalTitle) {
                ViewUtils.show(binding.toggleOn)
                EventTracker.EventName.IMPRESSION_TRANSLATION_FEEDBACK.logWithInfo(product.productId)
                binding.titleText.setOnClickListener {
                    EventTracker.EventName.CLICK_OPEN_TRANSLATION_FEEDBACK_DIALOG.logWithInfo(product.productId)

                    // Taps while the dialog is open do nothing; the dismiss listener resets the
                    // field so the next tap opens a new one.
                    if (translationDialog == null) {
                        translationDialog = TranslationFeedbackDialog(
                            context,
                            translationVoteListener,
                            product
                        ).apply {
                            setOnDismissListener { translationDialog = null }
                            show()
                        }
                    }
                }

                constrainFeedbackBullet(R.id.translation_available)

            } else {
                ViewUtils.show(binding.toggleOff)
            }
        }
    }

    fun bind(product: Product, translationVoteListener: ProductActionListener) {
        if (!product.isTranslationEligible) {
            return
        }
        showTranslationFeedback(product, translationVoteListener)
    }
}
