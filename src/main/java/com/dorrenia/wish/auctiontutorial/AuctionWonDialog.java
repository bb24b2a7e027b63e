/*
 * Confirms a won auction in a dialog. newInstance packs the shipping address and the auction into
 * the arguments, and createContentView fills the header, product image, account email and
 * formatted address from them. Tapping view order details waits for the host activity through
 * runWithActivity, opens the auction's order-details URL in WebViewActivity when one exists, and
 * then dismisses. Dismissal here goes through the overridden dismissDialog, so the exit event is
 * logged after view details and when the arguments are missing.
 */
package com.dorrenia.wish.auctiontutorial;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.webview.WebViewActivity;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.analytics.EventTracker.EventName;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.data.datacenter.ProfileDataCenter;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.model.WishAuctionDetails;
import com.dorrenia.wish.util2.ScreenUtil;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class AuctionWonDialog extends BaseDialogFragment {
    public static AuctionWonDialog newInstance(ShippingAddress shippingAddress, WishAuctionDetails auction) {
        AuctionWonDialog dialog = new AuctionWonDialog();
        Bundle bundle = new Bundle();
        // Either value may be null; createContentView skips the fields whose value is missing.
        bundle.putParcelable("AUCTION_SHIPPING_ADDRESS", shippingAddress);
        bundle.putParcelable("AUCTION_AUCTION_DETAILS", auction);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void dismissDialog() {
        EventTracker.logEvent(EventName.CLICK_MOBILE_AUCTIONS_WON_DIALOG_EXIT);
        super.dismissDialog();
    }

    @Override
    public int getGravity() {
        return 81;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.auction_dialog_bid_won_confirmation_layout, container, false);
        EventTracker.logEvent(EventName.IMPRESSION_MOBILE_AUCTIONS_WON_DIALOG);
        TextView headerSubtitleText = (ThemedTextView) contentView.findViewById(R.id.auction_dialog_bid_won_header_congratulations_subtitle);
        TextView emailText = (ThemedTextView) contentView.findViewById(R.id.auction_dialog_bid_won_email_text);
        TextView shippingText = (ThemedTextView) contentView.findViewById(R.id.auction_dialog_bid_won_shipping_text);
        TextView viewOrderDetailsText = (ThemedTextView) contentView.findViewById(R.id.auction_dialog_bid_won_view_order_details);
        NetworkImageView productImageView = (NetworkImageView) contentView.findViewById(R.id.auction_product_bordered_image_view);
        // The title view is made visible (0 is View.VISIBLE) before the arguments are checked.
        contentView.findViewById(R.id.auction_product_bordered_title_view).setVisibility(0);
        // With no arguments the dialog dismisses itself and returns no view; the impression has
        // already been logged by this point.
        if (getArguments() == null) {
            dismissDialog();
            return null;
        }
        ShippingAddress shippingAddress = (ShippingAddress) getArguments().getParcelable("AUCTION_SHIPPING_ADDRESS");
        final WishAuctionDetails auction = (WishAuctionDetails) getArguments().getParcelable("AUCTION_AUCTION_DETAILS");
        // A null auction leaves the header subtitle and the product image as inflated.
        if (auction != null) {
            headerSubtitleText.setText(auction.getName());
            productImageView.setImage(auction.getProduct().getImage());
        }
        // The email comes from the current profile, not from the arguments.
        emailText.setText(ProfileDataCenter.getInstance().getEmail());
        if (shippingAddress != null) {
            shippingText.setText(shippingAddress.getFormattedAddress());
        }
        viewOrderDetailsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.logEvent(EventName.CLICK_MOBILE_AUCTIONS_WON_DIALOG_VIEW_DETAILS);
                AuctionWonDialog.this.runWithActivity(new BaseWishFragment.WishCallback<BaseActivity>() {
                    @Override
                    public void onReady(BaseActivity activity) {
                        // The URL passes through WebViewActivity.formatUrl before it goes under
                        // ExtraUrl. With no auction or no URL nothing opens, but the dialog is
                        // still dismissed.
                        if (!(auction == null || auction.getOrderDetailsUrl() == null)) {
                            Intent intent = new Intent();
                            intent.setClass(AuctionWonDialog.this.requireContext(), WebViewActivity.class);
                            intent.putExtra("ExtraUrl", WebViewActivity.formatUrl(auction.getOrderDetailsUrl()));
                            activity.startActivity(intent);
                        }
                        AuctionWonDialog.this.dismissDialog();
                    }
                });
            }
        });
        return contentView;
    }

    @Override
    public int getDialogWidth() {
        // Caps the width at bottom_dialog_fragment_max_width. For example, a 1080 px display with
        // a 600 px maximum gives 600, while a 480 px display gives 480.
        int width = ScreenUtil.getDisplayWidth(requireContext());
        int maxWidth = getResources().getDimensionPixelSize(R.dimen.bottom_dialog_fragment_max_width);
        if (width > maxWidth) {
            return maxWidth;
        }
        return width;
    }
}
