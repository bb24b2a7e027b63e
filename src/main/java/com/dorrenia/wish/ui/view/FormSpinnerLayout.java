/*
 * A form field that wraps an ErrorableSpinner. initView inflates the layout, binds the label,
 * input and error views the base field works with, and sends each selection first through the
 * verifier and then to the change listener. A listener that implements IndexedSelectionListener
 * gets the item with its position; any other listener gets only the item. reset clears the base
 * field state and moves the spinner back to its first entry.
 */
package com.dorrenia.wish.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class FormSpinnerLayout extends FormField {
    private ErrorableSpinner spinner;

    /**
     * Listener variant that also receives the selected position; it is detected with instanceof
     * each time an item is selected.
     */
    public interface IndexedSelectionListener<T> extends FieldChangeListener<T> {
        void onIndexedItemSelected(T item, int index);
    }

    public FormSpinnerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FormSpinnerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void reset() {
        super.reset();

        // This goes through setSpinnerIndex, so it does nothing while the spinner is not yet
        // bound.
        setSpinnerIndex(0);
    }

    @Override
    protected void initView(Context context, AttributeSet attrs) {
        View myView = LayoutInflater.from(context).inflate(R.layout.form_spinner_layout, this);

        label = (ThemedTextView) myView.findViewById(R.id.form_spinner_label);
        spinner = (ErrorableSpinner) myView.findViewById(R.id.form_spinner);
        inputView = spinner;
        errorMessageView = (ThemedTextView) myView.findViewById(R.id.form_spinner_error_message);

        spinner.setOnFocusChangeListener(this::onFocusChanged);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Whatever the verifier returns for the selected item goes straight to setErrored,
                // so the verifier decides the error display on every selection.
                if (verifier != null) {
                    String message = verifier.verify(adapterView.getItemAtPosition(i));
                    setErrored(message);
                }

                if (changeListener != null) {
                    if (changeListener instanceof FormSpinnerLayout.IndexedSelectionListener) {
                        ((IndexedSelectionListener) changeListener).onIndexedItemSelected(adapterView.getItemAtPosition(i), i);
                    } else {
                        changeListener.onFieldChanged(adapterView.getItemAtPosition(i));
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Attributes are read last, after every child view and listener is bound.
        readAttributes(context, attrs);
    }

    public Spinner getSpinner() {
        return spinner;
    }

    public Object getSpinnerValue() {
        return spinner.getSelectedItem();
    }

    public void setSpinnerIndex(int index) {
        // Negative indexes, and calls made before initView has bound the spinner, are ignored.
        if (index >= 0 && spinner != null) {
            spinner.setSelection(index);
        }
    }

}
