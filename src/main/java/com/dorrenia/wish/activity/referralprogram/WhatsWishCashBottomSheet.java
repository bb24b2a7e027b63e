/*
 * A bottom sheet explaining wish cash. The constructor inflates the layout and looks up the title,
 * body and menu row. create() then makes the menu row open CommerceCashActivity and binds
 * dismiss-on-hide. setTitle and setBody return the sheet so calls can be chained.
 */
package com.dorrenia.wish.activity.referralprogram;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.commercecash.CommerceCashActivity;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.util.WishCashUtils;
import com.dorrenia.wish.dialog.bottomsheet.BottomSheetUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class WhatsWishCashBottomSheet extends BottomSheetDialog {
    protected TextView titleView;
    private TextView bodyView;
    private View menuLayout;

    protected WhatsWishCashBottomSheet(BaseActivity activity) {
        super(activity);
        // initViews runs from the constructor. A subclass override therefore runs before the
        // subclass's own fields are initialized.
        initViews();
    }

    public static WhatsWishCashBottomSheet create(final BaseActivity activity) {
        WhatsWishCashBottomSheet result = new WhatsWishCashBottomSheet(activity);
        // The listener captures the activity passed to create, and that activity starts the
        // commerce cash screen. Tapping the row does not dismiss the sheet.
        result.menuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(activity, CommerceCashActivity.class);
                activity.startActivity(intent);
            }
        });
        BottomSheetUtils.bindDismissOnHide(result);
        return result;
    }

    protected void initViews() {
        setContentView(R.layout.whats_wish_cash_bottom_sheet);
        titleView = findViewById(R.id.whats_wish_cash_bottom_sheet_title);
        bodyView = findViewById(R.id.whats_wish_cash_bottom_sheet_body);
        menuLayout = findViewById(R.id.whats_wish_cash_bottom_sheet_menu_layout);
        ((TextView) findViewById(R.id.whats_wish_cash_bottom_sheet_wish_cash_text)).setText(WishCashUtils.getWishCashLabel(getContext()));
    }

    /**
     * Only valid after construction, since bodyView is assigned in initViews.
     */
    public WhatsWishCashBottomSheet setBody(String text) {
        bodyView.setText(text);
        return this;
    }

    public WhatsWishCashBottomSheet setTitle(String text) {
        titleView.setText(text);
        return this;
    }
}
