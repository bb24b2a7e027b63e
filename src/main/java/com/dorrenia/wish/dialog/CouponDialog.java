/*
 * Shows a coupon in a dialog built on BaseDialogFragment, which calls createContentView from
 * onCreateView and adds the returned view to its container. createContentView caches every child
 * view in fields, so bindCoupon and the two ticket-image setters work only after it has run.
 * bindCoupon fills the texts, wires the copy and action buttons, then calls the onCouponBound
 * hook. Subclasses supply the three hooks, and the action button closes the dialog through
 * dismissDialog, which notifies the activity.
 */
package com.dorrenia.wish.dialog;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.util2.ClipboardHelper;

public abstract class CouponDialog<A extends BaseActivity> extends BaseDialogFragment<A> {
    private TextView discountText;
    private TextView discountDeadlineText;
    private TextView discountTitleText;
    private TextView couponCodeText;
    private TextView copyCodeButton;
    private TextView actionButton;
    private TextView desc1Text;
    private TextView desc2Text;
    private TextView maxDiscountText;
    private AutoReleasableImageView ticketImage;
    private AutoReleasableImageView ticketShadowImage;

    /**
     * ticketImage is null until createContentView has run, so calling this earlier throws.
     */
    public void setTicketImageDrawable(Drawable image) {
        ticketImage.setImageDrawable(image);
    }

    public void setTicketShadowDrawable(Drawable image) {
        ticketShadowImage.setImageDrawable(image);
    }

    public void bindCoupon(String discountAmount,
                              String deadlineText,
                              String discountTitle,
                              final String couponCode,
                              String desc1,
                              String desc2,
                              String maxDiscountAmount) {
        discountText.setText(discountAmount);
        discountDeadlineText.setText(deadlineText);
        discountTitleText.setText(discountTitle);
        // Replacing the empty string puts a space between each character and at both ends, and
        // trim drops the outer two, so "AB12" becomes "A B 1 2"; a null code throws here.
        couponCodeText.setText(couponCode.replace("", " ").trim());
        desc1Text.setText(desc1);
        desc2Text.setText(desc2);
        // A null or empty maximum hides the line entirely instead of showing the formatted string
        // with a blank amount.
        if (!TextUtils.isEmpty(maxDiscountAmount)) {
            maxDiscountText.setText(getString(R.string.copy_coupon_max_discount, maxDiscountAmount));
        } else {
            maxDiscountText.setVisibility(View.GONE);
        }
        // The hook runs first; the clipboard gets the unspaced code, and the toast goes through
        // ToastManager, which cancels any toast it is still showing.
        copyCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCopyCodeClicked();

                // pass-through the text to the clipboard
                ClipboardHelper.copyTextWithLabel(couponCode, couponCode);

                // notify of result
                ToastManager.getInstance().showShortToast(getWishActivity(),
                        getString(R.string.copied_to_clipboard));
            }
        });

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hook runs while the dialog is still attached; dismissDialog then notifies
                // the activity and sets dismissed, so onDismiss does not notify a second time.
                onActionClicked();
                dismissDialog();
            }
        });

        // Called last, so the subclass sees every field filled and both listeners set.
        onCouponBound();
    }

    public abstract void onCopyCodeClicked();
    public abstract void onActionClicked();
    public abstract void onCouponBound();

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflated against viewGroup with attachToRoot false. The returned view
        // is what the base class sizes and adds to its container.
        View view = layoutInflater.inflate(R.layout.login_action_coupon_dialog, viewGroup, false);

        // Each cast assumes the layout declares that id with that view type; a missing id leaves
        // the field null.
        discountText = (TextView) view.findViewById(R.id.coupon_dialog_discount_text);
        discountDeadlineText = (TextView) view.findViewById(R.id.coupon_dialog_discount_deadline_text);
        discountTitleText = (TextView) view.findViewById(R.id.coupon_dialog_discount_title_text);
        couponCodeText = (TextView) view.findViewById(R.id.coupon_dialog_coupon_code);
        copyCodeButton = (TextView) view.findViewById(R.id.coupon_dialog_copy_code_button);
        actionButton = (TextView) view.findViewById(R.id.coupon_dialog_action_button);
        desc1Text = (TextView) view.findViewById(R.id.coupon_dialog_desc_1);
        desc2Text = (TextView) view.findViewById(R.id.coupon_dialog_desc_2);
        maxDiscountText = (TextView) view.findViewById(R.id.coupon_dialog_max_discount_text);
        ticketImage = (AutoReleasableImageView) view.findViewById(R.id.coupon_dialog_ticket_image);
        ticketShadowImage = (AutoReleasableImageView) view.findViewById(R.id.coupon_dialog_ticket_shadow);


        return view;
    }
}
