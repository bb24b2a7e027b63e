/*
 * Builds a small badge in code: this LinearLayout gets a background drawable, a fixed height and
 * left margin from dimension resources, and holds one single-line text view showing the ad string
 * in lower case. After layout, callers can ask isEllipsized whether that label was cut short.
 */
package com.dorrenia.wish.feed.adbadge;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class AdBadgeView extends LinearLayout {
    private ThemedTextView titleView;

    public AdBadgeView(Context context) {
        this(context, null);
    }

    public AdBadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdBadgeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setBackgroundResource(R.drawable.ad_product_badge_bg);

        int adViewHeight = context.getResources().getDimensionPixelSize(R.dimen.sixteen_padding);
        int leftMargin = context.getResources().getDimensionPixelSize(R.dimen.eight_padding);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, adViewHeight);
        layoutParams.setMargins(leftMargin, 0, 0, 0);
        setLayoutParams(layoutParams);

        titleView = new ThemedTextView(context, attrs);
        // getDimensionPixelSize already returns pixels, so the size is given in COMPLEX_UNIT_PX;
        // the default sp unit would scale it a second time.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.text_size_small));
        titleView.setText(context.getString(R.string.ad).toLowerCase());
        titleView.setTextColor(ContextCompat.getColor(context, R.color.cool_gray3));
        titleView.setPadding(context.getResources().getDimensionPixelSize(R.dimen.four_padding), 0, context.getResources().getDimensionPixelSize(R.dimen.four_padding), 0);
        titleView.setGravity(Gravity.CENTER);
        // With one line at most, ellipsizing at the end is the only way overflow shows.
        titleView.setMaxLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);

        addView(titleView);
    }

    public boolean isEllipsized() {
        Layout layout = titleView.getLayout();
        // The text view has no Layout until it has been measured, so before the first layout pass
        // this reports false.
        if (layout == null) {
            return false;
        }
        return layout.getEllipsisCount(0) > 0;
    }
}
