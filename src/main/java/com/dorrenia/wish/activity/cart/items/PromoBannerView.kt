/*
 * Shows a cart promo banner described by a CartPromoBannerSpec. Assigning spec rebuilds the view:
 * a null spec just hides it. Otherwise, it replaces the dynamic text views, shows or hides the
 * button and image, and requests layout. Each TextSpec becomes a text view chained vertically with
 * ConstraintSet below a placeholder, and the last one is also pinned above the bottom padding
 * view. lastTextView and textViews carry that chain between the setter and addTextView, so the
 * setter resets both before adding new rows.
 */
package com.dorrenia.wish.activity.cart.items

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.dorrenia.home.R
import com.dorrenia.wish.model.CartPromoBannerSpec
import com.dorrenia.wish.model.TextSpec
import com.dorrenia.wish.databinding.CartPromoBannerViewBinding
import com.dorrenia.wish.ui.text.ThemedTextView
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util.setTextSpec
import com.dorrenia.wish.util2.DensityUtil

class PromoBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Setting null only hides the banner; the previous text views stay as children until a
     * non-null spec is set.
     */
    var spec: CartPromoBannerSpec? = null
        set(spec) {
            field = spec
            if (spec == null) {
                ViewUtils.hide(this)
                return
            }

            ViewUtils.show(this)
            // Text views from the previous spec are removed first, so repeated sets do not stack
            // rows.
            for (view in textViews) {
                removeView(view)
            }
            textViews.clear()
            // The chain is reset so the first new text view hangs directly below the placeholder.
            lastTextView = binding.textPlaceholder
            var i = 0
            for (textSpec in spec.textSpecs) {
                // With three text specs, i runs 0, 1, 2 and only the third call gets last = true.
                // With an empty list, no text view is added or pinned to the bottom padding.
                addTextView(textSpec, i == spec.textSpecs.size - 1)
                i += 1
            }
            val buttonSpec = spec.button
            if (buttonSpec != null) {
                val buttonView = binding.button
                ViewUtils.show(buttonView)
                ViewUtils.setButtonSpec(buttonView, buttonSpec.viewSpec)
                // The listener keeps the whole spec and reads its button when tapped.
                buttonView.setOnClickListener(PromoButtonClickListener(buttonView, spec))
            } else {
                ViewUtils.hide(binding.button)
            }
            val imageUrl = spec.imageUrl
            if (imageUrl != null) {
                val imageView = binding.image
                ViewUtils.show(imageView)
                imageView.setImageUrl(imageUrl)

                val layoutParams = imageView.layoutParams
                // The width comes from imageWidth in dp, passed through DensityUtil.dpToPx and
                // truncated by toInt; if imageWidth is null, twelve_padding is used instead.
                // Height follows the same rule.
                layoutParams.width = spec.imageWidth
                    ?.let { DensityUtil.dpToPx(it).toInt() }
                    ?: ViewUtils.getDimensionPixelSize(imageView, R.dimen.twelve_padding)
                layoutParams.height = spec.imageHeight
                    ?.let { DensityUtil.dpToPx(it).toInt() }
                    ?: ViewUtils.getDimensionPixelSize(imageView, R.dimen.twelve_padding)
                // Assigning the params back is what makes the new size take effect.
                imageView.layoutParams = layoutParams
            } else {
                ViewUtils.hide(binding.image)
            }
            requestLayout()
        }
    private val binding: CartPromoBannerViewBinding =
        CartPromoBannerViewBinding.inflate(ViewUtils.inflater(this), this, true)
    /**
     * lastTextView is the view the next added text view is anchored below.
     */
    private var lastTextView: View = binding.textPlaceholder
    /**
     * textViews tracks only the text views added here, so clearing it never touches the inflated
     * children.
     */
    private val textViews: MutableList<TextView> = ArrayList()

    init {
        background = ViewUtils.getDrawable(this, R.color.gray6)
    }

    /**
     * Width 0 with both start and end connected to the placeholder makes each text span the
     * placeholder's width and wrap. generateViewId is needed because ConstraintSet connects views
     * by id. Each call clones the current constraints, adds this view's connections and applies
     * them, so n text specs cost n clone-and-apply passes.
     */
    private fun addTextView(textSpec: TextSpec, last: Boolean) {
        val textView = ThemedTextView(context)
        textView.id = View.generateViewId()
        textView.layoutParams = ConstraintLayout.LayoutParams(
            0,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        textView.setTextSpec(textSpec)
        addView(textView)

        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        constraintSet.connect(textView.id, ConstraintSet.START, binding.textPlaceholder.id, ConstraintSet.START)
        // Connecting TOP to the previous view's bottom stacks the text views in spec order.
        constraintSet.connect(textView.id, ConstraintSet.TOP, lastTextView.id, ConstraintSet.BOTTOM)
        constraintSet.connect(
            textView.id,
            ConstraintSet.END,
            binding.textPlaceholder.id,
            ConstraintSet.END,
        )
        if (last) {
            constraintSet.connect(
                textView.id,
                ConstraintSet.BOTTOM,
                binding.bottomPadding.id,
                ConstraintSet.TOP,
            )
        }
        constraintSet.applyTo(this)
        lastTextView = textView
        textViews.add(textView)
    }
}
