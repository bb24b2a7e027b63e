/*
 * Styles a single-line badge from a BadgeSpec in one call to setupBadge. Colors, font size, a
 * rounded rectangle background, bold text, padding and a leading icon come from the spec or from
 * dimension resources. Each call builds a new background drawable and span, so calling it again
 * fully restyles the view.
 */
package com.dorrenia.wish.activity.productdetails;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.dorrenia.home.R;
import com.dorrenia.wish.model.BadgeSpec;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.text.TextStyleSpan;

public class BadgeTextView2 extends ThemedTextView {

    public BadgeTextView2(Context context) {
        super(context);
    }

    public void setupBadge(BadgeSpec badgeSpec) {
        setTextColor(ContextCompat.getColor(getContext(),
                badgeSpec.getTextColorRes()));
        // COMPLEX_UNIT_PX is used because getDimensionPixelSize has already converted the resource
        // to pixels; passing the value as sp would scale it a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.condensed_badges_font_size));

        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(ContextCompat.getColor(getContext(),
                badgeSpec.getBackgroundColorRes()));
        drawable.setCornerRadius(getResources().getDimension(R.dimen.condensed_badges_radius));
        setBackground(drawable);

        SpannableString spannableString = new SpannableString(badgeSpec.getText());
        // The bold span covers the whole string. INCLUSIVE_EXCLUSIVE means text later inserted at
        // index 0 would also be bold, while text appended at the end would not.
        spannableString.setSpan(new TextStyleSpan(Typeface.BOLD),
                0,
                spannableString.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        int iconWidth = badgeSpec.getIconWidth(getContext());
        int iconHeight = badgeSpec.getIconHeight(getContext());
        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
        int paddingLeftRight = getResources().getDimensionPixelSize(R.dimen.sixteen_padding);
        int paddingTopBottom = getResources().getDimensionPixelSize(R.dimen.eight_padding);
        setPadding(paddingLeftRight, paddingTopBottom, paddingLeftRight, paddingTopBottom);

        Drawable badgeIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(getContext(),
                badgeSpec.getIconRes());
        // setCompoundDrawables draws the icon with the drawable's own bounds, so the spec's width
        // and height set its size instead of its intrinsic size; without bounds the icon would
        // have no size.
        badgeIconDrawable.setBounds(0, 0, iconWidth, iconHeight);
        setCompoundDrawables(badgeIconDrawable, null, null, null);
        setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.condensed_badges_icon_text_padding));
        setText(spannableString);
    }
}
