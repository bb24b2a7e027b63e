/*
 * Provides a horizontal LinearLayout holding one single-line ThemedTextView as an action bar
 * title. The constructor builds and styles that child once. Each setter then forwards to it, so
 * the title can be restyled after construction without rebuilding the layout.
 */
package com.dorrenia.wish.actionbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.util2.TypefaceUtil;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class ActionBarTitleView extends LinearLayout {

    /**
     * Shared by the title child: it wraps its width, fills the bar height and sits at the start
     * edge, vertically centred.
     */
    LayoutParams titleParams;

    private Context context;
    private ThemedTextView titleView;
    /**
     * Caches the last string passed to setText so getText can return it. It is null until setText
     * is first called.
     */
    private String text;

    public ActionBarTitleView(Context context) {
        super(context);
        this.context = context;
        buildLayout();
    }

    private void buildLayout() {
        setOrientation(LinearLayout.HORIZONTAL);

        titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        titleParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;

        titleView = new ThemedTextView(context);
        titleView.setLayoutParams(titleParams);
        titleView.setSingleLine(true);
        titleView.setTypeface(TypefaceUtil.getTypeface(1));
        titleView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextColor(WishApplication.getInstance().getResources().getColor(R.color.white));
        // getDimension returns the size already converted to pixels, so it is applied with
        // COMPLEX_UNIT_PX to avoid a second density scaling.
        float titleSize = WishApplication.getInstance().getResources().getDimension(R.dimen.action_bar_title_size);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        titleView.setFontResizable(true);
        addView(titleView);
    }

    /**
     * Replaces all four relative compound drawables, so a drawable set earlier with
     * setStartDrawable is removed.
     */
    public void setEndDrawable(Drawable icon, int drawablePadding) {
        titleView.setCompoundDrawablesRelative(null, null, icon, null);
        titleView.setCompoundDrawablePadding(drawablePadding);
    }

    /**
     * Clears any end drawable set earlier, since all four relative slots are replaced at once.
     */
    public void setStartDrawable(Drawable icon, int drawablePadding) {
        titleView.setCompoundDrawablesRelative(icon, null, null, null);
        titleView.setCompoundDrawablePadding(drawablePadding);
    }

    public String getText() {
        return text;
    }

    public void setLetterSpacing(float spacing) {
        titleView.setLetterSpacing(spacing);
    }

    public void setText(String text) {
        this.text = text;
        titleView.setText(text);
    }

    public void setTextColor(int color) {
        titleView.setTextColor(color);
    }
}
