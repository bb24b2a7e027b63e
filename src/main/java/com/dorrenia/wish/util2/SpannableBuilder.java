/*
 * Extends Truss so that every append also closes the spans withSpan opened, which
 * spansToCloseAfterAppend counts. The other methods forward to pushSpan and popSpan and return
 * this class, so calls can be chained.
 */
package com.dorrenia.wish.util2;

/**
 * The span builder of Truss under the names its other callers use: push/startSpan/addStyle open a
 * span, pop/endSpan/endStyle close it, withSpan covers only the next appended text and appendSpan
 * adds one object (such as an image) drawn by its span.
 */
public class SpannableBuilder extends Truss {
    private int spansToCloseAfterAppend;

    @Override
    public Truss append(CharSequence text) {
        super.append(text);
        // The pops run after super.append, so the pending spans cover the text just added. For
        // example, withSpan(a).withSpan(b).append("x") pops twice.
        for (; spansToCloseAfterAppend > 0; spansToCloseAfterAppend--) {
            popSpan();
        }
        return this;
    }

    public SpannableBuilder appendText(CharSequence text) {
        append(text);
        return this;
    }

    public SpannableBuilder push(Object span) {
        pushSpan(span);
        return this;
    }

    public SpannableBuilder startSpan(Object span) {
        pushSpan(span);
        return this;
    }

    public SpannableBuilder addStyle(Object span) {
        pushSpan(span);
        return this;
    }

    public SpannableBuilder pop() {
        popSpan();
        return this;
    }

    public SpannableBuilder endStyle() {
        popSpan();
        return this;
    }

    /**
     * The span covers the text of the next append only.
     */
    public SpannableBuilder withSpan(Object span) {
        pushSpan(span);
        spansToCloseAfterAppend++;
        return this;
    }

    /**
     * Appends one object replacement character drawn by the span, e.g. an ImageSpan.
     */
    public SpannableBuilder appendSpan(Object span) {
        // Any spans still pending from an earlier withSpan also cover this character, because this
        // append closes them all.
        withSpan(span);
        append("\uFFFC");
        return this;
    }
}
