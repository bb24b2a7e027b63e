/*
 * A plain View whose background colour is the line colour and whose size along one axis is the
 * thickness. setThickness edits the current layout params in place, or creates new ones before the
 * view has any.
 */
package com.adyen.threeds2.internal.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A thin line separating parts of the challenge screen; its thickness is its height (horizontal)
 * or width (vertical) in pixels.
 */
public final class DividerView extends View {

    public enum Orientation { HORIZONTAL, VERTICAL }

    private Orientation orientation = Orientation.HORIZONTAL;

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Orientation getOrientation() {
        return orientation;
    }

    public void setColor(int color) {
        setBackgroundColor(color);
    }

    public void setThickness(int thickness) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Before the view is added to a parent it has no layout params, so the new ones span the
        // parent's width and use the thickness as height.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, thickness);
        } else if (orientation == Orientation.HORIZONTAL) {
            params.height = thickness;
        } else {
            params.width = thickness;
        }
        // setLayoutParams is called even when the existing params were edited in place, so the
        // view asks for a new layout.
        setLayoutParams(params);
    }
}
