/*
 * Builds a styled text by appending into one SpannableStringBuilder while a stack of open spans
 * records where each span started. Popping a span closes it at the current length, so spans nest
 * and close in reverse order. build closes whatever is still open.
 */
package com.dorrenia.wish.util2;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Builds a styled text in order: push a span, append the text it covers, pop it. Spans still
 * open when the text is built run to its end.
 */
public class Truss {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private final Deque<OpenSpan> openSpans = new ArrayDeque<>();

    /**
     * Appends plain text; null appends nothing.
     */
    public Truss append(CharSequence text) {
        if (text != null) {
            builder.append(text);
        }
        return this;
    }

    /**
     * Appends text keeping the spans it already has.
     */
    public Truss appendSpanned(CharSequence text) {
        return append(text);
    }

    /**
     * Starts a span over the text appended until the matching popSpan.
     */
    public Truss pushSpan(Object span) {
        // Records the current length as the span's start, so only text appended after this call is
        // covered.
        openSpans.push(new OpenSpan(builder.length(), span));
        return this;
    }

    public Truss addSpan(Object span) {
        return pushSpan(span);
    }

    /**
     * Ends the span pushed last.
     */
    public Truss popSpan() {
        // With no span open, the deque's pop throws NoSuchElementException, so every pop needs an
        // earlier push.
        OpenSpan open = openSpans.pop();
        // Exclusive at both ends, so text appended after the pop stays outside the span. For
        // example, a push at length 0, then append "Hi", then pop sets the span on 0 to 2.
        builder.setSpan(open.span, open.start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public Truss endSpan() {
        return popSpan();
    }

    public CharSequence build() {
        while (!openSpans.isEmpty()) {
            popSpan();
        }
        // Returns the live builder, not a copy.
        return builder;
    }

    private static class OpenSpan {
        final int start;
        final Object span;

        OpenSpan(int start, Object span) {
            this.start = start;
            this.span = span;
        }
    }
}
