/*
 * A swatch that shows a text label inside a ring drawn from a drawable resource, on top of the
 * base swatch's ring and price label. Each constructor inflates the layout through the base class
 * and then runs initDrawables. That order is needed because setEnabled and setSelected use the
 * label and ring that initDrawables looks up. Disabled swatches get gray text and a diagonal line
 * drawn over their children. Selecting a swatch makes its label bold and blue and logs a swatch
 * event.
 */
package com.dorrenia.wish.dialog.addtocart.sizecolorselector;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.analytics.EventTracker.EventName;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class TextSwatchView extends BaseSwatchView {
    private ThemedTextView label;
    private Paint dividerPaint;
    private View textSelectedRing;

    /**
     * SwatchAdapter.onCreateViewHolder uses this constructor; it passes a null attribute set.
     */
    public TextSwatchView(Context context) {
        this(context, null);
    }

    @Override
    void initDrawables() {
        // The base lookups run first, so the base setSelected, reached from the setSelected call
        // below, finds its ring and price label.
        super.initDrawables();

        dividerPaint = new Paint();
        dividerPaint.setColor(getResources().getColor(R.color.gray5));
        dividerPaint.setAntiAlias(true);
        dividerPaint.setStyle(Paint.Style.FILL);
        // getDimension returns a float pixel value, which sets the thickness of the disabled line.
        dividerPaint.setStrokeWidth(
                getResources().getDimension(R.dimen.size_color_selector_dialog_fragment_text_swatch_disable_bar_thickness));

        label = (ThemedTextView) findViewById(R.id.text_swatch_button_text);
        textSelectedRing = findViewById(R.id.text_swatch_selected_ring);
        textSelectedRing.setBackgroundResource(R.drawable.size_color_picker_text_swatch);
        // Applies the unselected look when the view is created; a new view is enabled, so the
        // early return does not apply.
        setSelected(false);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.product_variant_text_swatch;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing after super puts the line on top of the label.
        super.dispatchDraw(canvas);
        // Disabled swatches are crossed out with a diagonal line.
        if (!isEnabled()) {
            // The line runs from near the top right to near the bottom left. Example: width 100,
            // twelve_padding 12, corner radius 8, swatch padding 4, border stroke 1, ring size 40
            // and outline 2 give a line from (80, 5) to (8, 43).
            float right = getWidth() - getResources().getDimensionPixelOffset(R.dimen.twelve_padding);
            float top = getResources()
                    .getDimensionPixelOffset(R.dimen.size_color_selector_dialog_fragment_text_swatch_padding)
                    + getResources()
                    .getDimensionPixelOffset(R.dimen.default_border_stroke);
            float bottom = top
                    + getResources()
                    .getDimensionPixelOffset(R.dimen.size_color_selector_dialog_fragment_text_swatch_ring_size)
                    - getResources()
                    .getDimensionPixelOffset(R.dimen.size_color_selector_dialog_fragment_swatch_outline_thickness);

            canvas.drawLine(
                    right - getResources().getDimensionPixelOffset(R.dimen.size_color_selector_dialog_fragment_text_swatch_corner_radius),
                    top,
                    getResources().getDimensionPixelOffset(R.dimen.size_color_selector_dialog_fragment_text_swatch_corner_radius),
                    bottom,
                    dividerPaint);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        textSelectedRing.setEnabled(enabled);
        if (enabled) {
            label.setTextColor(getResources().getColor(R.color.gray1));
        } else {
            label.setTextColor(getResources().getColor(R.color.gray4));
        }
        // super switches the base ring to the unselected background and updates isEnabled, which
        // dispatchDraw and setSelected both read.
        super.setEnabled(enabled);
    }

    @Override
    public void setSelected(boolean selected) {
        // A disabled swatch ignores both selecting and deselecting, so neither the label nor the
        // base ring changes.
        if (!isEnabled()) {
            return;
        }

        if (selected) {
            label.setTypeface(Typeface.BOLD);
            label.setTextColor(getResources().getColor(R.color.wish_blue));
            // Logged on every selection, including those made from onBindViewHolder and
            // SwatchState.setSelected, not only on taps.
            EventTracker.logEvent(EventName.CLICK_PRODUCT_DETAILS_TEXT_SWATCH);

        } else {
            label.setTypeface(Typeface.NORMAL);
            label.setTextColor(getResources().getColor(R.color.gray1));
        }
        super.setSelected(selected);
    }

    public void setText(String text) {
        label.setText(text);
    }

    public TextSwatchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextSwatchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after the base constructor has inflated the layout, so the findViewById calls in
        // initDrawables succeed.
        initDrawables();
    }
}
