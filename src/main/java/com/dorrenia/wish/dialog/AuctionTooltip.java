/*
 * Builds a small PopupWindow next to an anchor view from settings collected by the setters
 * beforehand. Each show call builds a fresh layout from the current settings and replaces the
 * popup field, so dismiss() reaches only the most recent popup. A tap on the message fires both
 * action callbacks and then dismisses. Every dismissal, whether by tap, outside touch or
 * dismiss(), fires both dismissal callbacks through the popup's dismiss listener.
 */
package com.dorrenia.wish.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * A small popup with a message pointing at a view: a tap on the message is its action, a tap on
 * its cancel mark (or, when set, anywhere) dismisses it.
 */
public class AuctionTooltip {
    /**
     * Only POSITION_ABOVE changes placement in show(). POSITION_AUTO, POSITION_BELOW and any other
     * value all open below the anchor.
     */
    public static final int POSITION_AUTO = 0;
    public static final int POSITION_ABOVE = 1;
    public static final int POSITION_BELOW = 2;

    /**
     * Hears the tooltip's action and dismissal; implement the pair of names you use.
     */
    public interface TooltipListener {
        /**
         * The message tap calls onTooltipAction and then onConfirmed, and dismissal calls
         * onTooltipDismissed and then onDismissed. So both names of a pair always fire, and the
         * empty defaults let a listener override just one.
         */
        default void onTooltipAction() {
        }

        default void onTooltipDismissed() {
        }

        default void onConfirmed() {
        }

        default void onDismissed() {
        }
    }

    private final String text;
    private final int position;
    private TooltipListener listener;
    private Drawable background;
    private Integer backgroundColor;
    /**
     * -1 means unset, and showAt then uses 12 dp, e.g. 36 px at density 3.0. An explicit 0 gives
     * no padding.
     */
    private int textPadding = -1;
    private int gravity = Gravity.CENTER;
    private boolean cancelButton;
    private boolean dismissOnTouch;
    /**
     * Padding for the outer layout around the message and the cancel mark. Null leaves the
     * layout's own padding.
     */
    private Rect contentMargins;
    private PopupWindow popup;
    private Integer accentColor;
    private com.dorrenia.wish.actionbar.BarTheme.ThemeMode mode = com.dorrenia.wish.actionbar.BarTheme.ThemeMode.DEFAULT;

    private AuctionTooltip(String text, int position) {
        this.text = text;
        this.position = position;
    }

    public static AuctionTooltip make(String text, int position) {
        return new AuctionTooltip(text, position);
    }

    public static AuctionTooltip newInstance(String text, int position) {
        return make(text, position);
    }

    public static Drawable createBackground(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(context, R.color.main_primary));
        // 4 dp corners, e.g. an 8 px radius at density 2.0.
        drawable.setCornerRadius(context.getResources().getDisplayMetrics().density * 4);
        return drawable;
    }

    public static Drawable getDefaultTooltipStyle(Context context) {
        return createBackground(context);
    }

    public static Rect createContentMargins(Context context) {
        // The cast truncates, e.g. density 1.33 gives 10.64, so 10 px.
        int margin = (int) (context.getResources().getDisplayMetrics().density * 8);
        return new Rect(margin, margin, margin, margin);
    }

    public void setTooltipListener(TooltipListener listener) {
        this.listener = listener;
    }

    public void setTooltipBackground(Drawable background) {
        this.background = background;
    }

    public void setTooltipStyle(Drawable style) {
        setTooltipBackground(style);
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    /**
     * The colour of the message and cancel mark; unset, they are white (dark on a light mode).
     */
    public void setAccentColor(Integer accentColor) {
        this.accentColor = accentColor;
    }

    public Integer getAccentColor() {
        return accentColor;
    }

    /**
     * The mode of the bar the tooltip sits under; a light bar gets dark text by default.
     */
    public void setMode(com.dorrenia.wish.actionbar.BarTheme.ThemeMode mode) {
        this.mode = mode;
    }

    public com.dorrenia.wish.actionbar.BarTheme.ThemeMode getMode() {
        return mode;
    }

    /**
     * An explicit accent colour wins over the mode. Otherwise LIGHT gets R.color.text_primary and
     * every other mode gets R.color.white.
     */
    private int textColor(Context context) {
        if (accentColor != null) {
            return accentColor;
        }
        return ContextCompat.getColor(context, mode == com.dorrenia.wish.actionbar.BarTheme.ThemeMode.LIGHT
                ? R.color.text_primary : R.color.white);
    }

    public void setTextPadding(int padding) {
        textPadding = padding;
    }

    public void setPadding(int padding) {
        setTextPadding(padding);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void showCancelButton(boolean show) {
        cancelButton = show;
    }

    public void setDismissOnTouch(boolean dismissOnTouch) {
        this.dismissOnTouch = dismissOnTouch;
    }

    public void setContentMargins(Rect margins) {
        contentMargins = margins;
    }

    public void show(BaseActivity activity, View anchor) {
        showAt(activity, anchor, position == POSITION_ABOVE);
    }

    public void showAnchored(BaseActivity activity, View anchor) {
        show(activity, anchor);
    }

    public void showAbove(BaseActivity activity, View anchor) {
        showAt(activity, anchor, true);
    }

    public void showBelow(BaseActivity activity, View anchor) {
        showAt(activity, anchor, false);
    }

    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
        }
    }

    private void showAt(BaseActivity activity, View anchor, boolean above) {
        // A PopupWindow needs the anchor's window token. So before the anchor is attached, or
        // while the activity is finishing, the call does nothing and the popup field keeps its
        // previous value.
        if (activity == null || anchor == null || activity.isFinishing() || anchor.getWindowToken() == null) {
            return;
        }
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        // Background precedence: an explicit drawable, then a plain colour, then the rounded
        // default from createBackground.
        if (background != null) {
            content.setBackground(background);
        } else {
            content.setBackground(backgroundColor != null ? new ColorDrawable(backgroundColor) : createBackground(activity));
        }
        int padding = textPadding >= 0 ? textPadding : (int) (activity.getResources().getDisplayMetrics().density * 12);
        if (contentMargins != null) {
            content.setPadding(contentMargins.left, contentMargins.top, contentMargins.right, contentMargins.bottom);
        }
        TextView message = new ThemedTextView(activity);
        message.setText(text);
        message.setGravity(gravity);
        message.setTextColor(textColor(activity));
        message.setPadding(padding, padding, padding, padding);
        message.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTooltipAction();
                listener.onConfirmed();
            }
            // Dismissing last makes the action callbacks run before the dismissal callbacks.
            dismiss();
        });
        content.addView(message);
        if (cancelButton) {
            TextView cancel = new ThemedTextView(activity);
            cancel.setText("\u00d7");
            cancel.setTextColor(textColor(activity));
            cancel.setPadding(padding, padding, padding, padding);
            cancel.setOnClickListener(v -> dismiss());
            content.addView(cancel);
        }
        popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Both flags follow dismissOnTouch. With true, a touch outside the popup closes it. With
        // false, only the message or the cancel mark closes it.
        popup.setOutsideTouchable(dismissOnTouch);
        popup.setFocusable(dismissOnTouch);
        popup.setOnDismissListener(() -> {
            if (listener != null) {
                listener.onTooltipDismissed();
                listener.onDismissed();
            }
        });
        if (above) {
            // The content is not laid out yet, so it is measured unconstrained to learn its
            // height. showAsDropDown places the popup below the anchor, so the offset lifts it by
            // the anchor's height plus its own. For example, an anchor of 48 px and content of 60
            // px give an offset of -108, putting the popup's bottom at the anchor's top.
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            popup.showAsDropDown(anchor, 0, -(anchor.getHeight() + content.getMeasuredHeight()));
        } else {
            popup.showAsDropDown(anchor);
        }
    }
}
