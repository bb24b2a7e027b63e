/*
 * Turns a text containing a format placeholder into a clickable legal line. formatTermsText builds
 * the localized terms-and-privacy phrase, marks each part as a link and splices the phrase in
 * where the placeholder was. setTermsText sets the result together with a movement method, so the
 * links respond to taps.
 */
package com.dorrenia.wish.activity.termspolicy;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import com.dorrenia.home.R;
import com.dorrenia.wish.cart.CartContext;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.util2.SpanClickListener;
import com.dorrenia.wish.util2.SpanUtils;

/**
 * The legal line under sign-up and checkout: a text whose placeholder becomes "Terms of use and
 * Privacy policy", each part a link to its page.
 */
public class TermsPolicyTextView extends ThemedTextView {

    public TermsPolicyTextView(Context context, AttributeSet attrs) {
        // Inflated from XML, the view always starts with the standard sign-up placeholder text.
        this(context, attrs, 0, 0, context.getString(R.string.signup_terms_policy_placeholder));
    }

    public TermsPolicyTextView(Context context, CharSequence text) {
        this(context, null, 0, 0, text);
    }

    /**
     * @param text the text with a "%1$s" placeholder for the links
     */
    public TermsPolicyTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, CharSequence text) {
        super(context, attrs, defStyleAttr);
        setTermsText(text);
    }

    /**
     * The checkout shows the same terms as sign-up.
     */
    public void setCartContext(CartContext cartContext) {
        setTermsText(getContext().getString(R.string.signup_terms_policy_placeholder));
    }

    private void setTermsText(CharSequence text) {
        setText(formatTermsText(getContext(), 1, text == null ? null : text.toString()));
        // Without LinkMovementMethod, a TextView does not pass taps to its clickable spans.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Puts the terms and privacy links in place of the placeholder "%n$s" (n = placeholderIndex);
     * a text without it is returned as it is.
     */
    public static CharSequence formatTermsText(Context context, int placeholderIndex, String text) {
        if (text == null) {
            return null;
        }
        String placeholder = "%" + placeholderIndex + "$s";
        // Only the first occurrence is replaced; with index 1, the searched text is "%1$s".
        int start = text.indexOf(placeholder);
        if (start < 0) {
            // Such text comes back as the same plain String, with no links.
            return text;
        }
        String terms = context.getString(R.string.terms_of_use);
        String privacy = context.getString(R.string.privacy_policy);
        SpannableString links = new SpannableString(context.getString(R.string.terms_policy_links, terms, privacy));
        SpanUtils.applyLinkSpan(links, terms, "/terms", context, new SpanClickListener());
        SpanUtils.applyLinkSpan(links, privacy, "/privacy_policy", context, new SpanClickListener());
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // For "By joining you agree to our %1$s.", the four placeholder characters are swapped for
        // the linked phrase, and SpannableStringBuilder keeps the spans of the text it inserts.
        builder.replace(start, start + placeholder.length(), links);
        return builder;
    }
}
