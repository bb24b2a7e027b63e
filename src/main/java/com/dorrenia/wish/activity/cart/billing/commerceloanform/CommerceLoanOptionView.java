/*
 * A selectable row for a commerce-loan option. It inflates its own layout into itself, caches the
 * icon, chevron, title, subtitle and select-text children, and keeps its own enabled flag apart
 * from the View's state. The row starts disabled. setSelectText is the only call that enables it
 * and shows the chevron, while disable dims every child to 20% alpha and clears the flag.
 */
package com.dorrenia.wish.activity.cart.billing.commerceloanform;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class CommerceLoanOptionView extends FrameLayout {
    private AutoReleasableImageView iconView;
    private AutoReleasableImageView chevronView;
    private ThemedTextView titleView;
    private ThemedTextView subtitleView;
    private ThemedTextView selectTextView;

    /**
     * isEnabled reports only this field, so calling setEnabled on the FrameLayout does not change
     * what callers of isEnabled see.
     */
    private boolean enabled;

    public CommerceLoanOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) WishApplication.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this (third argument true) makes the FrameLayout the parent, so the
        // findViewById calls below search the inflated children.
        inflater.inflate(R.layout.cart_fragment_payment_form_commerce_loan_option_view, this, true);

        iconView = findViewById(R.id.cart_fragment_payment_form_commerce_loan_option_icon);
        chevronView = findViewById(R.id.cart_fragment_payment_form_commerce_loan_option_chevron);
        titleView = findViewById(R.id.cart_fragment_payment_form_commerce_loan_option_title);
        subtitleView = findViewById(R.id.cart_fragment_payment_form_commerce_loan_option_subtitle);
        selectTextView = findViewById(R.id.cart_fragment_payment_form_commerce_loan_option_select_text);

        enabled = false;
    }

    /**
     * Only dims the children; no method here sets their alpha back to 1, even when setSelectText
     * enables the row again.
     */
    public void disable() {
        enabled = false;
        iconView.setAlpha(.2f);
        chevronView.setAlpha(.2f);
        titleView.setAlpha(.2f);
        subtitleView.setAlpha(.2f);
        selectTextView.setAlpha(.2f);
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    public void setIcon(Drawable icon) {
        iconView.setImageDrawable(icon);
    }

    /**
     * Enabling the row is a side effect of giving it select text; title or subtitle alone leave it
     * disabled.
     */
    public void setSelectText(String selectText) {
        enabled = true;
        chevronView.setVisibility(VISIBLE);
        selectTextView.setText(selectText);
    }

    public void setSubtitle(String subtitle) {
        subtitleView.setVisibility(VISIBLE);
        subtitleView.setText(subtitle);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
