/*
 * Shows the collapsed gift pack strip: a horizontal, centered row with a title, an optional lock
 * icon and an action label on a gradient background. bind fills it from a spinner card model in
 * one of three forms: a clickable action label, a promo code, or a title alone. A click either
 * passes a filter id to the tab selector or follows a deep link, and deal-spinner links open a
 * spinner dialog. Closing that dialog dispatches a spun event through AppServices, which each
 * attached instance listens for to switch its texts and block further spinner dialogs.
 */
package com.dorrenia.wish.feed.giftsplash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.browse.TabSelector;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.model.GiftPackPromoSpec;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.application.AppServices;
import com.dorrenia.wish.deeplink.DeepLink;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.util.ViewUtils;
import com.dorrenia.wish.util2.DensityUtil;

public class GiftPackSpinnerView extends LinearLayout implements AppServices.EventListener {

    private View header;
    private View lockView;
    private TextView titleText;
    /**
     * Set when a promo code is shown or a spun event arrives with a non-empty deep link. Nothing
     * here clears it, and while it is true showDealSpinner does nothing.
     */
    private boolean promoApplied = false;
    private TextView actionText;
    /**
     * deepLink and subtitle are kept from bind so that onEvent can use them after the spin.
     */
    private String deepLink;
    private String subtitle;

    public GiftPackSpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Children are inflated before the layout settings below. Padding uses eight_padding at
        // top and bottom and sixteen_padding at left and right.
        bindViews();
        setOrientation(HORIZONTAL);
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);
        int padding = ViewUtils.getDimensionPixelSize(this, R.dimen.eight_padding);
        int inset = ViewUtils.getDimensionPixelSize(this, R.dimen.sixteen_padding);
        setPadding(inset, padding, inset, padding);
    }

    public GiftPackSpinnerView(Context context) {
        this(context, null);
    }

    private void showDealSpinner(DeepLink spec) {
        // Keeps a second spinner dialog from opening once the promo is applied or spun.
        if (promoApplied) {
            return;
        }
        GiftPackSpinnerFragment fragment = GiftPackSpinnerFragment.newInstance(
                spec.getSpinnerId(),
                spec.getSpinnerSource(),
                spec.getSpinnerVariant(),
                new SpinnerClickListener());
        ViewUtils.showDialog(this, fragment);
    }

    private class SpinnerClickListener implements BaseDialogFragment.DialogListener {
        @Override
        public void onResult(BaseDialogFragment dialogFragment, int resultCode, Bundle resultData) {
        }

        @Override
        public void onDismissed(BaseDialogFragment dialogFragment) {
            // Dismissal, not the result, signals the spin, and the event carries no tag or
            // arguments.
            AppServices.get().dispatchEvent(AppServices.EventType.NUGP_V6_SPINNER_SPUN, null, null);
        }
    }

    private void bindViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With attach set to true, inflate returns this view, so the lookups search its newly
        // added children.
        header = inflater.inflate(R.layout.gift_pack_feed_small_header_view, this, true);
        lockView = header.findViewById(R.id.gift_pack_small_header_lock);
        titleText = header.findViewById(R.id.gift_pack_small_header_text);
        actionText = header.findViewById(R.id.gift_pack_small_header_action_text);
    }
    private void onActionClick(GiftPackPromoSpec.SpinnerCardModel spec, TabSelector tabSelector, View view) {
        // A click event id of -1 skips logging.
        if (spec.getClickEventId() != -1) {
            EventTracker.logEventId(spec.getClickEventId());
        }
        switch (spec.getActionType()) {
            case FILTER_ID: {
                tabSelector.isFilterSelected(spec.getFilterId());
                break;
            }
            case DEEP_LINK: {
                String deepLink = spec.getDeeplink();
                // Null or empty links do nothing. Deal-spinner links open the dialog in place, and
                // any other link type goes to ViewUtils.openDeepLink.
                if (deepLink != null && !deepLink.isEmpty()) {
                    DeepLink link = new DeepLink(deepLink);
                    if (link.getType() == DeepLink.DeepLinkType.DEAL_SPINNER) {
                        showDealSpinner(link);
                    } else {
                        ViewUtils.openDeepLink(GiftPackSpinnerView.this, deepLink);
                    }
                }
                break;
            }
        }
    }

    @SuppressLint("VerboseLogging")
    private void bindActionText(GiftPackPromoSpec.SpinnerCardModel spec, TabSelector tabSelector) {
        actionText.setText(spec.getActionText());
        setupActionTextBackground(spec);
        // The listener sits on the whole strip, not just the label, and is set only in this branch
        // of bind.
        setOnClickListener((View v) -> onActionClick(spec, tabSelector, v));
    }

    private void setupActionTextBackground(GiftPackPromoSpec.SpinnerCardModel spec) {
        GradientDrawable border = new GradientDrawable();
        border.setShape(GradientDrawable.RECTANGLE);
        border.setColor(spec.getBackgroundColor());
        border.setCornerRadius(DensityUtil.dpToPx(2.0f));
        actionText.setBackground(border);
        int padding = getResources().getDimensionPixelSize(R.dimen.four_padding);
        // Horizontal padding is twice the vertical: if four_padding is 8 px, the label gets 16, 8,
        // 16, 8.
        actionText.setPadding(2 * padding, padding, 2 * padding, padding);
    }

    private void setupBackground(int[] colors) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColors(colors);
        // Colors run from top-left to bottom-right in the order the model gives them.
        gradientDrawable.setOrientation(GradientDrawable.Orientation.TL_BR);
        setBackground(gradientDrawable);
    }


    private void setupPromoCodeText(GiftPackPromoSpec.SpinnerCardModel spec) {
        // Showing a promo code marks the promo applied, which makes showDealSpinner return at
        // once.
        promoApplied = true;
        actionText.setText(spec.getPromoCode());
        setupActionTextBackground(spec);
    }

    public void bind(GiftPackPromoSpec.SpinnerCardModel spec, TabSelector tabSelector) {
        deepLink = spec.getDeepLink();
        subtitle = spec.getSubtitle();
        titleText.setText(spec.getTitle());
        setupBackground(spec.getBackgroundGradient());
        // Action text takes precedence over a promo code when both are set. With neither, the
        // title becomes wrap-content with weight 0 and the row stays centered.
        if (!TextUtils.isEmpty(spec.getActionText())) {
            bindActionText(spec, tabSelector);
        } else if (!TextUtils.isEmpty(spec.getPromoCode())) {
            setupPromoCodeText(spec);
        } else {
            setGravity(Gravity.CENTER);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0);
            titleText.setLayoutParams(params);
        }
        lockView.setVisibility(spec.isLockVisible() ? View.VISIBLE : View.GONE);
        // A log event id of -1 skips logging.
        if(spec.getLogEventId() != -1) {
            EventTracker.logEventId(spec.getLogEventId());
        }
    }

    // Listens only while attached, so the shared service does not hold detached views.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        AppServices.get()
                .registerListener(AppServices.EventType.NUGP_V6_SPINNER_SPUN, this);
    }

    @Override
    protected void onDetachedFromWindow() {
        AppServices.get()
                .removeEventListener(AppServices.EventType.NUGP_V6_SPINNER_SPUN, this);
        super.onDetachedFromWindow();
    }

    // Once the spinner was spun, swap in the texts prepared for that state.
    @Override
    public void onEvent(AppServices.EventType eventType, String tag, Bundle args, ApiRequest apiRequest, BaseApiService.ResponseListener listener, ApiResponse response) {
        if (eventType == AppServices.EventType.NUGP_V6_SPINNER_SPUN) {
            // Without a non-empty deep link stored by bind, the event changes nothing and
            // promoApplied keeps its value.
            if (deepLink != null && !deepLink.isEmpty()) {
                promoApplied = true;
                titleText.setText(deepLink);
                actionText.setText(subtitle);
            }
        }
    }
}
