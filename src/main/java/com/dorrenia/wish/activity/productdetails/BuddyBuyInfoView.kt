/*
 * Shows a rating program's info block on the product page, built from a `BuddyBuyInfoSpec`. The
 * `Factory` companion builds one only when the product carries a spec, binds it, and sets sixteen
 * padding on all sides. `bindBuddyBuyInfo` fills the label, title and description first. It then
 * may append a tinted chevron to the description, tints or hides the tag, and opens the learn-more
 * dialog on click when the spec has a dialog spec.
 */
package com.dorrenia.wish.activity.productdetails

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.home.R
import com.dorrenia.wish.auth.buddybuy.dialogs.BuddyBuyLearnMoreDialogs
import com.dorrenia.wish.model.BuddyBuyInfoSpec
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.databinding.BuddyBuyInfoBinding
import com.dorrenia.wish.util2.ColorUtils
import com.dorrenia.wish.util2.DrawableUtil
import com.dorrenia.wish.util2.SpanUtils
import com.dorrenia.wish.util.getColor
import com.dorrenia.wish.util.getDimensionPixelSize
import com.dorrenia.wish.util.getDrawable
import com.dorrenia.wish.util.hide
import com.dorrenia.wish.util.inflater
import com.dorrenia.wish.util.setPaddingAll
import com.dorrenia.wish.util.setPaddingValues
import com.dorrenia.wish.util.setTextSpec

class BuddyBuyInfoView @JvmOverloads
constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0) : ConstraintLayout(context, attributeSet, defStyle) {

    // Inflated with attach-to-parent set to true, so the layout's children become direct children
    // of this view.
    val binding = BuddyBuyInfoBinding.inflate(inflater(), this, true)

    init {
        // Only the bottom padding is set here; the factory later replaces it with sixteen padding
        // on every side.
        setPaddingValues(bottom = getDimensionPixelSize(R.dimen.sixteen_padding))
    }

    // The result is null when the spec has no dialog spec and Unit when a click listener was set,
    // so it only reports whether the view became clickable.
    fun bindBuddyBuyInfo(buddyBuyInfoSpec: BuddyBuyInfoSpec): Unit? {
        setTextSpec(binding.label, buddyBuyInfoSpec.label)
        setTextSpec(binding.title, buddyBuyInfoSpec.title)
        setTextSpec(binding.description, buddyBuyInfoSpec.description)

        // This runs after the description text is set, because the chevron is appended to whatever
        // text the description holds at this point.
        if (buddyBuyInfoSpec.showChevron){
            var drawable = getDrawable(R.drawable.arrow_right_small_8x9)
            // The bounds give the drawable a square size of ten padding in pixels, so it has a
            // size when it is drawn inline in the text.
            drawable?.setBounds(0, 0, getDimensionPixelSize(R.dimen.ten_padding), getDimensionPixelSize(R.dimen.ten_padding))
            // A tint string that fails to parse falls back to the main primary color. With no tint
            // string, the chevron keeps its own color.
            buddyBuyInfoSpec.chevronTint?.let { tintStr ->
                drawable?.let { drawable ->
                    DrawableUtil.setTint(drawable, ColorUtils.parseColorOrDefault(tintStr, getColor(context, R.color.main_primary)))
                }
            }
            drawable?.let{ drawable ->
                binding.description.text = SpanUtils.appendDrawable(binding.description.text, drawable)
            }
        }

        // When the tag is shown but has no tint, its drawable is left as it is.
        if (buddyBuyInfoSpec.showTag){
            buddyBuyInfoSpec.tagTint?.let { tintStr ->
                var drawable = binding.tag.drawable
                DrawableUtil.setTint(drawable, ColorUtils.parseColorOrDefault(tintStr, getColor(context, R.color.main_primary)))
            }
        } else {
            binding.tag.hide()
        }

        return buddyBuyInfoSpec.dialogSpec?.let { dialogSpec ->
            setOnClickListener {
                BuddyBuyLearnMoreDialogs.show(context, dialogSpec)
            }
        }

    }

    companion object Factory{
        @JvmStatic
        fun createFromProduct(context: Context, product: Product) : View? {
            val buddyBuyInfoSpec = product.buddyBuyInfoSpec
            // Returning null lets callers skip adding a view for products without the program.
            if (buddyBuyInfoSpec != null){
                return BuddyBuyInfoView(context).also{ view ->
                    view.bindBuddyBuyInfo(buddyBuyInfoSpec)
                    // This is applied after binding, and it overrides the bottom-only padding set
                    // in `init`.
                    view.setPaddingAll(view.getDimensionPixelSize(R.dimen.sixteen_padding))
                }
            } else {
                return null
            }
        }
    }
}
