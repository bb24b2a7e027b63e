/*
 * Describes how one piece of server-sent text should look and behave: its text or bolded
 * substrings, colours or gradient, size, padding, layout size, gravity, shadow, deeplink and
 * nested formatted arguments. parseFields reads the JSON, converting every dp size to pixels and
 * storing -1 when a size, padding or click event id is absent. The static helpers, chiefly
 * applyToView, then push a spec onto a TextView, skipping each attribute left at its absent value.
 * toJson turns pixels back into dp, and writeToParcel and the Parcel constructor copy every field
 * in one shared order.
 */
package com.dorrenia.wish.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.data.model.WishGradientDrawables;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.logging.CrashReporter;
import com.dorrenia.wish.util.ApiResponseParser;
import com.dorrenia.wish.util.TextSpecKt;
import com.dorrenia.wish.util.ViewUtils;
import com.dorrenia.wish.util2.ColorUtils;
import com.dorrenia.wish.util2.DensityUtil;
import com.dorrenia.wish.util2.JsonUtils;
import com.dorrenia.wish.util2.SpanClickListener;
import com.dorrenia.wish.util2.SpanUtils;
import com.dorrenia.wish.util2.SpannableFormatter;
import com.dorrenia.wish.util2.TypefaceUtil;
import com.dorrenia.wish.ui.text.ThemedTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TextSpec extends ApiModel implements Parcelable {
    private String text;
    private String textColor;
    /**
     * -1 when the JSON has no max_lines; applyToView only applies a value above zero.
     */
    private int maxLines;
    /**
     * Pixels, converted from the dp in the JSON; -1 when absent, which applyToView treats as keep
     * the view's size.
     */
    private int textSize;
    /**
     * All four paddings are pixels converted from dp, or -1 when the key is absent.
     */
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private boolean textBold;
    /**
     * Height and width hold size keywords that parseSize maps; optString leaves them empty when
     * absent, and applyToView then skips them.
     */
    private String height;
    private String width;
    private String backgroundColor;
    /**
     * Empty when absent; a non-empty value also forces the view's width to MATCH_PARENT in
     * applyToView.
     */
    private String gravity;
    private boolean hideChevron;
    private int chevronPaddingTop;
    private int chevronPaddingRight;
    private int chevronPaddingBottom;
    private boolean shadow;
    private SubstringsBoldedString boldedSubstrings;
    private boolean hideBackground;
    private String deeplink;
    /**
     * -1 means clicking the deeplink logs no event.
     */
    private int clickEventId;
    /**
     * Nested specs applied through TextSpecKt.setFormattedTextSpec; read this through
     * getFormattedArgSpecs, which swaps null for an empty list.
     */
    private List<TextSpec> formattedArgSpecs;
    private WishGradientSpec backgroundGradient;

    public TextSpec(JSONObject args) {
        super(args);
    }

    /**
     * A spec counts as empty when it is null or has neither text nor bolded substrings;
     * applyToView hides the view for such a spec.
     */
    public static boolean isEmpty(TextSpec spec) {
        return spec == null ||
                (TextUtils.isEmpty(spec.getText()) && spec.getBoldedSubstrings() == null);
    }

    /**
     * The new view has no layout params yet, so any height, width or gravity in the spec makes
     * applyToView create them.
     */
    public static ThemedTextView createView(Context context, TextSpec spec) {
        ThemedTextView textView = new ThemedTextView(context);
        applyTo(textView, spec);
        return textView;
    }

    /**
     * Turns each hyperlink's display text into a clickable span coloured from its own text_color,
     * falling back to the main_primary colour, then lets SpanJoiner.join combine the format
     * spannable with those spans; a null format or one with empty text hides the view instead.
     */
    public static void applyFormattedText(TextView textView, WishHyperlinkTextViewSpec format) {
        if (format != null && !format.getFormat().getText().isEmpty()) {
            // One slot per link, filled in the order of getLinks, which is the order the spans
            // reach SpanJoiner.join.
            Object[] linkSpans = new Object[format.getLinks().size()];
            int spanCounter = 0;
            for (WishHyperlinkSpec hyperlink : format.getLinks()) {
                TextSpec utmSpec = hyperlink.getDisplayText();
                SpannableString span = utmSpec.toSpannable();
                SpanUtils.applySpan(
                        span, span.toString(), hyperlink.getLink(), hyperlink.isDeeplink(),
                        ColorUtils.parseColorOrDefault(
                                utmSpec.textColor,
                                ContextCompat.getColor(textView.getContext(), R.color.main_primary)
                        ),
                        textView.getContext(),
                        new SpanClickListener()
                );
                linkSpans[spanCounter] = span;

                spanCounter += 1;
            }

            SpannableString formatSpannable = format.getFormat().toSpannable();
            textView.setText(SpannableFormatter.SpanJoiner.join(formatSpannable, linkSpans));
            // Without LinkMovementMethod, the link spans would draw but taps would not reach them.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            ViewUtils.hide(textView);
        }
    }

    private SpannableString toSpannable() {
        return TextSpecKt.toSpannableString(this);
    }

    /**
     * Same as applyToView with the spec's background allowed to replace the view's.
     */
    public static void applyTo(TextView textView, TextSpec textSpec) {
        applyToView(textView, textSpec, true);
    }

    /**
     * Applies the spec step by step; each optional attribute is only touched when the spec sets
     * it, so a view reused for another spec keeps older values for those, while typeface and
     * shadow are always reset.
     */
    public static void applyToView(
            final TextView textView,
            final TextSpec textSpec,
            boolean overrideBackgroundColor
    ) {
        if (textView == null) {
            return;
        }
        if (isEmpty(textSpec)) {
            textView.setVisibility(View.GONE);
            return;
        }

        // Plain text wins: bolded substrings are only used when the text is empty.
        if (!TextUtils.isEmpty(textSpec.getText())) {
            textView.setText(textSpec.getText());
        } else if (textSpec.getBoldedSubstrings() != null) {
            SpannableString spannableString = SpanUtils.boldSubstrings(textSpec.getBoldedSubstrings());
            textView.setText(spannableString);
        }

        // An unparsable colour string falls back to black; an empty one leaves the view's colour
        // alone.
        if (textSpec.getTextColor() != null &&
                !textSpec.getTextColor().equals("")) {
            textView.setTextColor(ColorUtils.parseColorOrDefault(textSpec.getTextColor(), Color.BLACK));
        }
        if (overrideBackgroundColor) {
            // A gradient takes precedence over background_color, whose unparsable value falls back
            // to transparent.
            if (textSpec.getBackgroundGradient() != null) {
                textView.setBackground(WishGradientDrawables.asDrawable(textSpec.getBackgroundGradient(), 0));
            } else if (textSpec.getBackgroundColor() != null &&
                    !textSpec.getBackgroundColor().equals("")) {
                textView.setBackgroundColor(ColorUtils.parseColorOrDefault(textSpec.getBackgroundColor(), Color.TRANSPARENT));
            }
        }

        // Runs after the background step, so hide_background clears a gradient or colour the spec
        // has just set.
        if (textSpec.isHideBackground()) {
            textView.setBackground(null);
        }

        // The size is already in pixels, hence COMPLEX_UNIT_PX; both -1 and 0 leave the current
        // size.
        if (textSpec.getTextSize() > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSpec.getTextSize());
        }

        // Set in both branches so a view that was bold for an earlier spec goes back to normal.
        if (textSpec.isTextBold()) {
            textView.setTypeface(TypefaceUtil.getTypeface(Typeface.BOLD), Typeface.BOLD);
        } else {
            textView.setTypeface(TypefaceUtil.getTypeface(Typeface.NORMAL), Typeface.NORMAL);
        }

        if (textSpec.getMaxLines() > 0) {
            textView.setMaxLines(textSpec.getMaxLines());
            textView.setEllipsize(TextUtils.TruncateAt.END);
        }

        // If any side was sent, all four are set, with absent sides (-1) clamped to 0; for example
        // only padding_left of 8 dp gives that many pixels on the left and 0 elsewhere. With no
        // side sent, the view keeps its padding.
        if (textSpec.getPaddingLeft() >= 0 ||
                textSpec.getPaddingTop() >= 0 || textSpec.getPaddingRight() >= 0 ||
                textSpec.getPaddingBottom() >= 0) {
            textView.setPadding(
                    Math.max(textSpec.getPaddingLeft(), 0),
                    Math.max(textSpec.getPaddingTop(), 0),
                    Math.max(textSpec.getPaddingRight(), 0),
                    Math.max(textSpec.getPaddingBottom(), 0)
            );
        }

        if (!TextUtils.isEmpty(textSpec.getHeight())) {
            // A view that is not yet attached, such as one from createView, has no layout params,
            // so wrap-content params are created for it.
            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
            }
            layoutParams.height = parseSize(textSpec.getHeight());
            textView.setLayoutParams(layoutParams);
        }

        if (!TextUtils.isEmpty(textSpec.getWidth())) {
            // Same missing-params case as height; when both are set the second lookup gets the
            // params the height step just stored.
            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
            }
            layoutParams.width = parseSize(textSpec.getWidth());
            textView.setLayoutParams(layoutParams);
        }

        // Gravity also makes the width MATCH_PARENT, overriding a width set just above, so text
        // gravity acts across the full parent width.
        if (!textSpec.getGravity().isEmpty()) {
            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );

            } else {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            textView.setLayoutParams(layoutParams);
            textView.setGravity(TextSpec.parseGravity(textSpec.getGravity()));
        }

        if (textSpec.isShadow()) {
            // Shadow radius is two_padding and its vertical offset one_padding, with
            // half-transparent black; these resources come from the application instance, not the
            // view's context.
            textView.setShadowLayer(WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.two_padding), 0, WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.one_padding), ContextCompat.getColor(WishApplication.getInstance().getApplicationContext(), R.color.black_alpha50));
        } else {
            // Clears any shadow left by an earlier spec on a reused view.
            textView.setShadowLayer(0, 0, 0, 0);

        }
        if (!TextUtils.isEmpty(textSpec.getDeeplink())) {
            // The deeplink opens first; the click event, with the link as its extra, is only
            // logged when click_event_id was sent.
            textView.setOnClickListener(view -> {
                ViewUtils.openDeepLink(view, textSpec.getDeeplink());

                if (textSpec.getClickEventId() != -1) {
                    Map<String, String> extras = new HashMap<>();
                    extras.put("link", textSpec.getDeeplink());
                    EventTracker.logEventIdWithExtras(textSpec.getClickEventId(), extras);
                }
            });

        }

        // Handled after the plain text so the formatted text is the last text step applied.
        if (!textSpec.getFormattedArgSpecs().isEmpty()) {
            TextSpecKt.setFormattedTextSpec(textView, textSpec);
        }

        // Made visible last so a view hidden for an earlier empty spec shows again.
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * Puts joinChar after every spec and then drops the final one, so specs A and B with ", " give
     * "A, B"; an empty list hides the view, but a non-empty one does not make it visible.
     */
    public static void setJoinedText(TextView view, List<TextSpec> specs, CharSequence joinChar) {
        if (specs.isEmpty()) {
            view.setVisibility(View.GONE);
            return;
        }

        List<CharSequence> textSet = new ArrayList<>();
        for (TextSpec spec : specs) {
            textSet.add(spec.toSpannable());
            textSet.add(joinChar);
        }
        textSet.remove(textSet.size() - 1);

        CharSequence[] textArray = new CharSequence[textSet.size()];
        textSet.toArray(textArray);

        view.setText(TextUtils.concat(textArray));
    }

    /**
     * Only "match_parent" gives MATCH_PARENT; null, "wrap_content" and any other string, such as
     * "100dp", give WRAP_CONTENT.
     */
    public static int parseSize(String size) {
        if (size == null) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        switch (size) {
            case "match_parent": {
                return ViewGroup.LayoutParams.MATCH_PARENT;
            }
            case "wrap_content":
            default: {
                return ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }
    }

    /**
     * "left" and "start" both map to START, "right" and "end" to END; null and unknown strings
     * give CENTER.
     */
    public static int parseGravity(String gravity) {
        if (gravity == null) {
            return Gravity.CENTER;
        }

        switch (gravity) {
            case "top": {
                return Gravity.TOP;
            }
            case "bottom": {
                return Gravity.BOTTOM;
            }
            case "left":
            case "start": {
                return Gravity.START;
            }
            case "right":
            case "end": {
                return Gravity.END;
            }
            case "center_horizontal": {
                return Gravity.CENTER_HORIZONTAL;
            }
            case "center_vertical": {
                return Gravity.CENTER_VERTICAL;
            }
            case "center":
            default: {
                return Gravity.CENTER;
            }
        }
    }

    public SubstringsBoldedString getBoldedSubstrings() {
        return this.boldedSubstrings;
    }

    public String getText() {
        return this.text;
    }

    public int getTextSize() {
        return this.textSize;
    }

    public String getWidth() {
        return this.width;
    }

    public boolean isShadow() {
        return this.shadow;
    }

    public boolean isHideChevron() {
        return this.hideChevron;
    }

    public boolean isTextBold() {
        return this.textBold;
    }

    public boolean isHideBackground() {
        return this.hideBackground;
    }

    /**
     * Reverses parseFields for the fields it writes: pixel sizes are turned back into dp and cast
     * to int, so a size can lose its fraction over a round trip, and sizes at -1 are left out.
     * Chevron paddings are not written, so parsing this JSON gives them -1.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("text", this.text);
            // Written even when -1, which parseFields would read back as the same -1 it uses for a
            // missing key.
            json.put("max_lines", this.maxLines);
            if (this.textColor != null) {
                json.put("text_color", this.textColor);
            }
            if (this.backgroundColor != null) {
                json.put("background_color", this.backgroundColor);
            }
            if (backgroundGradient != null) {
                // Written with the keys that ApiResponseParser.parseGradient reads back.
                json.put("background_gradient", new JSONObject()
                        .put("gradient_type", backgroundGradient.getGradientType().getValue())
                        .put("colors", new JSONArray(backgroundGradient.getColors()))
                        .put("angle", backgroundGradient.getAngle())
                        .put("radius", backgroundGradient.getRadius()));
            }
            if (this.textSize != -1) {
                json.put("text_size", (int) DensityUtil.pxToDp(this.textSize));
            }
            if (this.paddingLeft != -1) {
                json.put("padding_left", (int) DensityUtil.pxToDp(this.paddingLeft));
            }
            if (this.paddingTop != -1) {
                json.put("padding_top", (int) DensityUtil.pxToDp(this.paddingTop));
            }
            if (this.paddingRight != -1) {
                json.put("padding_right", (int) DensityUtil.pxToDp(this.paddingRight));
            }
            if (this.paddingBottom != -1) {
                json.put("padding_bottom", (int) DensityUtil.pxToDp(this.paddingBottom));
            }
            json.put("text_bold", this.textBold);
            json.put("height", this.height);
            json.put("width", this.width);
            json.put("gravity", this.gravity);
            json.put("hide_chevron", this.hideChevron);
            json.put("shadow", this.shadow);
            if (this.boldedSubstrings != null) {
                json.put("substrings_bolded_string", this.boldedSubstrings.toJson());
            }
            json.put("hide_background", this.hideBackground);
            json.put("deeplink", this.deeplink);
            if (this.clickEventId != -1) {
                json.put("click_event_id", this.clickEventId);
            }
            if (formattedArgSpecs != null && !formattedArgSpecs.isEmpty()) {
                json.put("formatted_arg_specs", new JSONArray(CollectionsKt.map(
                        formattedArgSpecs, spec -> spec.toJson()
                )));
            }
        } catch (JSONException e) {
            // On a JSONException the error goes to CrashReporter and the partly filled object is
            // still returned.
            CrashReporter.instance.reportException(new Exception(
                    "Could not serialize WishTextViewSpec to JSONObject. ".concat(e.getMessage())
            ));
        }
        return json;
    }

    @Override
    @SneakyThrows
    public void parseFields(JSONObject response) {
        // optString gives an empty string for a missing key, which isEmpty treats as no text.
        this.text = response.optString("text");
        this.maxLines = response.optInt("max_lines", -1);
        // Colours and the gradient are only read when their key is present and stay null
        // otherwise.
        if (JsonUtils.hasKey(response, "text_color")) {
            this.textColor = response.getString("text_color");
        }
        if (JsonUtils.hasKey(response, "background_color")) {
            this.backgroundColor = response.getString("background_color");
        }
        if (JsonUtils.hasKey(response, "background_gradient")) {
            this.backgroundGradient = ApiResponseParser.parseGradient(
                    response.getJSONObject("background_gradient")
            );
        }
        if (JsonUtils.hasKey(response, "text_size")) {
            // Converted from dp to pixels once here, so every reader of textSize and the paddings
            // works in pixels.
            this.textSize = (int) DensityUtil.dpToPx(response.getInt("text_size"));
        } else {
            this.textSize = -1;
        }
        if (JsonUtils.hasKey(response, "padding_left")) {
            this.paddingLeft = (int) DensityUtil.dpToPx(response.getInt("padding_left"));
        } else {
            this.paddingLeft = -1;
        }
        if (JsonUtils.hasKey(response, "padding_top")) {
            this.paddingTop = (int) DensityUtil.dpToPx(response.getInt("padding_top"));
        } else {
            this.paddingTop = -1;
        }
        if (JsonUtils.hasKey(response, "padding_right")) {
            this.paddingRight = (int) DensityUtil.dpToPx(response.getInt("padding_right"));
        } else {
            this.paddingRight = -1;
        }
        if (JsonUtils.hasKey(response, "padding_bottom")) {
            this.paddingBottom = (int) DensityUtil.dpToPx(response.getInt("padding_bottom"));
        } else {
            this.paddingBottom = -1;
        }
        this.textBold = response.optBoolean("text_bold", false);
        this.height = response.optString("height");
        this.width = response.optString("width");
        this.gravity = response.optString("gravity");
        this.hideChevron = response.optBoolean("hide_chevron", false);
        this.chevronPaddingTop = chevronPadding(response, "chevron_padding_top");
        this.chevronPaddingRight = chevronPadding(response, "chevron_padding_right");
        this.chevronPaddingBottom = chevronPadding(response, "chevron_padding_bottom");
        this.shadow = response.optBoolean("shadow", false);
        if (JsonUtils.hasKey(response, "substrings_bolded_string")) {
            this.boldedSubstrings = ApiResponseParser.parseSubstringsBoldedString(
                    response.getJSONObject("substrings_bolded_string")
            );
        }
        this.hideBackground = response.optBoolean("hide_background", false);

        // Null rather than empty when absent, so applyToView sets no click listener.
        this.deeplink = JsonUtils.optString(response, "deeplink", null);
        this.clickEventId = response.optInt("click_event_id", -1);

        // Each list element is parsed by the TextSpec JSON constructor, so nested specs follow
        // these same rules.
        this.formattedArgSpecs = JsonUtils.parseList(response, "formatted_arg_specs", (JsonUtils.JsonItemParser<TextSpec, JSONObject>) TextSpec::new);
    }

    public String getBackgroundColor() {
        return this.backgroundColor;
    }

    public WishGradientSpec getBackgroundGradient() {
        return backgroundGradient;
    }

    public int getClickEventId() {
        return this.clickEventId;
    }

    public String getTextColor() {
        return this.textColor;
    }

    public String getDeeplink() {
        return this.deeplink;
    }

    public List<TextSpec> getFormattedArgSpecs() {
        // Returns an empty list instead of null so callers such as applyToView can call isEmpty
        // directly; that list cannot be added to.
        return this.formattedArgSpecs == null ?
                Collections.emptyList() :
                this.formattedArgSpecs;
    }

    public String getGravity() {
        return this.gravity;
    }

    public String getHeight() {
        return this.height;
    }

    public int getMaxLines() {
        return this.maxLines;
    }

    public int getPaddingBottom() {
        return this.paddingBottom;
    }

    public int getPaddingLeft() {
        return this.paddingLeft;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.textColor);
        dest.writeInt(this.maxLines);
        dest.writeInt(this.textSize);
        dest.writeInt(this.paddingLeft);
        dest.writeInt(this.paddingTop);
        dest.writeInt(this.paddingRight);
        dest.writeInt(this.paddingBottom);
        dest.writeByte(this.textBold ? (byte) 1 : (byte) 0);
        dest.writeString(this.height);
        dest.writeString(this.width);
        dest.writeString(this.backgroundColor);
        dest.writeString(this.gravity);
        dest.writeByte(this.hideChevron ? (byte) 1 : (byte) 0);
        dest.writeByte(this.shadow ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.boldedSubstrings, flags);
        dest.writeByte(this.hideBackground ? (byte) 1 : (byte) 0);
        dest.writeString(this.deeplink);
        dest.writeInt(this.clickEventId);
        // Nested specs are written through their own Parcelable support and read back with the
        // TextSpec class loader.
        dest.writeList(formattedArgSpecs);
        dest.writeParcelable(backgroundGradient, flags);
        dest.writeInt(this.chevronPaddingTop);
        dest.writeInt(this.chevronPaddingRight);
        dest.writeInt(this.chevronPaddingBottom);
    }

    /**
     * A chevron padding in pixels, from the dp the server sends; -1 when it sends none.
     */
    private static int chevronPadding(JSONObject response, String key) throws JSONException {
        return JsonUtils.hasKey(response, key) ? (int) DensityUtil.dpToPx(response.getInt(key)) : -1;
    }

    public int getChevronPaddingTop() {
        return this.chevronPaddingTop;
    }

    public int getChevronPaddingRight() {
        return this.chevronPaddingRight;
    }

    public int getChevronPaddingBottom() {
        return this.chevronPaddingBottom;
    }

    public int getPaddingRight() {
        return this.paddingRight;
    }

    public int getPaddingTop() {
        return this.paddingTop;
    }

    /**
     * Reads in writeToParcel's order; the nested list starts as a new ArrayList that readList
     * fills.
     */
    protected TextSpec(Parcel in) {
        this.text = in.readString();
        this.textColor = in.readString();
        this.maxLines = in.readInt();
        this.textSize = in.readInt();
        this.paddingLeft = in.readInt();
        this.paddingTop = in.readInt();
        this.paddingRight = in.readInt();
        this.paddingBottom = in.readInt();
        this.textBold = in.readByte() != 0;
        this.height = in.readString();
        this.width = in.readString();
        this.backgroundColor = in.readString();
        this.gravity = in.readString();
        this.hideChevron = in.readByte() != 0;
        this.shadow = in.readByte() != 0;
        this.boldedSubstrings = in.readParcelable(SubstringsBoldedString.class.getClassLoader());
        this.hideBackground = in.readByte() != 0;
        this.deeplink = in.readString();
        this.clickEventId = in.readInt();
        this.formattedArgSpecs = new ArrayList<>();
        in.readList(this.formattedArgSpecs, TextSpec.class.getClassLoader());
        backgroundGradient = in.readParcelable(WishGradientSpec.class.getClassLoader());
        this.chevronPaddingTop = in.readInt();
        this.chevronPaddingRight = in.readInt();
        this.chevronPaddingBottom = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Android to rebuild specs from a parcel, including the nested ones in
     * formattedArgSpecs.
     */
    public static final Parcelable.Creator<TextSpec> CREATOR = new Parcelable.Creator<TextSpec>() {
        @Override
        public TextSpec createFromParcel(Parcel source) {
            return new TextSpec(source);
        }

        @Override
        public TextSpec[] newArray(int size) {
            return new TextSpec[size];
        }
    };
}
