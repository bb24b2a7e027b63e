/*
 * A card frame that wraps its children in an inner content view painted with a rounded, stroked
 * rectangle, and pads itself so that a shadow drawable shows around that content. Attributes are
 * read first. initContent then builds the content view, from a subclass layout if one is given,
 * and applies the background, corners, padding and shadow. The section value chooses which edges
 * are squared off and unpadded: 1 keeps only the top edge rounded, 3 only the bottom, 2 neither,
 * and 0 both. The color, corner, stroke and section setters store their value and redraw.
 */
package com.dorrenia.wish.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.dorrenia.home.R;
import com.dorrenia.wish.Styleables;

public class WishCardView extends FrameLayout {
    private ViewGroup contentView;
    private GradientDrawable background;
    private Drawable shadowDrawable;

    private int[] contentPadding;
    private int[] shadowPadding;
    private int cardColor;
    private float cornerRadius;
    private int section;

    private int strokeSize;
    private int strokeColor;
    private float shadowAlpha;

    /**
     * Hook for subclasses: a non-zero layout id is inflated as the content view, and that view's
     * own padding becomes the content padding. It runs from the base constructor, before any
     * subclass field initializers.
     */
    protected int getContentLayoutResourceId() {
        return 0;
    }

    protected void onContentViewAdded(View contentView) {}

    protected ViewGroup getContentView() {
        return this.contentView;
    }

    public WishCardView(Context context) {
        this(context, null);
    }

    public WishCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WishCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        readAttributes(context, attrs);
        initContent();
    }

    /**
     * Section trims the padding on joined edges. With {8,8,8,8}, section 1 gives {8,8,8,0},
     * section 3 gives {8,0,8,8} and section 2 gives {8,0,8,0}. A null array is treated as all
     * zeros.
     */
    private int[] adjustPaddingForSection(int[] padding) {
        if (padding == null) {
            padding = new int[]{ 0, 0, 0, 0 };
        }

        if (section == 0) {
            return padding;
        }

        // A new array is returned, so the stored padding keeps every side for a later section.
        return new int[]{
                padding[0],
                (section == 2 || section == 3) ? 0 : padding[1],
                padding[2],
                (section == 2 || section == 1) ? 0 : padding[3]
        };
    }

    private void updateBackground() {
        if (background == null) {
            background = new GradientDrawable();
            background.setShape(GradientDrawable.RECTANGLE);
        }

        // Content padding is null when no layout was inflated, so it is set to zeros before
        // applyContentPadding reads it.
        if (contentPadding == null) {
           contentPadding = new int[] { 0, 0, 0, 0 };
        }

        background.setColor(cardColor);
        background.setStroke(strokeSize, strokeColor);
        updateCorners();
        applyContentPadding();

        contentView.setBackground(background);
    }

    private void updateShadow() {
        int resId;

        if (section == 2) {
            resId = R.drawable.middle_rect_shadow_bg;
        } else if (section == 1) {
            resId = R.drawable.top_rect_shadow_bg;
        } else if (section == 3) {
            resId = R.drawable.bottom_rect_shadow_bg;
        } else {
            resId = R.drawable.rounded_rect_shadow_bg;
        }

        shadowDrawable = getResources()
                .getDrawable(resId)
                .mutate();
        // shadowAlpha is a fraction from 0 to 1, scaled to the 0 to 255 alpha range: the default
        // 0.15 gives (int) 38.25 = 38. mutate keeps this alpha from changing other users of the
        // same drawable resource.
        shadowDrawable.setAlpha((int)(255 * shadowAlpha));
        int[] padding = adjustPaddingForSection(shadowPadding);
        super.setPadding(padding[0], padding[1], padding[2], padding[3]);
        this.setBackground(shadowDrawable);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (context == null) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.WishCardView);

        cornerRadius = a.getDimension(1, getResources().getDimension(R.dimen.wish_card_default_corner));
        cardColor = a.getColor(0, Color.WHITE);
        strokeColor = a.getColor(9, ContextCompat.getColor(getContext(), R.color.wish_card_default_stroke));
        strokeSize = a.getDimensionPixelSize(10, getResources().getDimensionPixelSize(R.dimen.wish_card_default_stroke));
        int shadowSize = getResources().getDimensionPixelSize(R.dimen.wish_card_default_shadow);

        // A uniform shadow size, when given, overrides the four per-side values. Otherwise each
        // side falls back to the default shadow dimension.
        if (a.hasValue(4)) {
            int uniformSize = a.getDimensionPixelSize(4, shadowSize);
            shadowPadding = new int[]{uniformSize, uniformSize, uniformSize, uniformSize};
        } else {
            shadowPadding = new int[]{
                    a.getDimensionPixelSize(6, shadowSize),
                    a.getDimensionPixelSize(8, shadowSize),
                    a.getDimensionPixelSize(7, shadowSize),
                    a.getDimensionPixelSize(5, shadowSize)
            };
        }

        shadowAlpha = a.getFloat(3, 0.15f);
        section = a.getInt(2, 0);

        a.recycle();
    }

    private void initContent() {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        if (inflater != null) {
            if (getContentLayoutResourceId() == 0) {
                contentView = new FrameLayout(getContext());
            } else {
                contentView = (ViewGroup) inflater.inflate(getContentLayoutResourceId(), this, false);
                contentPadding = new int[]{
                        contentView.getPaddingLeft(),
                        contentView.getPaddingTop(),
                        contentView.getPaddingRight(),
                        contentView.getPaddingBottom()
                };
            }

            // super.addView is used because this class's addView forwards children into
            // contentView. The content view goes in at index 0.
            super.addView(contentView, 0 ,
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));

            if (contentView != null) {
                setSection(section);
                updateBackground();
                updateShadow();
                onContentViewAdded(contentView);
            }
        }
    }

    private void updateCorners() {
        if (background == null) {
            return;
        }

        // Section 2 or 3 squares the top corners, and section 2 or 1 squares the bottom ones. The
        // array holds x and y radii for the top-left, top-right, bottom-right and bottom-left
        // corners.
        float top = (section == 2 || section == 3) ? 0 : cornerRadius;
        float bottom = (section == 2 || section == 1) ? 0 : cornerRadius;

        background.setCornerRadii(new float[]{
                top, top,
                top, top,
                bottom, bottom,
                bottom, bottom
        });
    }

    private void applyContentPadding() {
        int[] padding = adjustPaddingForSection(contentPadding);
        // The stroke width is added on every side so content clears the border: padding 8 with a 2
        // px stroke gives 10, and a trimmed side gives 2.
        contentView.setPadding(
                padding[0] + strokeSize,
                padding[1] + strokeSize,
                padding[2] + strokeSize,
                padding[3] + strokeSize);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A child added while contentView is null is not added at all. Once contentView exists,
        // every child, including those inflated from XML, goes inside it.
        if (contentView != null) {
            contentView.addView(child, index, params);
        }
    }

    public void setCardColor(int cardColor) {
        this.cardColor = cardColor;
        updateBackground();
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        updateBackground();
    }

    public void setSection(int section) {
        this.section = section;

        updateBackground();
        updateShadow();
    }

    public void setShadowAlpha(float alpha) {
        // The new alpha is stored only once a shadow drawable exists, and initContent creates that
        // drawable during construction.
        if (shadowDrawable != null) {
            shadowAlpha = alpha;
            shadowDrawable.setAlpha((int)(255 * shadowAlpha));
        }
    }

    public void setShadowSize(int size) {
        // The size is stored so the next updateShadow trims it by section. The padding set here is
        // the same on all four sides.
        shadowPadding = new int[] { size, size, size, size };
        this.setPadding(size, size, size, size);
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        updateBackground();
    }

    public void setStrokeSize(int strokeSize) {
        this.strokeSize = strokeSize;
        updateBackground();
    }
}
