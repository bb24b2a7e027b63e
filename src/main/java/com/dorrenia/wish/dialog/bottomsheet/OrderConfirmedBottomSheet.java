/*
 * A confirmation bottom sheet that can dismiss itself after a delay. Its title, email and address
 * rows keep their layout state until chained setters fill them. create builds the sheet and wires
 * dismiss-on-hide. The constructor runs initViews, which looks up the views once, before any
 * setter is called.
 */
package com.dorrenia.wish.dialog.bottomsheet;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class OrderConfirmedBottomSheet extends BottomSheetDialog {
    private TextView titleView;
    private TextView emailView;
    private TextView emailLabel;
    private TextView addressView;
    private TextView orderLabel;
    /**
     * 20000 ms, so dismissAfterDefaultDelay closes the sheet 20 seconds after the call; being
     * static, the value is shared by all instances.
     */
    protected static long autoDismissDelayMillis = 20000;

    protected OrderConfirmedBottomSheet(Context context) {
        super(context);
        initViews();
    }

    public static OrderConfirmedBottomSheet create(Context context) {
        OrderConfirmedBottomSheet sheet = new OrderConfirmedBottomSheet(context);
        BottomSheetUtils.bindDismissOnHide(sheet);
        return sheet;
    }

    public OrderConfirmedBottomSheet dismissAfterDefaultDelay() {
        return scheduleDismiss(autoDismissDelayMillis);
    }

    public OrderConfirmedBottomSheet scheduleDismiss(long delayMillis) {
        if (delayMillis > 0) {
            // Each call posts its own runnable on the main thread and keeps no handle to it, so
            // two calls schedule two dismisses and neither can be cancelled from here. Zero or
            // negative delays schedule nothing.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, delayMillis);
        }
        return this;
    }

    protected void initViews() {
        setContentView(R.layout.order_confirmed_bottom_sheet);
        titleView = (TextView) findViewById(R.id.order_confirmed_bottom_sheet_title);
        emailView = (TextView) findViewById(R.id.order_confirmed_bottom_sheet_email);
        emailLabel = (TextView) findViewById(R.id.email_label);
        orderLabel = (TextView) findViewById(R.id.oder_label);
        addressView = (TextView) findViewById(R.id.order_confirmed_bottom_sheet_address);
    }

    public OrderConfirmedBottomSheet setEmailAndAddress(String email, String address) {
        // Email, address and their labels are shown only together: if either string is null or
        // empty, nothing changes.
        if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(address)) {
            emailView.setText(email);
            emailView.setVisibility(View.VISIBLE);
            emailLabel.setVisibility(View.VISIBLE);
            addressView.setText(address);
            addressView.setVisibility(View.VISIBLE);
            orderLabel.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public OrderConfirmedBottomSheet setTitleText(String text) {
        // A null or empty title leaves the title view as it is.
        if (titleView != null && !TextUtils.isEmpty(text)) {
            titleView.setText(text);
            titleView.setVisibility(View.VISIBLE);
        }
        return this;
    }
}
