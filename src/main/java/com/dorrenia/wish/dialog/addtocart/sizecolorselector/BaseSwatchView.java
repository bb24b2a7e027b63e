/*
 * Base for a swatch view: the constructor inflates the subclass's layout into this FrameLayout,
 * and a subclass then calls initDrawables to look up the ring and price label and build two oval
 * backgrounds. setEnabled and setSelected swap the ring's background and restyle the price label,
 * and setWishExpress shows or hides the ring. The ring and label fields stay null until
 * initDrawables runs, so it has to run before any of the setters. getLayoutResourceId is called
 * from this class's constructor, before subclass fields are initialized, so implementations must
 * return a constant.
 */
package com.dorrenia.wish.dialog.addtocart.sizecolorselector;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class BaseSwatchView extends FrameLayout {
    protected View selectedRing;
    protected GradientDrawable selectedBackground;
    protected GradientDrawable unselectedBackground;
    protected ThemedTextView priceLabel;

    /**
     * Called from the constructor before any subclass field initializer runs, so an implementation
     * must not read instance state.
     */
    public abstract int getLayoutResourceId();

    void initDrawables() {
        AutoReleasableImageView wishExpressIcon = findViewById(R.id.base_swatch_wish_express_icon);

        selectedBackground = new GradientDrawable();
        // mutate() keeps the color, stroke and size changes below from reaching any other drawable
        // that shares this one's constant state.
        selectedBackground.mutate();
        selectedBackground.setShape(GradientDrawable.OVAL);
        selectedBackground.setColor(getResources().getColor(R.color.white));
        int ring_thickness = (int) getResources()
                .getDimensionPixelSize(R.dimen.size_color_selector_dialog_fragment_swatch_outline_thickness);
        selectedBackground.setStroke(ring_thickness,
                getResources().getColor(R.color.wish_blue));
        int totalRingSize = getResources()
                .getDimensionPixelSize(R.dimen.size_color_selector_dialog_fragment_swatch_wish_express_total_size);
        int selectedRingSize = getResources()
                .getDimensionPixelSize(R.dimen.size_color_selector_dialog_fragment_swatch_selected_ring_thickness);
        // Both ovals get the same size: the total wish-express size minus the selected ring
        // thickness. For example, a total of 40px and a ring thickness of 4px give a 36px by 36px
        // oval.
        selectedBackground.setSize(totalRingSize - selectedRingSize, totalRingSize - selectedRingSize);

        // Built like selectedBackground, with the same fill, stroke width and size; only the
        // stroke color differs, gray5 here and wish_blue there.
        unselectedBackground = new GradientDrawable();
        unselectedBackground.mutate();
        unselectedBackground.setShape(GradientDrawable.OVAL);
        unselectedBackground.setColor(getResources().getColor(R.color.white));
        final int unselected_ring_thickness = (int) getResources()
                .getDimensionPixelSize(R.dimen.size_color_selector_dialog_fragment_swatch_outline_thickness);
        unselectedBackground.setStroke(unselected_ring_thickness,
                getResources().getColor(R.color.gray5));

        unselectedBackground.setSize(totalRingSize - selectedRingSize, totalRingSize - selectedRingSize);

        selectedRing = findViewById(R.id.base_swatch_wish_express_selected_ring);
        // The ring starts with the unselected look; setSelected(true) on an enabled view swaps in
        // selectedBackground.
        selectedRing.setBackground(unselectedBackground);

        priceLabel = findViewById(R.id.base_swatch_price_label);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Both branches put back the unselected ring and normal weight, so a swatch that was
        // selected loses its selected look here. Only the price color differs: gray1 when enabled
        // and gray4 when disabled.
        if (enabled) {
            selectedRing.setBackground(unselectedBackground);
            priceLabel.setTypeface(Typeface.NORMAL);
            priceLabel.setTextColor(getResources().getColor(R.color.gray1));
        } else {
            selectedRing.setBackground(unselectedBackground);
            priceLabel.setTypeface(Typeface.NORMAL);
            priceLabel.setTextColor(getResources().getColor(R.color.gray4));
        }
        super.setEnabled(enabled);
    }

    public void setPriceText(String priceText) {
        priceLabel.setText(priceText);
        // A null or empty price hides the label with GONE, so it takes no space; any other text
        // shows it.
        priceLabel.setVisibility(TextUtils.isEmpty(priceText) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setSelected(boolean selected) {
        if (selected) {
            // Selecting a disabled swatch returns before super, so the view's selected state and
            // its look stay as they were. Deselecting is always applied.
            if (!isEnabled()) {
                return;
            } else {
                selectedRing.setBackground(selectedBackground);
                priceLabel.setTypeface(Typeface.BOLD);
                priceLabel.setTextColor(getResources().getColor(R.color.wish_blue));
            }
        } else {
            selectedRing.setBackground(unselectedBackground);
            priceLabel.setTypeface(Typeface.NORMAL);
            priceLabel.setTextColor(getResources().getColor(R.color.gray1));
        }
        super.setSelected(selected);
    }

    public void setWishExpress(boolean wishExpress) {
        if (wishExpress) {
            // INVISIBLE rather than GONE keeps the ring's space, so swatches with and without wish
            // express line up the same.
            this.selectedRing.setVisibility(VISIBLE);
        } else {
            this.selectedRing.setVisibility(INVISIBLE);
        }
    }

    public BaseSwatchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout's views as children, so the
        // findViewById calls in initDrawables can find them.
        LayoutInflater.from(context).inflate(getLayoutResourceId(), this);
    }
}
