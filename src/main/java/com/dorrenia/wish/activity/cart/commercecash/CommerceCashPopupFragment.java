/*
 * Animated popup dialog that shows a message in a CommerceCashPopupView. newInstance stores the
 * message in the arguments bundle, readArguments restores it, and createContentView builds the
 * view from it. The overrides supply a transparent background, the holder layout and container,
 * and a height taken from a dimension resource.
 */
package com.dorrenia.wish.activity.cart.commercecash;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.dialog.popup.AnimatedPopupDialogFragment;

public class CommerceCashPopupFragment<A extends BaseActivity> extends AnimatedPopupDialogFragment {
    /**
     * The key string must stay identical in newInstance and readArguments.
     */
    private static final String ARG_TAG_MESSAGE = "ArgumentMesage";
    private String message;

    public static CommerceCashPopupFragment<BaseActivity> newInstance(String message) {
        CommerceCashPopupFragment<BaseActivity> popup = new CommerceCashPopupFragment<BaseActivity>();
        Bundle args = new Bundle();
        args.putString(ARG_TAG_MESSAGE, message);
        // Passing the message through arguments lets it survive recreation of the fragment.
        popup.setArguments(args);
        return popup;
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.transparent;
    }

    @Override
    protected int getLayoutResIdForHolder() {
        return R.layout.commerce_cash_popup_animation_holder;
    }

    @Override
    protected ViewGroup findPopupHolder(View parentView) {
        return (ViewGroup) parentView.findViewById(R.id.commerce_cash_popup_holder);
    }

    @Override
    public int getDialogHeight() {
        return getResources().getDimensionPixelOffset(R.dimen.commerce_cash_popup_dialog_height);
    }

    @Override
    protected void readArguments(Bundle args) {
        // A missing key yields null, which the popup view then receives.
        this.message = args.getString(ARG_TAG_MESSAGE);
    }

    @Override
    protected View createContentView() {
        // requireContext throws if the dialog is not attached when its content is created.
        return new CommerceCashPopupView(requireContext(), this.message);
    }
}
