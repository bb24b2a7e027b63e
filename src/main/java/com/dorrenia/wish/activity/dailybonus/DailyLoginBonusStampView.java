/*
 * Draws one stamp as a FrameLayout whose background is an oval GradientDrawable, with a centred
 * TextView on top. A stamp starts empty, as a white fill with a primary-colour outline. It then
 * takes a number or filler text and may be filled. setSize only changes layout params the view
 * already has.
 */
package com.dorrenia.wish.activity.dailybonus;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorrenia.home.R;

/**
 * One stamp of the daily login card: a numbered circle that turns solid once its day is claimed;
 * the last, larger one (the filler) shows what the full card wins.
 */
public class DailyLoginBonusStampView extends FrameLayout {
    private final TextView textView;
    /**
     * One drawable per stamp; setEmpty and setFilled recolour it in place, not by swapping
     * backgrounds.
     */
    private final GradientDrawable circle = new GradientDrawable();

    public DailyLoginBonusStampView(Context context) {
        this(context, null);
    }

    public DailyLoginBonusStampView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circle.setShape(GradientDrawable.OVAL);
        // Called before textView is assigned, which works because setEmpty only touches the
        // circle.
        setEmpty();
        setBackground(circle);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private int color(int resId) {
        return getResources().getColor(resId);
    }

    private void setEmpty() {
        circle.setColor(color(R.color.white));
        circle.setStroke(getResources().getDimensionPixelSize(R.dimen.one_padding), color(R.color.main_primary));
    }

    private void setSize(int sizeResId) {
        int size = getResources().getDimensionPixelSize(sizeResId);
        ViewGroup.LayoutParams params = getLayoutParams();
        // A view with no layout params yet is left at whatever size its parent later gives it.
        if (params != null) {
            params.width = size;
            params.height = size;
            setLayoutParams(params);
        }
    }

    public void setStampNumber(int number) {
        setSize(R.dimen.daily_login_bonus_dashboard_stamp_size);
        textView.setText(String.valueOf(number));
        textView.setTextColor(color(R.color.main_primary));
    }

    /**
     * The filler is drawn at fillerSizeResId (the others keep stampSizeResId) and shows the prize
     * text, or its day number when there is none.
     */
    public void setFillerStamp(int fillerSizeResId, int stampSizeResId, String fillerText, int number) {
        setSize(fillerSizeResId);
        textView.setText(fillerText != null ? fillerText : String.valueOf(number));
        textView.setTextColor(color(R.color.main_primary));
    }

    public void setFilled() {
        // Only the fill changes; the outline set by setEmpty stays, in the same primary colour.
        circle.setColor(color(R.color.main_primary));
        textView.setTextColor(color(R.color.white));
    }

    public void setFilledFiller() {
        // Fills the filler exactly as a plain stamp is filled.
        setFilled();
    }
}
