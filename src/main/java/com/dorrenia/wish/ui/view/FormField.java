/*
 * Base for vertical form rows made of a label, an Errorable input and an error text. The
 * subclass's initView creates these three views and stores them in the protected fields. Every
 * method here null-checks them, so a subclass may leave one out. The error methods set the input's
 * hard and soft flags and refresh its drawable state. The subclass decides when to run the stored
 * verifier and change listener.
 */
package com.dorrenia.wish.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * A labelled form control with an error message under it. Subclasses bind the label, the input
 * and the error views in initView; this class drives the errored state and the listeners.
 */
public abstract class FormField extends LinearLayout {

    /**
     * OnFieldChangedListener and OnVerifyFormListener below only rename these two interfaces, so
     * either name can be passed to the setters.
     */
    public interface FieldChangeListener<T> {
        void onFieldChanged(T value);
    }

    /** Returns an error message for the value, or null when it is valid. */
    public interface FormFieldVerifier<T> {
        String verify(T value);
    }

    public interface OnFieldChangedListener<T> extends FieldChangeListener<T> {
    }

    public interface OnVerifyFormListener<T> extends FormFieldVerifier<T> {
    }

    protected ThemedTextView label;
    protected Errorable inputView;
    protected ThemedTextView errorMessageView;
    protected FormFieldVerifier verifier;
    protected FieldChangeListener changeListener;
    private View.OnFocusChangeListener focusChangedListener;

    public FormField(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FormField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // initView runs inside this constructor, before the subclass's own field initializers, so
        // a field set there must have no initializer of its own, or that initializer overwrites it
        // afterwards.
        initView(context, attrs);
    }

    protected abstract void initView(Context context, AttributeSet attrs);

    /** The layouts name a form field's label with android:hint. */
    protected void readAttributes(Context context, AttributeSet attrs) {
        // Must run after label is created, since setLabel does nothing while label is null.
        android.content.res.TypedArray values = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        setLabel(values.getString(0));
        values.recycle();
    }

    protected void onFocusChanged(View view, boolean hasFocus) {
        if (focusChangedListener != null) {
            focusChangedListener.onFocusChange(view, hasFocus);
        }
    }

    public void setOnFocusChangedListener(View.OnFocusChangeListener listener) {
        focusChangedListener = listener;
    }

    public <T> void setOnFieldChangedListener(FieldChangeListener<T> listener) {
        changeListener = listener;
    }

    public <T> void setOnVerifyFormListener(FormFieldVerifier<T> verifier) {
        this.verifier = verifier;
    }

    public void setLabel(String text) {
        if (label != null) {
            label.setText(text);
            label.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        }
    }

    /** Shows the message as a hard error, or clears the error when it is null or empty. */
    public void setErrored(String message) {
        boolean errored = !TextUtils.isEmpty(message);
        if (inputView != null) {
            // The soft flag is cleared first so a hard error never sits on top of a soft one;
            // refreshDrawableState makes the input re-read its state drawables.
            inputView.setSoftErrored(false);
            inputView.setErrored(errored);
            inputView.asView().refreshDrawableState();
        }
        if (errorMessageView != null) {
            errorMessageView.setText(errored ? message : null);
            errorMessageView.setVisibility(errored ? VISIBLE : GONE);
        }
    }

    /** Shows the message under the field, as a hard error or, when errored is false, a soft one. */
    public void showError(String message, boolean errored) {
        // setErrored(null) clears the hard flag and the message and also the soft flag, so
        // setSoftErrored(true) and the new text must come after it, not before.
        if (errored) {
            setErrored(message);
        } else {
            setErrored((String) null);
            setSoftErrored(true);
            if (errorMessageView != null) {
                errorMessageView.setText(message);
                errorMessageView.setVisibility(VISIBLE);
            }
        }
    }

    public void setSoftErrored(boolean softErrored) {
        if (inputView != null) {
            inputView.setSoftErrored(softErrored);
            inputView.asView().refreshDrawableState();
        }
    }

    /**
     * False whenever no input view was bound.
     */
    public boolean getErrored() {
        return inputView != null && inputView.getErrored();
    }

    public void reset() {
        setErrored((String) null);
        setSoftErrored(false);
    }
}
