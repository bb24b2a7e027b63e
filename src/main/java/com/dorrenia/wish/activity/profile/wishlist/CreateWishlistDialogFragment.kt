/*
 * Builds the create-wishlist dialog in code. It is a vertical layout holding a title, a
 * single-line name entry, any views a subclass adds and the action button. The button trims the
 * entry and closes the dialog with that name. Subclasses can swap the title and button text and
 * can reach the entry through nameInput.
 */
package com.dorrenia.wish.activity.profile.wishlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import com.dorrenia.home.R
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.dialog.BaseDialogFragment
import com.dorrenia.wish.ui.button.ThemedButton
import com.dorrenia.wish.ui.text.ThemedTextView

/**
 * Asks for a new wishlist's name. Create hands the entered name back in the result bundle under
 * "ResultName"; an empty name keeps the dialog open.
 */
open class CreateWishlistDialogFragment : BaseDialogFragment<BaseActivity>() {
    /**
     * Null until createContentView runs, and then it holds the entry built there.
     */
    protected var nameInput: EditText? = null

    /**
     * Read during createContentView, so an override takes effect when the view is built.
     */
    protected open val titleRes: Int get() = R.string.create_wishlist
    protected open val buttonRes: Int get() = R.string.create

    /** Views placed between the name entry and the button. */
    protected open fun addExtraViews(layout: LinearLayout) {}

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = context.resources.getDimensionPixelSize(R.dimen.sixteen_padding)
        val title = ThemedTextView(context).apply { setText(titleRes) }
        val input = EditText(context).apply {
            setHint(R.string.wishlist_name_hint)
            isSingleLine = true
        }
        nameInput = input
        val createButton = ThemedButton(context).apply { setText(buttonRes) }
        createButton.setOnClickListener {
            // For example, "  Gifts " becomes "Gifts". An entry of only spaces trims to empty, and
            // the click does nothing.
            val name = input.text.toString().trim()
            if (name.isNotEmpty()) {
                dismissWithData(Bundle().apply { putString(RESULT_NAME, name) })
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundResource(R.color.white)
            setPadding(padding, padding, padding, padding)
            addView(title)
            addView(input)
            // Because of this call order, subclass views land after the input and before the
            // button.
            addExtraViews(this)
            addView(createButton)
        }
    }

    companion object {
        const val RESULT_NAME = "ResultName"
    }
}
