/*
 * Asks the user for a postal code, with a submit button, a second button, and error lines for
 * location and postal-code problems. The view is its own TextWatcher: each edit shows the submit
 * button only while the field has text and clears the input's error state. The keyboard's Done
 * action becomes a click on the submit button, so it runs whatever listener
 * submitButtonOnClickListener holds. Each error method shows one message line, hides the other and
 * calls setButtonsEnabled(false).
 */
package com.dorrenia.wish.ui.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.wish.databinding.RequestPostalCodeViewBinding
import com.dorrenia.wish.util.ViewUtils

class RequestPostalCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs), TextWatcher {

    private val binding = RequestPostalCodeViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Returns true only for IME_ACTION_DONE, so other actions keep their default handling.
     */
    private class EditorActionListener(
        private val binding: RequestPostalCodeViewBinding
    ) : TextView.OnEditorActionListener {
        override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            val handled = actionId == EditorInfo.IME_ACTION_DONE
            if (handled) {
                binding.submitButton.performClick()
            }
            return handled
        }
    }

    /**
     * Null hides the title line; any string, even an empty one, shows it.
     */
    var title: String? = null
        set(value) {
            field = value
            binding.title.text = field
            ViewUtils.setVisible(binding.title, field != null)
        }
    var locationButtonOnClickListener: OnClickListener? = null
        set(value) {
            field = value
            binding.cancelButton.setOnClickListener(field)
        }
    var submitButtonOnClickListener: OnClickListener? = null
        set(value) {
            field = value
            binding.submitButton.setOnClickListener(field)
        }

    /**
     * The input's live Editable, so reading it later reflects any edits made since.
     */
    val fieldText: Editable?
        get() = binding.postalCodeInput.text

    init {
        // The input starts without the error look; afterTextChanged also resets it on every edit.
        binding.postalCodeInput.setErrored(false)
        binding.postalCodeInput.addTextChangedListener(this)
        binding.postalCodeInput.setOnEditorActionListener(EditorActionListener(binding))
    }


    fun showLocationError(errorMessage: String?) {
        binding.helperText.text = errorMessage
        binding.helperText.visibility = VISIBLE
        binding.hintText.visibility = GONE
        setButtonsEnabled(false)
    }

    fun showPostalCodeError(errorMessage: String?) {
        binding.postalCodeInput.setErrored(true)
        binding.hintText.text = errorMessage
        binding.hintText.visibility = VISIBLE
        binding.helperText.visibility = GONE
        setButtonsEnabled(false)
    }

    /**
     * Writes the negation of the argument into both buttons' enabled state, the same as setLoading
     * does.
     */
    fun setButtonsEnabled(enabled: Boolean) {
        binding.cancelButton.isEnabled = !enabled
        binding.submitButton.isEnabled = !enabled
    }


    /**
     * While loading, neither button takes taps.
     */
    fun setLoading(loading: Boolean) {
        binding.cancelButton.isEnabled = !loading
        binding.submitButton.isEnabled = !loading
    }

    fun setPostalCode(postalCode: String?) {
        binding.postalCodeInput.setText(postalCode)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // nop
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // nop
    }

    override fun afterTextChanged(s: Editable?) {
        // INVISIBLE keeps the button's layout space, so the row does not shift as text appears or
        // disappears.
        binding.submitButton.visibility = if (s != null && s.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        binding.postalCodeInput.setErrored(false)
    }

    /**
     * Shows or hides the input divider, the "or" label and the bottom divider together.
     */
    fun setOrVisibile(show: Boolean) {
        ViewUtils.setVisible(binding.inputDivider, show)
        ViewUtils.setVisible(binding.or, show)
        ViewUtils.setVisible(binding.dividerBottom, show)
    }
}
