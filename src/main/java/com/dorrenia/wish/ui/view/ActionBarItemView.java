/*
 * Builds its children once, in the constructor. First comes a centred ImageView showing the item's
 * icon, sized to the R.dimen.fourty_eight_padding square and described by the item's title. Then,
 * only when the badge count is positive, it adds a white-on-red text badge pinned to the top end
 * corner.
 */
package com.dorrenia.wish.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dorrenia.home.R;
import com.dorrenia.wish.actionbar.ActionBarItem;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The custom view of an action-bar item: its icon with a count badge in the corner while the
 * count is above zero.
 */
public class ActionBarItemView extends FrameLayout {
    private final ActionBarItem item;

    public ActionBarItemView(Context context, ActionBarItem item) {
        super(context);
        this.item = item;
        int size = getResources().getDimensionPixelSize(R.dimen.fourty_eight_padding);
        ImageView icon = new ImageView(context);
        icon.setImageDrawable(item.getIcon());
        icon.setScaleType(ImageView.ScaleType.CENTER);
        icon.setContentDescription(item.getTitle());
        addView(icon, new LayoutParams(size, size, Gravity.CENTER));
        // The badge count is read only here, so a later change shows only in a new view. A count
        // of zero or below adds no badge.
        if (item.getBadgeCount() > 0) {
            ThemedTextView badge = new ThemedTextView(context);
            badge.setText(String.valueOf(item.getBadgeCount()));
            badge.setTextColor(getResources().getColor(R.color.white));
            badge.setBackgroundColor(getResources().getColor(R.color.red));
            badge.setGravity(Gravity.CENTER);
            addView(badge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
    }

    public ActionBarItem getItem() {
        return item;
    }
}
