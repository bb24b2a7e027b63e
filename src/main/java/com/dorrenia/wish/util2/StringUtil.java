/*
 * Wraps SpanUtils for joining, drawable and colored-substring styling of text. It adds logic of
 * its own only in moving the last word of a text onto a new line.
 */
package com.dorrenia.wish.util2;

import android.graphics.drawable.Drawable;

import com.dorrenia.wish.model.SubstringsColoredString;

import java.util.Collection;

/**
 * Text helpers of the feed cards; the styling itself is SpanUtils'.
 */
public class StringUtil {

    public static String join(Collection<?> items, String separator) {
        return SpanUtils.joinWith(items, separator);
    }

    /**
     * The text with its last space turned into a line break, so the last word starts a new line;
     * a text of one word stays as it is.
     */
    public static String addNewLineBeforeLastWord(String text) {
        if (text == null) {
            return null;
        }
        int lastSpace = text.trim().lastIndexOf(' ');
        // Empty or all-space text also trims to a string with no space, so it comes back
        // unchanged.
        if (lastSpace < 0) {
            return text;
        }
        // The last space is found in the trimmed text, so the offset of the trimmed text inside
        // the original is added back. For " a b c ", the trimmed "a b c" has its last space at 3
        // and starts at 1, so index 4 becomes the break, giving " a b\nc ".
        int index = text.indexOf(text.trim()) + lastSpace;
        return text.substring(0, index) + "\n" + text.substring(index + 1);
    }

    public static CharSequence appendDrawable(CharSequence text, Drawable drawable) {
        return SpanUtils.appendDrawable(text, drawable);
    }

    public static CharSequence prependDrawable(CharSequence text, Drawable drawable, String spacer) {
        return SpanUtils.prependDrawableText(text, drawable, spacer);
    }

    public static CharSequence formatText(SubstringsColoredString text) {
        return SpanUtils.toStyledText(text);
    }
}
