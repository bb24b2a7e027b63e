/*
 * Static helpers take plain or server-described strings and return Spannable text. Most find a
 * substring with indexOf and attach a span over exactly that range, exclusive at both ends, so
 * text inserted at its edges stays unstyled. When several substrings are searched, each search
 * runs forward from the end of the last match, so repeated words are styled in order rather than
 * all at the first one. There are two kinds of link: LinkSpan hands its link to a
 * SpanClickListener, and applyLinks builds spans that start a ready-made Intent. An empty or
 * absent substring is skipped without error.
 */
package com.dorrenia.wish.util2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dorrenia.home.R;
import com.dorrenia.wish.model.SubstringLinkedString;
import com.dorrenia.wish.model.SubstringsBoldedString;
import com.dorrenia.wish.model.SubstringsColoredString;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Builds the styled texts the screens show: bold or coloured parts, tappable links, inline icons
 * and joined lists.
 */
public class SpanUtils {

    /**
     * A single character that an ImageSpan draws its drawable in place of; the span covers only
     * this character.
     */
    private static final String IMAGE_PLACEHOLDER = "\u00A0";

    /**
     * Makes the first occurrence of target in span a link in the given colour.
     */
    public static void applySpan(SpannableString span, String target, String link, boolean isDeeplink,
                                 int color, Context context, SpanClickListener listener) {
        if (TextUtils.isEmpty(target)) {
            return;
        }
        // Only the first match is used, so later occurrences of the same target stay plain.
        int start = span.toString().indexOf(target);
        if (start < 0) {
            return;
        }
        // The listener is called on tap, so it must not be null by then.
        span.setSpan(new LinkSpan(link, isDeeplink, color, listener), start, start + target.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void applyLinkSpan(Spannable span, String text, String url, Context context, SpanClickListener listener) {
        // This overload makes a plain web link, coloured with main_primary.
        applyLinkSpan(span, text, url, false, context, listener);
    }

    public static void applyLinkSpan(Spannable span, String text, String destination, boolean isDeeplink,
                                     Context context, SpanClickListener listener) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        int start = span.toString().indexOf(text);
        if (start < 0) {
            return;
        }
        // Unlike applySpan, the colour here is always the app's main_primary resource.
        int color = ContextCompat.getColor(context, R.color.main_primary);
        span.setSpan(new LinkSpan(destination, isDeeplink, color, listener), start, start + text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Bolds the first occurrence of text at or after fromIndex.
     */
    public static void applySpanFrom(Spannable span, String text, int fromIndex) {
        // A fromIndex below 0 searches from the start, and the index that bold returns is dropped.
        bold(span, text, fromIndex);
    }

    /**
     * The text with its first occurrence of target in bold; null for no text.
     */
    public static SpannableString spanFirstOccurrence(String text, String target) {
        if (text == null) {
            return null;
        }
        SpannableString span = new SpannableString(text);
        // A null or empty target returns the text with nothing bolded.
        bold(span, target, 0);
        return span;
    }

    /**
     * The source string with each listed substring in bold, each searched after the previous one,
     * from the start index on.
     */
    public static SpannableString boldSubstrings(SubstringsBoldedString text) {
        SpannableString span = new SpannableString(text.getSourceString());
        // A null start index means the whole string is searched.
        int from = text.getStartIndex() == null ? 0 : text.getStartIndex();
        for (String substring : text.getSubstringsToBold()) {
            // Each search starts where the last match ended. In "Buy 2 get 2 free" with ["2",
            // "2"], the first match is at 4, from becomes 5, and the second is found at 10. A
            // missing substring leaves from where it was.
            from = bold(span, substring, from);
        }
        return span;
    }

    public static CharSequence buildDescription(SubstringsBoldedString description) {
        // buildDescription and toSpannable both return the boldSubstrings result unchanged.
        return boldSubstrings(description);
    }

    public static CharSequence toSpannable(SubstringsBoldedString text) {
        return boldSubstrings(text);
    }

    /**
     * The source string with each listed substring in its colour (by position); a colour that is
     * missing or malformed leaves its substring as it is.
     */
    public static CharSequence toStyledText(SubstringsColoredString text) {
        SpannableString span = new SpannableString(text.getSourceString());
        int from = text.getStartIndex();
        List<String> substrings = text.getSubstringsToColor();
        for (int i = 0; i < substrings.size(); i++) {
            String substring = substrings.get(i);
            // An empty substring is skipped, since indexOf would match it anywhere. A negative
            // start index is treated as 0.
            int start = substring.isEmpty() ? -1 : span.toString().indexOf(substring, Math.max(from, 0));
            if (start < 0) {
                continue;
            }
            // from advances only on a match, so a missing substring does not move later searches.
            from = start + substring.length();
            // Substrings beyond the end of the colour list get null, which falls to the default
            // below and stays uncoloured.
            String color = i < text.getColors().size() ? text.getColors().get(i) : null;
            int parsed = ColorUtils.parseColorOrDefault(color, Color.TRANSPARENT);
            // TRANSPARENT stands for no colour, so a colour that parses to fully transparent also
            // gets no span.
            if (parsed != Color.TRANSPARENT) {
                span.setSpan(new ForegroundColorSpan(parsed), start, from, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    /**
     * The source string with its n-th listed substring a link that starts the n-th intent.
     */
    public static CharSequence applyLinks(SubstringLinkedString text, Context context, List<Intent> intents) {
        SpannableString span = new SpannableString(text.getSourceString());
        int color = ContextCompat.getColor(context, R.color.main_primary);
        int from = text.getStartIndex();
        List<String> substrings = text.getLinkSubstrings();
        // Pairs substrings and intents by index and stops at the shorter list; any extra
        // substrings or intents are ignored.
        for (int i = 0; i < substrings.size() && i < intents.size(); i++) {
            String substring = substrings.get(i);
            int start = substring.isEmpty() ? -1 : span.toString().indexOf(substring, Math.max(from, 0));
            if (start < 0) {
                // A substring that is not found skips its own intent, and later pairs keep their
                // indexes.
                continue;
            }
            from = start + substring.length();
            // A final copy is made on each iteration, so each span starts its own intent.
            final Intent intent = intents.get(i);
            span.setSpan(new ColoredClickableSpan(color) {
                @Override
                public void onClick(View widget) {
                    // The intent starts from the tapped view's context, not from the context
                    // passed to applyLinks.
                    widget.getContext().startActivity(intent);
                }
            }, start, from, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * The text followed by a space and the drawable, which must have its bounds set; without a
     * drawable, the text alone.
     */
    public static CharSequence appendDrawable(CharSequence text, Drawable drawable) {
        if (drawable == null) {
            // With no drawable, text itself is returned, and it may be null.
            return text;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        // The plain space separates the icon from the last letter; the placeholder after it is
        // what the image covers.
        builder.append(' ');
        int start = builder.length();
        builder.append(IMAGE_PLACEHOLDER);
        // ALIGN_BASELINE sits the drawable's bottom on the text baseline.
        builder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), start, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * The drawable (bounds set), the spacer, then the text; without a drawable, the text alone.
     */
    public static CharSequence prependDrawableText(CharSequence text, Drawable drawable, String spacer) {
        if (drawable == null) {
            return text;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(IMAGE_PLACEHOLDER);
        builder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The exclusive span stays on the placeholder alone when the spacer is appended at its
        // end.
        builder.append(spacer);
        if (text != null) {
            builder.append(text);
        }
        return builder;
    }

    /**
     * The title followed by a bold orange "NEW".
     */
    public static CharSequence appendNewTag(Context context, String title) {
        SpannableStringBuilder builder = new SpannableStringBuilder(title == null ? "" : title);
        builder.append(' ');
        int start = builder.length();
        builder.append(context.getString(R.string.new_tag));
        // Bold and colour cover only the tag text, from just after the space to the end.
        builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.new_orange)), start,
                builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * A server text with its HTML entities decoded and its ends trimmed.
     */
    public static String sanitize(String text) {
        if (text == null) {
            return null;
        }
        // fromHtml also drops tags and can turn block tags into newlines, and trim removes those
        // at the ends. For example, "Tom &amp; Jerry " becomes "Tom & Jerry".
        return Html.fromHtml(text).toString().trim();
    }

    /**
     * Each word with its first letter in upper case and the rest in lower case.
     */
    public static String toTitleCase(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(text.length());
        boolean wordStart = true;
        for (char c : text.toCharArray()) {
            builder.append(wordStart ? Character.toUpperCase(c) : Character.toLowerCase(c));
            // Only whitespace starts a new word. "hELLO wORLD" becomes "Hello World", while
            // "o'neil-SMITH" becomes "O'neil-smith".
            wordStart = Character.isWhitespace(c);
        }
        return builder.toString();
    }

    public static String joinWith(Collection<?> items, String separator) {
        // A direct pass to TextUtils.join, which writes each item with its toString.
        return TextUtils.join(separator, items);
    }

    /**
     * The items joined by the separator; with useConjunction the last two are joined by " and "
     * instead, and with skipEmpty null or empty items are left out.
     */
    public static String joinWithConjunction(Collection<?> items, String separator, boolean useConjunction, boolean skipEmpty) {
        List<String> parts = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                String part = item == null ? null : item.toString();
                // With skipEmpty false, a null item stays in the list and is written as "null".
                if (!skipEmpty || !TextUtils.isEmpty(part)) {
                    parts.add(part);
                }
            }
        }
        if (!useConjunction || parts.size() < 2) {
            return TextUtils.join(separator, parts);
        }
        // No comma goes before "and": ["a", "b", "c"] with ", " gives "a, b and c", and two items
        // give "a and b".
        String last = parts.remove(parts.size() - 1);
        return TextUtils.join(separator, parts) + " and " + last;
    }

    /**
     * Bolds the first occurrence of target at or after from; gives the index after it, or from
     * when it is not found.
     */
    private static int bold(Spannable span, String target, int from) {
        if (TextUtils.isEmpty(target)) {
            // An empty target returns from unchanged, so the caller's next search does not move.
            return from;
        }
        int start = span.toString().indexOf(target, Math.max(from, 0));
        if (start < 0) {
            return from;
        }
        span.setSpan(new StyleSpan(Typeface.BOLD), start, start + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Returning the end of the match lets the next search start after it.
        return start + target.length();
    }

    /**
     * Keeps ClickableSpan's link drawing, but with a fixed colour in place of the view's link
     * colour.
     */
    private abstract static class ColoredClickableSpan extends ClickableSpan {
        private final int color;

        ColoredClickableSpan(int color) {
            this.color = color;
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            // super applies the default link look, including the underline; only the colour is
            // replaced afterwards.
            super.updateDrawState(paint);
            paint.setColor(color);
        }
    }

    /**
     * Stores the link and whether it is a deep link; a tap hands both to the listener.
     */
    private static class LinkSpan extends ColoredClickableSpan {
        private final String link;
        private final boolean isDeeplink;
        private final SpanClickListener listener;

        LinkSpan(String link, boolean isDeeplink, int color, SpanClickListener listener) {
            super(color);
            this.link = link;
            this.isDeeplink = isDeeplink;
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            listener.onLinkClicked(widget, link, isDeeplink);
        }
    }
}
