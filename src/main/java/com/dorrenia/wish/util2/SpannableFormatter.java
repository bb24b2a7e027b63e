/*
 * Copies the format into a builder, then walks the placeholder matches in the original string and
 * replaces each one in the builder. It keeps track of how far earlier replacements have moved
 * later positions.
 */
package com.dorrenia.wish.util2;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String.format for styled text: the spans of the format and of each argument stay in the result.
 * Placeholders are "%s" (the next argument) and "%N$s" (argument N; one-based, or zero-based when
 * the format names an index 0, as TextSpec's "{%0}" placeholders do). "%%" is a percent sign.
 */
public class SpannableFormatter {
    /**
     * %d is accepted and filled exactly like %s, using String.valueOf of the argument.
     */
    private static final Pattern PLACEHOLDER = Pattern.compile("%(?:(\\d+)\\$)?([sd%])");

    public static SpannableString format(CharSequence format, Object... args) {
        SpannableStringBuilder result = new SpannableStringBuilder(format);
        Matcher matcher = PLACEHOLDER.matcher(format.toString());
        // A single "%0$s" or "%0$d" anywhere makes every numbered placeholder zero-based. So "%0$s
        // %1$s" reads args 0 and 1, and "%1$s %2$s" reads the same two.
        int base = format.toString().matches("(?s).*%0\\$[sd].*") ? 0 : 1;
        int next = 0;
        // Positions in the result move by what the earlier replacements added.
        int shift = 0;
        while (matcher.find()) {
            CharSequence replacement;
            if ("%".equals(matcher.group(2))) {
                replacement = "%";
            } else {
                // Unnumbered placeholders take arguments in order, counted separately from the
                // numbered ones.
                int index = matcher.group(1) != null ? Integer.parseInt(matcher.group(1)) - base : next++;
                // A missing or out-of-range argument becomes the text "null".
                Object arg = args != null && index >= 0 && index < args.length ? args[index] : null;
                replacement = arg instanceof CharSequence ? (CharSequence) arg : String.valueOf(arg);
            }
            result.replace(matcher.start() + shift, matcher.end() + shift, replacement);
            // Replacing "%s" (2 characters) with "Hello" (5) adds 3 to every later match position.
            shift += replacement.length() - (matcher.end() - matcher.start());
        }
        return new SpannableString(result);
    }

    /**
     * The same formatting under the names that the link and price callers use.
     */
    public static class SpanJoiner {
        public static SpannableString join(CharSequence format, Object[] spans) {
            return SpannableFormatter.format(format, spans);
        }

        public static SpannableString format(CharSequence format, Object... args) {
            return SpannableFormatter.format(format, args);
        }
    }
}
