/*
 * Renders one commerce cash event row. initViews inflates the row layout into this view, caches
 * child references and resolves the theme's selectable background once. setupEvent fills the texts
 * and the amount colour. It also picks the logo source, toggles the referral tag and chevron, and
 * stores the transaction id that getTransactionId returns. Because rows are recycled, every call
 * must set each visibility and background again. The image lifecycle methods pause, resume or
 * clear loading of the network logo.
 */
package com.dorrenia.wish.activity.commercecash;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.data.model.CommerceCashEvent;
import com.dorrenia.wish.model.ImageSource;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.image.ImageLifecycle;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.view.ViewLifecycleCallbacks;

public class CommerceCashEventView
        extends LinearLayout
        implements ImageLifecycle, ViewLifecycleCallbacks {
    @NonNull
    private ConstraintLayout mainContainer;
    @NonNull
    private
    AutoReleasableImageView logoDrawableView;
    @NonNull
    private NetworkImageView logoImageView;
    @NonNull
    private ThemedTextView mainTextView;
    @NonNull
    private ThemedTextView dateTextView;
    @NonNull
    private View bottomRowSeparator;
    @NonNull
    private ThemedTextView subTextView;
    @NonNull
    private ThemedTextView amountTextView;
    @NonNull
    private AutoReleasableImageView referralTagIcon;
    @NonNull
    private AutoReleasableImageView transactionChevron;
    private String transactionId;
    private int backgroundResId;

    public CommerceCashEventView(Context context) {
        // Delegates with no attributes and a defStyleAttr of 0.
        this(context, null, 0);
    }

    public CommerceCashEventView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        setOrientation(LinearLayout.VERTICAL);
        // Passing true attaches the inflated layout as a child of this view, so the lookups below
        // search inside it.
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.commerce_cash_fragment_event, this, true);

        // Resolves the selectableItemBackground attribute from the context's theme.
        int[] attrList = new int[] { com.stripe.android.R.attr.selectableItemBackground };
        TypedArray ta = getContext().obtainStyledAttributes(attrList);

        mainContainer = view.findViewById(R.id.commerce_cash_event_main_container);
        logoDrawableView = view.findViewById(R.id.commerce_cash_event_image_drawable);
        logoImageView = view.findViewById(R.id.commerce_cash_event_image);
        mainTextView = view.findViewById(R.id.commerce_cash_event_main_text);
        dateTextView = view.findViewById(R.id.commerce_cash_event_date_text);
        bottomRowSeparator = view.findViewById(R.id.commerce_cash_bottom_row_separator);
        subTextView = view.findViewById(R.id.commerce_cash_event_sub_text);
        amountTextView = view.findViewById(R.id.commerce_cash_event_amount);
        transactionChevron = view.findViewById(R.id.commerce_cash_event_transaction_chevron);
        referralTagIcon = view.findViewById(R.id.commerce_cash_event_referral_tag_icon);

        // Index 0 matches the single entry in attrList, and 0 is the fallback when the theme does
        // not define it. The array is recycled right after reading.
        backgroundResId = ta.getResourceId(0, 0);
        ta.recycle();
    }

    public String getTransactionId() {
        return transactionId;
    }

    private boolean hasTransactionId() {
        return transactionId != null;
    }

    public void setupEvent(@NonNull CommerceCashEvent event) {
        mainTextView.setText(event.getMainText());
        dateTextView.setText(event.getDateText());
        subTextView.setText(event.getSubText());
        amountTextView.setText(event.getAmountText());
        // Debit amounts show in black and all others in green.
        amountTextView.setTextColor(getResources().getColor(event.isDebit() ? R.color.black : R.color.green));

        // This checks the text after it is set, so a null or empty sub-text hides both the
        // sub-text and its separator.
        boolean extraInfoVisible = !TextUtils.isEmpty(subTextView.getText());
        subTextView.setVisibility(extraInfoVisible ? VISIBLE : GONE);
        bottomRowSeparator.setVisibility(extraInfoVisible ? VISIBLE : GONE);

        ImageSource logoImageSource = event.getImage();
        // event type 8 is a referral event
        boolean isReferralIcon = event.getType() == 8;
        referralTagIcon.setVisibility(isReferralIcon ? VISIBLE : GONE);
        // A network image wins even for referral events. The referral drawable is used only when
        // there is no image, and the dollar drawable otherwise. For example, a type 8 event with
        // an image shows the network logo plus the referral tag icon.
        if (logoImageSource != null) {
            logoImageView.setImage(logoImageSource);
            logoImageView.setBackground(getResources().getDrawable(R.drawable.commerce_cash_logo_background));
            logoDrawableView.setVisibility(GONE);
            logoImageView.setVisibility(VISIBLE);
        } else if (isReferralIcon) {
           logoDrawableView
                   .setImageDrawable(getResources().getDrawable(R.drawable.referral_icon));
           logoDrawableView.setBackground(getResources().getDrawable(R.drawable.commerce_cash_logo_background));
           logoDrawableView.setVisibility(VISIBLE);
           logoImageView.setVisibility(GONE);
        } else {
            logoDrawableView
                    .setImageDrawable(getResources().getDrawable(R.drawable.dollar_icon));
            logoDrawableView.setBackground(getResources().getDrawable(R.drawable.commerce_cash_logo_background));
            logoDrawableView.setVisibility(VISIBLE);
            logoImageView.setVisibility(GONE);
        }

        // This is overwritten on every bind, so a recycled row never keeps a previous event's id.
        // A null id hides the chevron.
        transactionId = event.getTransactionId();
        transactionChevron.setVisibility(hasTransactionId() ? VISIBLE : GONE);

        // Rows with a transaction id get the theme's selectable background; others get a
        // transparent one.
        if (hasTransactionId()) {
            mainContainer.setBackgroundResource(backgroundResId);
        } else {
            mainContainer.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    @Override
    public void releaseImages() {
        // Loading is paused before the image is cleared.
        pauseLoading();
        logoImageView.setImage(null);
    }

    @Override
    public void pauseLoading() {
        // Checks for null before calling into the image view.
        if (logoImageView != null) {
            logoImageView.pauseLoading();
        }
    }

    @Override
    public void resumeLoading() {
        if (logoImageView != null) {
            logoImageView.resumeLoading();
        }
    }
}
