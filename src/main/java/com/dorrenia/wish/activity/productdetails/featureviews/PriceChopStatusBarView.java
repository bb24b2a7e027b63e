/*
 * Draws a price-chop progress strip: a progress bar from the inflated layout, a bottom status
 * label, and one column per step made of a top label, a circled profile image and a bottom label.
 * setup replaces all columns, sets the bar to the share of leading chop steps and sets the label
 * text. onLayout then spreads the columns evenly along the bar. A step counts as chopped when it
 * has a name or an image URL, and tapping its column shows that step's text in a tooltip above it.
 */
package com.dorrenia.wish.activity.productdetails.featureviews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dorrenia.home.R;
import com.dorrenia.wish.model.ImageSource;
import com.dorrenia.wish.data.model.PriceChopStatus;
import com.dorrenia.wish.data.model.PriceChopStep;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.view.ProfileImageView;

import java.util.ArrayList;
import java.util.List;

public class PriceChopStatusBarView extends FrameLayout {
    /**
     * Created in code rather than found in the layout, and pinned to the bottom of the frame.
     */
    private TextView chopLabel;
    private ProgressBar progressBar;
    private TextView toolTip;

    /**
     * Tracks only the dynamically added columns, so clearSteps removes just those and onLayout
     * positions just those.
     */
    private List<View> stepViews;

    public PriceChopStatusBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * The last step's text goes in its bottom label and every other step's in its top label. A
     * label is visible for the last step, or for a non-chop step that is first or follows a chop
     * step. For example, with steps [chop, chop, empty, empty, empty], only indexes 2 and 4 show
     * labels. INVISIBLE keeps each label's space so all columns stay the same height.
     */
    private void addSteps(List<PriceChopStep> steps) {
        for (int i = 0; i < steps.size(); i++) {
            LinearLayout stepContainer = new LinearLayout(getContext());
            stepContainer.setOrientation(LinearLayout.VERTICAL);
            stepContainer.setGravity(Gravity.CENTER);
            stepContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            final PriceChopStep step = steps.get(i);
            TextView topLabel = createStepLabel(true);
            TextView bottomLabel = createStepLabel(false);

            if (i == steps.size() - 1) {
                bottomLabel.setText(step.getTextSpec().getText());
            } else {
                topLabel.setText(step.getTextSpec().getText());
            }

            boolean showLabel = i == steps.size() - 1 ||
                    (!isChopStep(step) && (i == 0 || isChopStep(steps.get(i - 1))));
            topLabel.setVisibility(showLabel ? View.VISIBLE : View.INVISIBLE);
            bottomLabel.setVisibility(showLabel ? View.VISIBLE : View.INVISIBLE);

            int profileImageSize = getResources().getDimensionPixelSize(R.dimen.price_chop_status_bar_profile_size);
            int badgeTextSize = getResources().getDimensionPixelSize(R.dimen.text_size_twelve);
            ProfileImageView profileImage = new ProfileImageView(getContext(), profileImageSize, badgeTextSize);
            profileImage.bindUser(step.getImageUrl() != null ? new ImageSource(step.getImageUrl()) : null, step.getName(), !isChopStep(step));
            profileImage.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            FrameLayout profileImageFrame = new FrameLayout(getContext());
            profileImageFrame.setBackgroundResource(R.drawable.white_circle);
            profileImageFrame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Padding inside the white circle background forms a ring around the profile image.
            int padding = getResources().getDimensionPixelOffset(R.dimen.divider);
            profileImageFrame.setPadding(padding, padding, padding, padding);
            profileImageFrame.addView(profileImage);

            stepContainer.addView(topLabel);
            stepContainer.addView(profileImageFrame);
            stepContainer.addView(bottomLabel);

            stepContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showToolTip(step, v);
                }
            });

            addView(stepContainer);
            stepViews.add(stepContainer);
        }
    }

    /**
     * Counts only the unbroken run of chop steps from the start and stops at the first non-chop
     * step. For example, [chop, chop, empty, chop] gives 2 of 4, which is 50, and 1 of 3 truncates
     * to 33. An empty list yields 0/0 = NaN, which the int cast turns into 0.
     */
    private int computeProgress(List<PriceChopStep> steps) {
        int chopped = 0;
        for (PriceChopStep step : steps) {
            if (isChopStep(step)) {
                chopped++;
            } else {
                break;
            }
        }

        return (int) ((float) chopped / steps.size() * 100);
    }

    private void clearSteps() {
        for (View v : stepViews) {
            removeView(v);
        }

        stepViews.clear();
    }

    /**
     * Both margins start at four_padding, and eight_padding is added on the top for top labels or
     * on the bottom otherwise. The returned LinearLayout params are read back by addPriceLabel.
     */
    private ThemedTextView createStepLabel(boolean top) {
        ThemedTextView stepLabel = new ThemedTextView(getContext());
        stepLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_twelve));
        stepLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.gray4));

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int topMargin = getResources().getDimensionPixelOffset(R.dimen.four_padding);
        int bottomMargin = getResources().getDimensionPixelOffset(R.dimen.four_padding);
        int offset = getResources().getDimensionPixelOffset(R.dimen.eight_padding);
        if (top) {
            topMargin += offset;
        } else {
            bottomMargin += offset;
        }
        layoutParams.setMargins(0, topMargin, 0, bottomMargin);

        stepLabel.setLayoutParams(layoutParams);

        return stepLabel;
    }

    /**
     * A step is a chop step unless both its name and its image URL are null.
     */
    private static boolean isChopStep(PriceChopStep step) {
        return !(step.getName() == null && step.getImageUrl() == null);
    }

    /**
     * stepViews must exist before any setup call. The price label is added after inflation, so it
     * is the last child.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.price_chop_status_bar, this, true);

        progressBar = findViewById(R.id.price_chop_progress_bar);
        toolTip = findViewById(R.id.price_chop_tool_tip);

        stepViews = new ArrayList<>();

        addPriceLabel();
    }

    /**
     * Non-chop steps are ignored. The tooltip is measured before it is placed. For example, a
     * column at x=200 that is 80 wide, with a tooltip 120 wide, puts the tooltip at 200+40-60=180.
     */
    private void showToolTip(PriceChopStep step, View view) {
        if (isChopStep(step)) {
            toolTip.setText(step.getTextSpec().getText());
            toolTip.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            toolTip.setVisibility(VISIBLE);
            toolTip.setX(view.getX() + (view.getMeasuredWidth() / 2) - (toolTip.getMeasuredWidth() / 2));
        }
    }

    /**
     * Copies the vertical margins from a bottom-style label into FrameLayout params with bottom
     * gravity, then adds sixteen_padding of horizontal padding.
     */
    private void addPriceLabel() {
        chopLabel = createStepLabel(false);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)chopLabel.getLayoutParams();
        FrameLayout.LayoutParams priceLabelParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        priceLabelParams.gravity = Gravity.BOTTOM;

        priceLabelParams.setMargins(0, params.topMargin, 0, params.bottomMargin);

        chopLabel.setLayoutParams(priceLabelParams);
        int horizontalPadding = getResources().getDimensionPixelOffset(R.dimen.sixteen_padding);
        chopLabel.setPadding(horizontalPadding, 0, horizontalPadding, 0);
        addView(chopLabel);
    }

    /**
     * After the default layout, each column is shifted horizontally and keeps its vertical
     * position. Its x is bar length / column count * (index+1) - half its width + the bar's left
     * margin, using integer division. For example, a 600 bar, 3 columns 60 wide and a margin of 16
     * give 186, 386 and 586, so the last column is centred on the bar's end.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        ViewGroup.MarginLayoutParams progressLp = (ViewGroup.MarginLayoutParams) progressBar.getLayoutParams();
        int progressBarXOffset = progressLp.leftMargin;
        int progressBarLength = progressBar.getMeasuredWidth();

        int childIndex = 0;
        for (View v : stepViews) {
            int xPos = (progressBarLength / stepViews.size() * (childIndex + 1)) - (v.getMeasuredWidth() / 2) + progressBarXOffset;
            v.layout(xPos, v.getTop(), xPos + v.getMeasuredWidth(), v.getBottom());
            childIndex++;
        }
    }

    /**
     * Clears the old columns before adding new ones, so repeated calls never stack columns.
     */
    public void setup(PriceChopStatus status) {
        clearSteps();
        addSteps(status.getSteps());

        int progress = computeProgress(status.getSteps());
        progressBar.setProgress(progress);

        chopLabel.setText(status.getTextSpec().getText());
    }
}
