/*
 * Builds a fixed white panel, padded on all four sides by the sixteen_padding dimension, that
 * holds one centered text view showing the constructor's message; no setter exists, so the text
 * can't change afterwards.
 */
package com.dorrenia.wish.activity.cart.commercecash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The content of CommerceCashPopupFragment: the purchase completion message.
 */
@SuppressLint("ViewConstructor")
public class CommerceCashPopupView extends LinearLayout {

    public CommerceCashPopupView(Context context, String message) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundResource(R.color.white);
        int padding = getResources().getDimensionPixelSize(R.dimen.sixteen_padding);
        setPadding(padding, padding, padding, padding);

        ThemedTextView messageView = new ThemedTextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setText(message);
        // The text view spans the full width, so center gravity centers the message across the
        // whole panel and not within a narrow box.
        addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
