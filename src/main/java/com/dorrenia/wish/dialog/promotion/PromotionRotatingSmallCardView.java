/*
 * Builds a small rounded promotion card whose background, title strip, category label and divider
 * all come from a PromotionSpec. The constructor inflates and caches the card's views. setup then
 * draws the card shape and refills the title container with a title view plus either a live
 * countdown timer or static text. It also styles the category and switches the divider and shadow
 * on or off. A colour string that parses to 0 turns its feature off, so there is no border stroke
 * and no divider. The timer, if one is created, is kept so that pause and resume can forward to
 * it.
 */
package com.dorrenia.wish.dialog.promotion;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.model.CountdownTimerSpec;
import com.dorrenia.wish.model.RotatingPromotionData;
import com.dorrenia.wish.model.TextSpec;
import com.dorrenia.wish.ui.image.ImageLifecycle;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.timer.TimerTextView;
import com.dorrenia.wish.util2.ColorUtils;

public class PromotionRotatingSmallCardView extends FrameLayout implements ImageLifecycle {
    private ViewGroup cardView;
    private LinearLayout titleContainer;
    private ThemedTextView categoryView;
    private View dividerView;

    /**
     * Set only when a spec asks for a running countdown; pause and resume act on whatever it
     * holds.
     */
    private TimerTextView timerView;

    public PromotionRotatingSmallCardView(Context context) {
        super(context);

        bindViews();
    }

    public void setup(RotatingPromotionData.PromotionSpec promotion) {
        // A null spec leaves the card exactly as it was.
        if (promotion == null) {
            return;
        }

        Drawable cardBackground = createCardBackground(
                promotion.getCardBackgroundColor(),
                promotion.getHighlightColor());
        cardView.setBackground(cardBackground);

        String highlightColor = promotion.getHighlightColor();
        if (highlightColor != null && !highlightColor.isEmpty()) {
            titleContainer.removeAllViews();
            Drawable titleBackground = createTitleBackground(highlightColor);
            if (titleBackground != null) {
                titleContainer.setBackground(titleBackground);
            }
        }
        populateTitle(titleContainer, promotion);
        styleCategory(categoryView, promotion);

        // A divider colour that comes back as 0 hides the divider rather than drawing an invisible
        // line.
        int dividerColor = ColorUtils.parseColorOrDefault(promotion.getDividerColor(), 0);
        if (dividerColor != 0) {
            dividerView.setVisibility(VISIBLE);
            dividerView.setBackgroundColor(dividerColor);
        } else {
            dividerView.setVisibility(GONE);
        }

        if (promotion.isShadowEnabled()) {
            applyShadow();
        } else {
            clearBackground();
        }
    }

    private void clearBackground() {
        setBackground(null);
    }

    private void applyShadow() {
        Drawable shadow = getResources().getDrawable(R.drawable.rounded_rect_shadow_bg);
        // Alpha 63 out of 255 draws the shadow drawable at roughly a quarter opacity.
        shadow.setAlpha(63);
        setBackground(shadow);
    }

    private Drawable createCardBackground(
            String backgroundColorStr,
            String highlightColorStr) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(ColorUtils.parseColorOrDefault(backgroundColorStr, Color.WHITE));
        shape.setCornerRadius(getResources().getDimension(R.dimen.promotion_rotating_card_corner_radius));
        // The border stroke is drawn only for a non-zero highlight colour, using the highlight
        // dimension as its width in pixels.
        int highlightColor = ColorUtils.parseColorOrDefault(highlightColorStr, 0);
        if (highlightColor != 0) {
            shape.setStroke(
                    getResources().getDimensionPixelOffset(R.dimen.promotion_rotating_card_highlight_radius),
                    highlightColor);
        }
        return shape;
    }

    private Drawable createTitleBackground(String highlightColorStr) {
        // Null or empty means no title strip, and setup then leaves the container's background
        // unchanged.
        if (highlightColorStr == null || highlightColorStr.isEmpty()) {
            return null;
        }

        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(ColorUtils.parseColorOrDefault(highlightColorStr, Color.WHITE));
        float radius = getResources().getDimension(R.dimen.promotion_rotating_card_corner_radius);
        // Only the top corners are rounded.
        float[] radii = new float[8];
        // Radii are given as x,y pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so entries 0 to 3 round the two top corners.
        radii[0] = radius;
        radii[1] = radius;
        radii[2] = radius;
        radii[3] = radius;
        radii[4] = 0;
        radii[5] = 0;
        radii[6] = 0;
        radii[7] = 0;
        shape.setCornerRadii(radii);

        return shape;
    }

    private void bindViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.promotion_rotating_small_card_view, this);
        this.cardView = contentView.findViewById(R.id.promotion_rotating_small_card);
        this.titleContainer = contentView.findViewById(R.id.promotion_rotating_small_card_title_container);
        this.categoryView = contentView.findViewById(R.id.promotion_rotating_small_card_category);
        this.dividerView = contentView.findViewById(R.id.promotion_rotating_small_card_divider);
    }

    private void populateTitle(LinearLayout container, RotatingPromotionData.PromotionSpec promotion) {
        if (container == null || promotion == null) {
            return;
        }

        // Clearing first keeps repeated setup calls from stacking old title and timer views.
        container.removeAllViews();

        LinearLayout.LayoutParams textLayoutParams =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        // One params object, with two_padding margins on each side, is shared by every view added
        // below.
        textLayoutParams.leftMargin = textLayoutParams.rightMargin = getResources()
                .getDimensionPixelSize(R.dimen.two_padding);

        TextSpec titleSpec = promotion.getTitle();
        if (titleSpec != null) {
            ThemedTextView textView = TextSpec.createView(getContext(), titleSpec);
            textView.setLayoutParams(textLayoutParams);
            textView.setGravity(Gravity.CENTER);
            textView.setFontResizable(true);
            textView.setMaxLines(1);
            container.addView(textView);
        }

        CountdownTimerSpec countdownTimerSpec = promotion.getCountdown();
        if (countdownTimerSpec != null) {
            // A live countdown gets a TimerTextView, which is stored in timerView. Otherwise the
            // spec is converted with toTextSpec and shown as an ordinary text view.
            if (countdownTimerSpec.isCountdown()) {
                timerView = CountdownTimerSpec.createTimerView(getContext(), countdownTimerSpec);
                if (timerView != null) {
                    timerView.setLayoutParams(textLayoutParams);
                    container.addView(timerView);
                }
            } else {
                ThemedTextView textView = TextSpec.createView(getContext(), countdownTimerSpec.toTextSpec());
                if (textView != null) {
                    textView.setLayoutParams(textLayoutParams);
                    container.addView(textView);
                }
            }
        }
    }

    private void styleCategory(ThemedTextView categoryView, RotatingPromotionData.PromotionSpec promotion) {
        if (promotion == null || categoryView == null) {
            return;
        }

        TextSpec categorySpec = promotion.getCategory();
        // Without a category spec, the category view keeps its inflated or previous content.
        if (categorySpec == null) {
            return;
        }

        TextSpec.applyTo(categoryView, categorySpec);
        categoryView.setGravity(Gravity.CENTER);
        categoryView.setFontResizable(true);
        categoryView.setMaxLines(1);

    }

    @Override
    public void resume() {
        // Forwards to the countdown timer if one was created. Cards without a timer ignore the
        // call.
        if (timerView != null) {
            timerView.resume();
        }
    }

    @Override
    public void pause() {
        if (timerView != null) {
            timerView.pause();
        }
    }
}
