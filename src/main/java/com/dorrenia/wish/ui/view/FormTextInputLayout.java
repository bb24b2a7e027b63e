/*
 * A single-line text field built on FormField. initView creates the label, the edit box and a red
 * error line, binds the edit box as the input, and wires its focus and text changes back into
 * FormField. After each edit the verifier's message goes to setErrored, so a null message clears
 * the error, and then the change listener gets the new text.
 */
package com.dorrenia.wish.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.dorrenia.wish.ui.text.ErrorableThemedEditText;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * A labelled text input with an error message under it. Every edit is passed to the verifier,
 * whose message drives the error state, and then to the change listener.
 */
public class FormTextInputLayout extends FormField {
    private ErrorableThemedEditText editText;

    public FormTextInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FormTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(Context context, AttributeSet attrs) {
        label = new ThemedTextView(context);
        label.setVisibility(View.GONE);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText = new ErrorableThemedEditText(context);
        editText.setSingleLine(true);
        inputView = editText;
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        errorMessageView = new ThemedTextView(context);
        errorMessageView.setTextColor(context.getResources().getColor(android.R.color.holo_red_dark));
        errorMessageView.setVisibility(View.GONE);
        addView(errorMessageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Focus changes go through FormField.onFocusChanged, so the listener set on the form field
        // receives them, not one set on the edit box.
        editText.setOnFocusChangeListener(this::onFocusChanged);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // For example, a verifier that returns "Required" for blank text marks the field
                // errored as soon as the last character is deleted; typing again returns null and
                // clears it.
                if (verifier != null) {
                    setErrored(verifier.verify(text));
                }
                if (changeListener != null) {
                    changeListener.onFieldChanged(text);
                }
            }
        });

        // Read last, once label exists, so a hint attribute can become the label text.
        readAttributes(context, attrs);
    }

    /** Clears any error and reports the current text, so listeners start from the field's state. */
    public void initialize() {
        // Calls FormField.reset directly, so the text is kept, unlike this class's reset.
        super.reset();
        if (changeListener != null) {
            changeListener.onFieldChanged(getText());
        }
    }

    @Override
    public void reset() {
        // Clearing the text fires afterTextChanged, so the verifier may set an error; super.reset
        // runs afterwards and clears that error again.
        clear();
        super.reset();
    }

    public void clear() {
        editText.setText("");
    }

    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        return editText.getText() == null ? "" : editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }
}
