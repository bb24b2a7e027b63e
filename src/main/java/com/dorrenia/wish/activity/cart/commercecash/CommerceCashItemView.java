/*
 * Row view for the commerce cash note. It inflates its layout into itself and fixes its top
 * padding from the payment state at construction. setItem binds the title, optional text, price
 * and image. pause and resume forward to the image's loading.
 */
package com.dorrenia.wish.activity.cart.commercecash;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.cart.CartContext;
import com.dorrenia.wish.data.config.AppConfig2;
import com.dorrenia.wish.model.CartNote;
import com.dorrenia.wish.ui.image.ImageLifecycle;
import com.dorrenia.wish.ui.image.NetworkImageView;

public class CommerceCashItemView extends RelativeLayout implements ImageLifecycle {
    /**
     * These views are found in initViews and filled by setItem.
     */
    private TextView title;
    private TextView commerceCashText;
    private TextView yourPrice;
    private NetworkImageView image;

    public CommerceCashItemView(Context context, CartContext cartContext) {
        super(context);

        initViews(cartContext);
    }

    private void initViews(CartContext cartContext) {
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a root and attachToRoot set to true, inflate returns this view, so the padding
        // below applies to the row itself.
        View itemView = inflater.inflate(R.layout.commerce_cash_cart_item_view, this, true);

        // The top padding is dropped only when the order is not free, has billing info or an
        // external payment method, that method is selected and payment is not pending; a free
        // order, for example, keeps the top padding.
        boolean shouldHaveTopPadding = true;

        // Decided once from the cart context at construction; setItem does not recompute it for a
        // reused view.
        if (!cartContext.isFreeOrder()) {
            if (cartContext.hasBillingInfo() || cartContext.getPaymentMethod().isExternal()) {
                if (cartContext.getPaymentMethod().isSelected()) {
                    if (!cartContext.isPaymentPending()) {
                        shouldHaveTopPadding = false;
                    }
                }
            }
        }

        if (shouldHaveTopPadding) {
            // Sixteen-padding on the left, top and right, with no bottom padding.
            itemView.setPadding(
                    WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.sixteen_padding),
                    WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.sixteen_padding),
                    WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.sixteen_padding),
                    0);
        } else {
            itemView.setPadding(
                    WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.sixteen_padding),
                    0,
                    WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.sixteen_padding),
                    0);
        }

        image = itemView.findViewById(R.id.cart_fragment_cart_items_item_row_image);
        title = itemView.findViewById(R.id.cart_fragment_cart_items_item_row_title);
        commerceCashText = itemView.findViewById(R.id.cart_fragment_cart_items_item_row_commerce_cash_text);
        yourPrice = itemView.findViewById(R.id.cart_fragment_cart_items_item_row_your_price);
    }

    @Override
    public void pause() {
        image.pauseLoading();
    }

    @Override
    public void resume() {
        image.resumeLoading();
    }

    public void setItem(CartNote commerceCash) {
        // An empty title falls back to the commerce cash string formatted with the app name.
        title.setText(!TextUtils.isEmpty(commerceCash.getTitle()) ? commerceCash.getTitle() : getContext().getString(R.string.commerce_cash, WishApplication.getAppName()));
        // The extra text is hidden when it is empty and for every gift card note.
        if (TextUtils.isEmpty(commerceCash.getCommerceCashText()) || commerceCash.getType() == CartNote.NoteType.GIFT_CARD) {
            commerceCashText.setVisibility(GONE);
        } else {
            commerceCashText.setVisibility(VISIBLE);
            commerceCashText.setText(commerceCash.getCommerceCashText());
        }
        // Whether the amount uses the localized currency depends on the app config.
        yourPrice.setText(commerceCash.getAmount().toFormattedString(AppConfig2.getInstance().shouldShowLocalizedCurrency(), false));
        image.setImage(commerceCash.getImage());
    }
}
