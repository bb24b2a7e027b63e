/*
 * A payment-method tab: a FrameLayout that inflates one icon-and-label layout into itself and,
 * given a payment mode, shows that mode's icon with its tab name, or hides the icon and shows only
 * a text label for the text-style modes. Image loading on the icon can be paused and resumed
 * through the ImageLifecycle methods, which PaymentMethodHeaderView forwards to each of its
 * buttons.
 */
package com.dorrenia.wish.activity.cart.billing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dorrenia.home.R;
import com.dorrenia.wish.model.Cart;
import com.dorrenia.wish.model.ImageSource;
import com.dorrenia.wish.ui.image.ImageLifecycle;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class PaymentButtonView extends FrameLayout implements ImageLifecycle {
    private View rootView;
    private NetworkImageView iconView;
    private ThemedTextView labelView;

    public PaymentButtonView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With this view passed as the root, inflate attaches the layout to it and returns this
        // view, so the lookups below search the inflated children.
        rootView = inflater.inflate(R.layout.cart_billing_header_payment_button_view, this);

        iconView = rootView.findViewById(R.id.cart_billing_header_payment_button_image);
        labelView = rootView.findViewById(R.id.cart_billing_header_payment_button_text);
    }

    /**
     * creditCardImage is read only for the CreditCard mode; a null image there falls back to the
     * bundled credit-card drawable. Modes with no branch below keep just the label taken from the
     * array.
     */
    public void setPaymentMethod(Cart.SwitchPaymentMode paymentMode, ImageSource creditCardImage) {
        // Each tab's word under its icon; the text-only modes show the same word alone.
        labelView.setText(getResources().getStringArray(R.array.payment_tab_names)[paymentMode.ordinal()]);
        if (paymentMode == Cart.SwitchPaymentMode.CreditCard) {
            if (creditCardImage != null) {
                iconView.setImage(creditCardImage);
            } else {
                iconView.setImageResource(R.drawable.payment_tab_credit_card);
            }
        } else if (paymentMode == Cart.SwitchPaymentMode.Klarna) {
            iconView.setImageDrawable(getResources().getDrawable(R.drawable.payment_tab_klarna));
        } else if (paymentMode == Cart.SwitchPaymentMode.GoogleWallet) {
            iconView.setImageDrawable(getResources().getDrawable(R.drawable.payment_tab_google));
        } else if (paymentMode == Cart.SwitchPaymentMode.PayPal) {
            iconView.setImageDrawable(getResources().getDrawable(R.drawable.payment_tab_paypal));
        } else if (paymentMode == Cart.SwitchPaymentMode.Boleto) {
            iconView.setImageDrawable(getResources().getDrawable(R.drawable.payment_tab_boleto));
        } else if (paymentMode == Cart.SwitchPaymentMode.Oxxo) {
            iconView.setImageDrawable(getResources().getDrawable(R.drawable.payment_tab_oxxo));
        } else if (paymentMode == Cart.SwitchPaymentMode.Ideal) {
            iconView.setImageDrawable(getResources().getDrawable(R.drawable.payment_tab_ideal));
        } else if (paymentMode == Cart.SwitchPaymentMode.Paytm) {
            iconView.setImageDrawable(getResources().getDrawable(R.drawable.payment_tab_paytm));
        } else if (paymentMode == Cart.SwitchPaymentMode.XenditInvoice) {
            iconView.setImageDrawable(getResources().getDrawable(R.drawable.payment_tab_xendit));
        } else if (paymentMode == Cart.SwitchPaymentMode.KlarnaPayInFour) {
            // Only KlarnaPayInFour and Venmo switch the icon to FIT_CENTER; the other modes keep
            // the scale type from the layout.
            iconView.setImageDrawable(getResources().getDrawable(R.drawable.payment_klarna_pay_in_four));
            iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else if (paymentMode == Cart.SwitchPaymentMode.Venmo) {
            iconView.setImageDrawable(getResources().getDrawable(R.drawable.payment_tab_venmo));
            iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else if (paymentMode == Cart.SwitchPaymentMode.CommerceLoan) {
            setupTextButton(getContext().getString(R.string.buy_now_commerce_loan));
        } else if (paymentMode == Cart.SwitchPaymentMode.AdyenBanking) {
            setupTextButton(getContext().getString(R.string.online_banking));
        } else if (paymentMode == Cart.SwitchPaymentMode.OfflineCash) {
            setupTextButton(getContext().getString(R.string.cash));
        } else if (paymentMode == Cart.SwitchPaymentMode.AchBankTransfer) {
            setupTextButton(getContext().getString(R.string.bank_account));
        }
    }

    /**
     * Guarded because iconView is null until initViews has run.
     */
    @Override
    public void pauseLoading() {
        if (iconView != null) {
            iconView.pauseLoading();
        }
    }

    @Override
    public void resumeLoading() {
        if (iconView != null) {
            iconView.resumeLoading();
        }
    }

    /**
     * Same as setPaymentMethod without a card image, so CreditCard shows the bundled drawable.
     */
    public void setup(Cart.SwitchPaymentMode paymentMode) {
        setPaymentMethod(paymentMode, null);
    }

    /**
     * Also shows the label in case the layout hid it; setPaymentMethod never restores the icon's
     * visibility, so after this call the icon stays GONE.
     */
    public void setupTextButton(String text) {
        labelView.setText(text);
        iconView.setVisibility(View.GONE);
        labelView.setVisibility(View.VISIBLE);
    }
}
