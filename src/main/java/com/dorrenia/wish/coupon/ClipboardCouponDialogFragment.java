/*
 * Builds a coupon popup from a ClipboardCoupon handed in through setCoupon. setCoupon must be
 * called before the content view is built, because createContentView dereferences the coupon
 * without a null check. createContentView fills the header, body, action button and footer from
 * the coupon's text lists and products, and sizes the header background from measured heights. The
 * action button calls performAction, which shows progress, logs a click event and then claims the
 * coupon through the presenter, follows a deep link, or simply closes. addTextViews and
 * styleTextView turn each TextSpec into a centered text view.
 */
package com.dorrenia.wish.coupon;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.commerce.ClipboardCouponService;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.data.model.ClipboardCoupon;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.model.TextSpec;
import com.dorrenia.wish.deeplink.DeepLink;
import com.dorrenia.wish.deeplink.DeepLinkNavigator;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.util2.ScreenUtil;

import java.util.List;

public class ClipboardCouponDialogFragment<A extends BaseActivity> extends BaseDialogFragment<A> {
    /**
     * Held only in this field and assigned by setCoupon; nothing here stores it in the fragment
     * arguments.
     */
    private ClipboardCoupon coupon;

    public void setCoupon(ClipboardCoupon coupon) {
        this.coupon = coupon;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.clipboard_coupon_popup_dialog_fragment, container, false);

        // UI components
        AutoReleasableImageView x = (AutoReleasableImageView) contentView.findViewById(R.id.clipboard_coupon_popup_dialog_fragment_x);
        FrameLayout headerContainer = (FrameLayout) contentView.findViewById(R.id.clipboard_coupon_popup_dialog_fragment_header_container);
        LinearLayout headerContentContainer = (LinearLayout) contentView.findViewById(R.id.clipboard_coupon_popup_header_content_container);
        AutoReleasableImageView headerImage = (AutoReleasableImageView) contentView.findViewById(R.id.clipboard_coupon_popup_dialog_fragment_header_background_image);
        LinearLayout headerTextContainer = (LinearLayout) contentView.findViewById(R.id.clipboard_coupon_popup_dialog_fragment_header_text_container);
        LinearLayout headerProductsContainer = (LinearLayout) contentView.findViewById(R.id.clipboard_coupon_popup_dialog_fragment_products);
        LinearLayout bodyTextContainer = (LinearLayout) contentView.findViewById(R.id.clipboard_coupon_popup_dialog_fragment_body_text_container);
        ThemedButton action = (ThemedButton) contentView.findViewById(R.id.clipboard_coupon_popup_dialog_fragment_body_action_button);
        LinearLayout footerTextContainer = (LinearLayout) contentView.findViewById(R.id.clipboard_coupon_popup_dialog_fragment_footer_text_container);

        // Build the Header Section
        if (coupon.hasHeader()) {
            // X button
            if (coupon.isCloseable()) {
                // The X closes the dialog only when the coupon is closeable.
                x.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialog();
                    }
                });
            } else {
                // INVISIBLE hides the X but keeps its space, so the header layout does not shift.
                x.setVisibility(View.INVISIBLE);
            }

            // Header texts
            if (coupon.getHeaderTexts() != null) {
                addTextViews(coupon.getHeaderTexts(), headerTextContainer, getResources().getColor(R.color.white));
            }

            // Header products
            if (coupon.getProducts() != null && coupon.getProducts().size() > 0) {
                // Product templates depending on a size of product array
                int productSize = coupon.getProducts().size() == 1 ?
                        getResources().getDimensionPixelSize(R.dimen.clipboard_coupon_one_product_size) :
                        getResources().getDimensionPixelSize(R.dimen.clipboard_coupon_multiple_product_size);

                // Each product becomes a tile with a square image of productSize. One product gets
                // the one-product size, and two or more share the smaller multiple-product size.
                for (Product product : coupon.getProducts()) {
                    headerProductsContainer.addView(new ClipboardCouponProductView(headerProductsContainer.getContext(), product, productSize));
                }

                // If there are products, the header background ends above the first product's text
                headerContentContainer.measure(0, 0);
                // measure(0, 0) measures with UNSPECIFIED specs, giving the container's natural
                // height. The background height is that height minus the first tile's price row
                // and padding. For example, a 600 px container with a 40 px price row and 72 px
                // padding gives a 488 px background that stops above the prices.
                headerImage.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        headerContentContainer.getMeasuredHeight() -
                                ((ClipboardCouponProductView) headerProductsContainer.getChildAt(0)).getBackgroundPadding()));
            } else {
                // Otherwise simple measure whole height
                headerContentContainer.measure(0, 0);
                // Without products the background covers the whole measured header content.
                headerImage.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        headerContentContainer.getMeasuredHeight()));
            }
        } else {
            // With no header, the body gets a thirty_two_padding top inset, and its other paddings
            // are kept.
            headerContainer.setVisibility(View.GONE);
            bodyTextContainer.setPadding(
                    bodyTextContainer.getPaddingLeft(),
                    WishApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.thirty_two_padding),
                    bodyTextContainer.getPaddingRight(),
                    bodyTextContainer.getPaddingBottom());
        }

        // Build the Body Section
        if (coupon.getBodyTexts() != null) {
            // Body texts use text_primary, the header uses white and the footer uses main_primary.
            addTextViews(coupon.getBodyTexts(), bodyTextContainer, WishApplication.getInstance().getResources().getColor(R.color.text_primary));
        }

        // The Action Button
        action.setText(coupon.getButtonText());
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performAction();
            }
        });

        // Build the Footer Section
        if (coupon.getFooterTexts() != null) {
            addTextViews(coupon.getFooterTexts(), footerTextContainer, WishApplication.getInstance().getResources().getColor(R.color.main_primary));
            // When footer texts exist, the footer deep link is dereferenced. The footer becomes
            // tappable only when that link is non-empty.
            if (!coupon.getFooterDeepLink().equals("")) {
                footerTextContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DeepLinkNavigator.navigate(getWishActivity(), new DeepLink(coupon.getFooterDeepLink()));
                    }
                });
            }
        } else {
            footerTextContainer.setVisibility(View.GONE);
        }

        // Impression tracking
        if (coupon.getImpressionEventId() != -1) {
            // -1 marks the absence of an impression event id; the click id uses the same rule.
            EventTracker.logEventId(coupon.getImpressionEventId());
        }

        return contentView;
    }

    /**
     * showProgress runs first. Each outcome of the claim request calls showContent before closing
     * or navigating. The default branch restores content and dismisses right away.
     */
    public void performAction() {
        showProgress();

        if (coupon.getClickEventId() != -1) {
            EventTracker.logEventId(coupon.getClickEventId());
        }

        switch (coupon.getActionType()) {
            case CLAIM_COUPON:
                // Waits until the main fragment and its presenter are available, then sends the
                // coupon code as an order action with one callback per possible server outcome.
                runWithActivityState(new BaseWishFragment.MainFragmentCallback<BaseActivity, MainPresenter>() {
                    @Override
                    public void onMainFragmentReady(final BaseActivity activity, final MainPresenter presenter) {
                        presenter.requestOrderAction(coupon.getCouponCode(), new ClipboardCouponService.ClipboardCouponCallback() {
                            @Override
                            public void onSuccess() {
                                showContent();
                                dismissDialog();
                            }

                            @Override
                            public void onCoupon(ClipboardCoupon clipboardCoupon) {
                                showContent();
                                // The server answered with another coupon: that popup is shown
                                // through the presenter, and then this one is dismissed.
                                presenter.showClipboardPopup(clipboardCoupon);
                                dismissDialog();
                            }

                            @Override
                            public void onDeepLink(DeepLink deepLink) {
                                // This popup is dismissed before navigating, using the activity
                                // captured when the fragment became ready.
                                showContent();
                                dismissDialog();
                                DeepLinkNavigator.navigate(activity, deepLink);
                            }
                        }, new BaseApiService.ValueListener() {
                            @Override
                            public void onValue(String value) {
                                // The error text is shown in a separate dialog on the activity,
                                // and then this popup is closed.
                                showContent();
                                activity.showDialog(DialogFactory.createErrorDialog(value));
                                dismissDialog();
                            }
                        });
                    }
                });
                break;
            case DEEPLINK:
                runWithActivity(new BaseWishFragment.WishCallback<A>() {
                    @Override
                    public void onReady(A activity) {
                        // Navigates to the coupon's own deep link once the activity is available;
                        // this branch does not call showContent or dismissDialog here.
                        DeepLinkNavigator.navigate(activity, new DeepLink(coupon.getDeepLink()));
                    }
                });
                break;
            default:
                showContent();
                dismissDialog();
                break;
        }
    }

    /**
     * Appends one text view per entry in list order and skips null entries. An empty list adds
     * nothing.
     */
    private static void addTextViews(List<TextSpec> texts, LinearLayout container, int color) {
        for (TextSpec text : texts) {
            if (text != null) {
                ThemedTextView textView = new ThemedTextView(container.getContext());
                styleTextView(textView, text, color);
                container.addView(textView);
            }
        }
    }

    /**
     * TextSpec.applyTo runs after the defaults, so any property it sets replaces the centered,
     * colored, padded default.
     */
    private static void styleTextView(TextView textView, TextSpec text, int color) {
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setTextColor(color);
        textView.setPadding(0, 0, 0, WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.eight_padding));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.text_size_body));
        // Adds a fixed pixel gap between lines and keeps the line-height multiplier at 1.
        textView.setLineSpacing(WishApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.clipboard_coupon_text_line_spacing_extra), 1);
        TextSpec.applyTo(textView, text);
    }

    @Override
    public BaseDialogFragment<A>.Margins createContentMargins() {
        // The top margin equals the status bar height, so the dialog content starts below it.
        return new Margins(0, ScreenUtil.getStatusBarHeight(), 0, 0);
    }

    @Override
    public int getDialogWidth() {
        // Screen width minus 32-padding on each side, capped at the max width. For example, 1080 −
        // 2 × 84 = 912, which is kept if the max is larger and replaced by the max otherwise.
        int newDialogWidth = ScreenUtil.getScreenWidth(requireContext()) - getResources().getDimensionPixelSize(R.dimen.thirty_two_padding) * 2;
        int maxDialogWidth = getResources().getDimensionPixelSize(R.dimen.bottom_dialog_fragment_max_width);
        return newDialogWidth > maxDialogWidth ? maxDialogWidth : newDialogWidth;
    }
}
