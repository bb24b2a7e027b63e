/*
 * A small FrameLayout that inflates ugc_counter_element_view into itself and shows a count string
 * in one themed text view. Callers push the text with setCount and may set a text color. The color
 * is kept in a field so it can be applied whenever the text view exists.
 */
package com.dorrenia.wish.activity.ugcfeedback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class UgcCounterElementView extends FrameLayout {

    private ThemedTextView counterText;
    /**
     * -1 stands for "no color chosen"; any other value is applied to the counter text.
     */
    private int textColor = -1;

    public UgcCounterElementView(Context context) {
        this(context, null);
    }

    public UgcCounterElementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.ugc_counter_element_view, this);
        counterText = view.findViewById(R.id.ugc_feedback_counter_element_text);
        // Reapplies a previously stored color once the text view has been inflated.
        if (textColor != -1) {
            counterText.setTextColor(textColor);
        }
    }

    /**
     * The count is displayed as given, so callers do any number formatting.
     */
    public void setCount(String count) {
        counterText.setText(count);
    }

    public void setTextColor(int color) {
        this.textColor = color;
        // The null guard covers a call made before initView has set counterText; the color stays
        // in textColor either way.
        if (counterText != null) {
            counterText.setTextColor(color);
        }
    }
}
