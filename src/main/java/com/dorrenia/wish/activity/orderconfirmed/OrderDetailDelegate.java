/*
 * Binds the main order-confirmation detail row from an OrderConfirmedDetail, showing or hiding
 * sections for shipping, product summaries, pay-later schedule, loan, Boleto and Xendit due dates,
 * a text box with an optional link, the OXXO voucher button, saver info, a sweepstakes banner, a
 * rebate and a store upsell offer. bindViewHolder stores the binding in a field so the helper
 * methods that run after it can reach the views, and wires taps to openers that log an event and
 * start a web view, deep link or dialog. Order and payment impression events are logged only on
 * the first bind through the sentAnalytics flag, while banner, rebate and upsell impressions are
 * logged on every bind that shows them. The sweepstakes spec can be replaced by a callback from
 * the V2 splash dialog, which changes what later binds and clicks use.
 */
package com.dorrenia.wish.activity.orderconfirmed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.webview.WebViewActivity;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.api.OrderConfirmedRebateSpec;
import com.dorrenia.wish.data.datacenter.ProfileDataCenter;
import com.dorrenia.wish.model.ImageSource;
import com.dorrenia.wish.model.OrderConfirmedDetail;
import com.dorrenia.wish.model.ProductSummary;
import com.dorrenia.wish.model.SweepstakesMainSpec;
import com.dorrenia.wish.model.TextSpec;
import com.dorrenia.wish.databinding.CartStoreUpsellBinding;
import com.dorrenia.wish.deeplink.DeepLink;
import com.dorrenia.wish.deeplink.DeepLinkNavigator;
import com.dorrenia.wish.dialog.promotion.sweepstakes.splash.FullSplashDialog;
import com.dorrenia.wish.dialog.promotion.sweepstakes2.SweepstakesSplashDialog;
import com.dorrenia.wish.ui.recyclerview.BindingViewHolder;
import com.dorrenia.wish.ui.recyclerview.item.ItemDelegate;
import com.dorrenia.wish.util2.SpanUtils;
import com.dorrenia.wish.util2.TextFormatter;

import java.util.List;

public class OrderDetailDelegate extends ItemDelegate<CartStoreUpsellBinding> {
    /**
     * Kept from the latest bind so showRebate, showSweepstakesSection and the banner helpers can
     * reach the views; it is null before the first bind.
     */
    private CartStoreUpsellBinding binding;
    /**
     * Set at the end of the payment sections on the first bind; every check before that point
     * still sees false, so the first bind logs each applicable impression once.
     */
    private boolean sentAnalytics;
    private OrderConfirmedDetail order;
    /**
     * Not final: openPromotionDialogWithUpdate can replace it with the spec returned by the splash
     * dialog.
     */
    private SweepstakesMainSpec promotionData;
    private OrderConfirmedRebateSpec rebateInfo;

    public OrderDetailDelegate(
            OrderConfirmedDetail order,
            SweepstakesMainSpec promotionData,
            OrderConfirmedRebateSpec rebateInfo) {
        this.order = order;
        this.promotionData = promotionData;
        this.rebateInfo = rebateInfo;
    }

    public static OrderDetailDelegate create(
            OrderConfirmedDetail order,
            SweepstakesMainSpec promotionData,
            OrderConfirmedRebateSpec rebateInfo) {
        return new OrderDetailDelegate(order, promotionData, rebateInfo);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.order_confirmed_detail_item;
    }

    @Override
    public void bindViewHolder(BindingViewHolder<CartStoreUpsellBinding> holder) {
        Context context = holder.itemView.getContext();
        binding = holder.getBinding();
        binding.installmentsAmount.setText(
                ProfileDataCenter.getInstance().getCurrencyCode());
        binding.secondaryText.setOnClickListener(
                (view) -> {
                    openDetailPageClick(context, view);
                });
        binding.footerButton.setOnClickListener(
                (view) -> {
                    openVoucherClick(context, view);
                });
        List<ProductSummary> productSummaries = order.getProductSummaries();
        if (order.getTitle() != null) {
            binding.discountText.setText(order.getTitle());
        } else {
            binding.discountText.setVisibility(View.GONE);
        }

        if (order.getEmailTitleText() != null) {
            binding.installmentsNote.setText(order.getEmailTitleText());
        }

        // Shipping text appears only when the order asks for it, has shipping text, has no Boleto
        // or Xendit due date and has a non-null but empty product list; for example an order with
        // one product summary hides this row because product rows are shown instead.
        if (order.getShouldShowShippingInfo()
                && order.getShippingInfo() != null
                && order.getBoletoDueDate() == null
                && order.getXenditInvoiceDueDate() == null
                && productSummaries != null
                && productSummaries.size() == 0) {
            binding.totalRow.setVisibility(View.VISIBLE);
            binding.totalLabel.setText(TextFormatter.format(order.getShippingInfo()));
        } else {
            binding.totalRow.setVisibility(View.GONE);
        }

        // There is no else branch, so without an extra message the fee row keeps whatever
        // visibility it already has.
        if (order.getExtraMessage() != null) {
            binding.feeRow.setVisibility(View.VISIBLE);
            binding.feeLabel.setText(order.getExtraMessage());
        }

        // Clearing the container first keeps a rebind from stacking duplicate product rows.
        binding.buttonRow.removeAllViews();
        if (productSummaries != null && productSummaries.size() > 0) {
            // Each product row receives its zero-based position, so three summaries get 0, 1 and
            // 2.
            int startIndex = 0;
            for (ProductSummary productSummary : productSummaries) {
                OrderConfirmedProductSummaryRow productSummaryRow =
                        new OrderConfirmedProductSummaryRow(
                                context,
                                productSummary.getProductId(),
                                productSummary.getAvailability(),
                                productSummary.getInstructions(),
                                productSummary.getInstructionsLink(),
                                productSummary.getStoreName(),
                                productSummary.getProductImage(),
                                productSummary.getQrCodeImage(),
                                startIndex);
                binding.buttonRow.addView(productSummaryRow);
                startIndex++;
            }
        }

        // Like the fee row, the schedule is only made visible here and is not hidden when the info
        // is absent.
        if (order.getPaylaterInstallmentInfo() != null) {
            binding.installmentsSchedule.bindSchedule(
                    order.getPaylaterInstallmentInfo(),
                    "orderConfirmation");
            binding.installmentsSchedule.setVisibility(View.VISIBLE);
        }

        if (order.getCommerceLoanDueDate() != null) {
            // This and the following impression checks run before sentAnalytics is set, so each
            // section's impression is logged once per delegate, on the first bind that shows it.
            if (!sentAnalytics) {
                EventTracker.logEvent(
                        EventTracker.EventName.IMPRESSION_MOBILE_ORDER_CONFIRMED_PAY_LATER);
            }
            binding.feeContainer.setVisibility(View.VISIBLE);
            binding.shippingValue.setText(order.getCommerceLoanDueDate());

        } else {
            binding.feeContainer.setVisibility(View.GONE);
        }

        if (order.getCommerceLoanProcessedDate() != null) {
            if (!sentAnalytics) {
                EventTracker.logEvent(
                        EventTracker.EventName
                                .IMPRESSION_MOBILE_ORDER_CONFIRMED_PAY_LATER_REPAYMENT);
            }
            binding.shippingRow.setVisibility(View.VISIBLE);
            binding.shippingLabel.setText(order.getCommerceLoanProcessedDate());

        } else {
            binding.shippingRow.setVisibility(View.GONE);
        }

        if (order.getBoletoDueDate() != null) {
            if (!sentAnalytics) {
                EventTracker.logEvent(EventTracker.EventName.IMPRESSION_ORDER_CONFIRMED_BOLETO);
            }
            binding.installmentsRow.setVisibility(View.VISIBLE);
            // The due date is placed into the localized sentence, then its first occurrence in
            // that sentence gets a span, so only the date part is marked.
            SpannableString spannableDueDate =
                    SpanUtils.spanFirstOccurrence(
                            context.getString(
                                    R.string.pay_before_due_date, order.getBoletoDueDate()),
                            order.getBoletoDueDate());
            // The receipt button sits inside the Boleto row, so it is wired only when that row is
            // shown.
            binding.secondaryButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openBoletoReceipt(context);
                        }
                    });
            binding.installmentsTitle.setText(spannableDueDate);

        } else {
            binding.installmentsRow.setVisibility(View.GONE);
        }

        if (order.getXenditInvoiceDueDate() != null) {
            if (!sentAnalytics) {
                EventTracker.logEvent(
                        EventTracker.EventName.IMPRESSION_ORDER_CONFIRMED_XENDIT_INVOICE);
            }
            SpannableString spannableDueDate =
                    SpanUtils.spanFirstOccurrence(
                            context.getString(
                                    R.string.pay_before_due_date,
                                    order.getXenditInvoiceDueDate()),
                            order.getXenditInvoiceDueDate());

            binding.actionRow.setVisibility(View.VISIBLE);
            binding.actionText.setText(spannableDueDate);
            binding.primaryButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openXenditInvoice(context);
                        }
                    });
        } else {
            binding.actionRow.setVisibility(View.GONE);
        }

        if (!sentAnalytics) {
            EventTracker.logEvent(EventTracker.EventName.IMPRESSION_MOBILE_ORDER_CONFIRMED);
        }
        // Set unconditionally after the first pass, which turns off the order and payment
        // impressions for all later binds of this delegate.
        sentAnalytics = true;

        // The message is followed by a space and the link text, and the clickable span covers
        // exactly the link text; e.g. message "Need help?" (10 chars) and link "Contact" (7 chars)
        // give a span from 11 to 18.
        if (order.getTextBoxMessage() != null) {
            SpannableStringBuilder builder = new SpannableStringBuilder();

            builder.append(order.getTextBoxMessage());
            if (order.getTextBoxLinkText() != null && order.getTextBoxDeepLinkUrl() != null) {
                builder.append(" ");
                ClickableSpan clickableSpan =
                        new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                Intent intent =
                                        DeepLinkNavigator.createIntent(
                                                context,
                                                new DeepLink(order.getTextBoxDeepLinkUrl()));
                                context.startActivity(intent);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                // Keeps the link color set below but removes the default
                                // underline.
                                ds.setUnderlineText(false);
                            }
                        };
                builder.append(order.getTextBoxLinkText());
                builder.setSpan(
                        clickableSpan,
                        builder.length() - order.getTextBoxLinkText().length(),
                        builder.length(),
                        0);
                // A ClickableSpan in a TextView receives taps only with LinkMovementMethod, which
                // is set only when a link is present.
                binding.originalPrice.setMovementMethod(LinkMovementMethod.getInstance());
                binding.originalPrice.setLinkTextColor(
                        WishApplication.getInstance()
                                .getResources()
                                .getColor(R.color.main_primary));
            }
            binding.originalPrice.setText(builder);
            binding.originalPrice.setVisibility(View.VISIBLE);
        } else {
            binding.originalPrice.setVisibility(View.GONE);
        }

        // The voucher button's listener was attached earlier in every bind; this visibility
        // decides whether it can be tapped at all.
        if (order.isOXXOTransaction()) {
            binding.footerButton.setVisibility(View.VISIBLE);
        } else {
            binding.footerButton.setVisibility(View.GONE);
        }

        if (order.getWishSaverInfo() != null) {
            binding.bottomRow.setVisibility(View.VISIBLE);
            binding.bottomNote.setText(
                    order.getWishSaverInfo().getTitle());
            binding.bottomText.setText(
                    order.getWishSaverInfo().getText());

        } else {
            binding.bottomRow.setVisibility(View.GONE);
        }

        // The banner needs both a sweepstakes spec and its order-confirmation banner spec; missing
        // either one hides the whole image container.
        if (promotionData != null && promotionData.getOrderConfirmationBannerSpec() != null) {
            showSweepstakesSection(context);
        } else {
            binding.imageContainer.setVisibility(View.GONE);
        }

        if (rebateInfo != null) {
            showRebate(context);
        } else {
            binding.taxRow.setVisibility(View.GONE);
        }

        if (order.getStoreUpsellCartOfferSpec() != null) {
            binding.upsellOffer.setVisibility(View.VISIBLE);
            binding.upsellOffer.bind(
                    order.getStoreUpsellCartOfferSpec(), order.getTransactionId());
            EventTracker.EventName.IMPRESSION_MOBILE_ORDER_CONFIRMED_STORE_UPSELL_OFFER.log();
        } else {
            binding.upsellOffer.setVisibility(View.GONE);
        }

        // The divider copies the guarantee text's visibility, so it appears only when applyTo
        // leaves that text visible.
        TextSpec.applyTo(binding.titleText, order.getConformityGuaranteeSpec());
        binding.divider.setVisibility(binding.titleText.getVisibility());

        // A details spec swaps the plain secondary link for the footer row; without one, the
        // secondary text, wired to openDetailPage at the top of the bind, is shown.
        if (order.getViewOrderDetailsSpec() != null) {
            binding.footerRow.setVisibility(View.VISIBLE);
            binding.secondaryText.setVisibility(View.GONE);

            TextSpec.applyTo(binding.footerText, order.getViewOrderDetailsSpec());
        } else {
            binding.footerRow.setVisibility(View.GONE);
            binding.secondaryText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Logs the click, then opens the order's Xendit invoice URL in the in-app web view with the
     * order details title.
     */
    private void openXenditInvoice(Context context) {
        EventTracker.logEvent(
                EventTracker.EventName.CLICK_MOBILE_ORDER_CONFIRMATION_VIEW_XENDIT_INVOICE);

        Intent intent = new Intent();
        intent.setClass(context, WebViewActivity.class);
        intent.putExtra("ExtraUrl", order.getXenditInvoiceUrl());
        intent.putExtra(
                "ExtraActionBarTitle", context.getString(R.string.order_details));
        context.startActivity(intent);
    }

    @Override
    public void unbindViewHolder(BindingViewHolder<CartStoreUpsellBinding> holder) {}

    /**
     * Shows the icon only when the banner has an icon URL; otherwise the image view keeps the
     * visibility it already has.
     */
    private void showSweepstakesBanner() {
        if (promotionData.getOrderConfirmationBannerSpec().getIconImageUrl() != null) {
            binding.storeImage.setVisibility(View.VISIBLE);
            binding.storeImage.setImage(
                    new ImageSource(promotionData.getOrderConfirmationBannerSpec().getIconImageUrl()));
        }
    }

    /**
     * Value and label are driven by the rebate's text specs; the impression is logged on every
     * bind that shows a rebate.
     */
    private void showRebate(Context context) {
        binding.taxRow.setVisibility(View.VISIBLE);
        TextSpec.applyTo(binding.taxValue, rebateInfo.getValueTextSpec());
        TextSpec.applyTo(binding.taxLabel, rebateInfo.getLabelTextSpec());
        EventTracker.EventName.IMPRESSION_ORDER_CONFIRMED_REBATE.log();
    }

    private void showSweepstakesSection(Context context) {
        binding.imageContainer.setVisibility(View.VISIBLE);
        TextSpec.applyTo(
                binding.productSubtitle,
                promotionData.getOrderConfirmationBannerSpec().getSubtitleSpec());
        TextSpec.applyTo(
                binding.productTitle,
                promotionData.getOrderConfirmationBannerSpec().getTitleSpec());

        bindPromotionClicks(context);

        EventTracker.EventName.IMPRESSION_MOBILE_SWEEPSTAKES_ORDER_CONF_BANNER.log();
    }

    /**
     * V1 makes the whole banner container open the full splash; V2 hides the product image, may
     * show prize preference and selection text, and makes only the prize title tappable, opening a
     * splash that can return updated data. Any other type leaves the banner without a click
     * handler.
     */
    private void bindPromotionClicks(Context context) {
        if (promotionData.getSweepstakesType() == SweepstakesMainSpec.SweepstakesType.V1) {
            binding.imageContainer.setOnClickListener(
                    (view) -> {
                        openPromotionDialog(context, view);
                    });
        } else if (promotionData.getSweepstakesType() == SweepstakesMainSpec.SweepstakesType.V2) {
            binding.productImage.setVisibility(View.GONE);
            // Prize views appear only when the full splash has prizes and one is selected;
            // getFullSplashSpec() is read without a null check.
            if (!promotionData.getFullSplashSpec().getPrizes().isEmpty()
                    && promotionData.getFullSplashSpec().getSelectedPrizeId() != null) {
                binding.storeRatingSubtitle.setVisibility(View.VISIBLE);
                binding.storeRating.setVisibility(View.VISIBLE);
                TextSpec.applyTo(
                        binding.storeRatingSubtitle,
                        promotionData
                                .getOrderConfirmationBannerSpec()
                                .getPrizePreferenceSpec());
                TextSpec.applyTo(
                        binding.storeRating,
                        promotionData.getOrderConfirmationBannerSpec().getPrizeSelectionSpec());
            }
            showSweepstakesBanner();
            binding.storeName.setVisibility(View.VISIBLE);
            TextSpec.applyTo(
                    binding.storeName,
                    promotionData.getOrderConfirmationBannerSpec().getPrizeTitleSpec());
            binding.storeName.setOnClickListener(
                    (view) -> {
                        openPromotionDialogWithUpdate(context, view);
                    });
        }
    }

    private void openPromotionDialog(Context context, View view) {
        EventTracker.EventName.CLICK_MOBILE_SWEEPSTAKES_ORDER_CONF_BANNER.logWithMap(
                promotionData.getTrackingParams());
        // The dialog is shown only when the view's context is a BaseActivity; otherwise the tap is
        // logged and nothing opens.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showDialog(FullSplashDialog.create(promotionData));
        }
    }

    /**
     * The callback only stores the new spec; views already bound keep their text until the next
     * bind reads promotionData again.
     */
    private void openPromotionDialogWithUpdate(Context context, View view) {
        EventTracker.EventName.CLICK_MOBILE_SWEEPSTAKES_ORDER_CONF_BANNER.logWithMap(
                promotionData.getTrackingParams());
        if (context instanceof BaseActivity) {
            ((BaseActivity) context)
                    .showDialog(
                            SweepstakesSplashDialog.newInstance(
                                    promotionData,
                                    SweepstakesSplashDialog.SplashSource.ORDER_CONFIRMATION,
                                    (newPromotionData) -> {
                                        setPromotionData(newPromotionData);
                                    }));
        }
    }

    private void setPromotionData(SweepstakesMainSpec promotionData) {
        this.promotionData = promotionData;
    }

    private void openDetailPageClick(Context context, View view) {
        openDetailPage(context);
    }

    private void openVoucherClick(Context context, View view) {
        openOxxoVoucherDetails(context);
    }

    private void openBoletoReceipt(Context context) {
        EventTracker.logEvent(
                EventTracker.EventName.CLICK_MOBILE_ORDER_CONFIRMATION_VIEW_BOLETO_RECEIPT);

        Intent intent = new Intent();
        intent.setClass(context, WebViewActivity.class);
        intent.putExtra(
                "ExtraUrl",
                WebViewActivity.createBoletoUrl(order.getTransactionId()));
        intent.putExtra(
                "ExtraActionBarTitle", context.getString(R.string.order_details));
        context.startActivity(intent);
    }

    private void openDetailPage(Context context) {
        EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_ORDER_CONFIRMATION_VIEW_DETAIL);

        Intent intent = new Intent();
        intent.setClass(context, WebViewActivity.class);
        // An order created from a commerce loan links to the original transaction's details; any
        // other order uses its own transaction id.
        intent.putExtra(
                "ExtraUrl",
                WebViewActivity.createOrderDetailsUrl(
                        order.getCommerceLoanOriginalTransactionId() != null
                                ? order.getCommerceLoanOriginalTransactionId()
                                : order.getTransactionId()));
        intent.putExtra(
                "ExtraActionBarTitle", context.getString(R.string.order_details));
        context.startActivity(intent);
    }

    /**
     * Unlike the Boleto, Xendit and detail openers, this one logs no click event before opening
     * the OXXO voucher page.
     */
    private void openOxxoVoucherDetails(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, WebViewActivity.class);
        intent.putExtra(
                "ExtraUrl", WebViewActivity.createOxxoVoucherUrl(order.getTransactionId()));
        intent.putExtra(
                "ExtraActionBarTitle",
                context.getString(R.string.oxxo_voucher_order_details_title));
        context.startActivity(intent);
    }
}
