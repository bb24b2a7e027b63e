package com.dorrenia.wish.dialog.cvv;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.cart.CartContext;
import com.dorrenia.wish.cart.placeorder.PlaceOrderHost;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * Asks for the security code of the saved card before an order is placed with it; the code comes
 * back in the result bundle under "ResultCVV".
 */
public class CvvDialogFragment<A extends BaseActivity> extends BaseDialogFragment<A> {
    public static final String RESULT_CVV = "ResultCVV";

    private CartContext cartContext;

    /**
     * cartContext is the cart whose card is confirmed.
     */
    public static CvvDialogFragment<BaseActivity> newInstance(CartContext cartContext) {
        CvvDialogFragment<BaseActivity> dialog = new CvvDialogFragment<>();
        dialog.cartContext = cartContext;
        return dialog;
    }

    /**
     * A dialog recreated by its no-arg constructor (rotation, process restore) finds the cart again
     * with the screen's presenter, whose orders it is shown for.
     */
    public CartContext getCartContext() {
        if (cartContext == null && getWishActivity() != null
                && getWishActivity().getMainPresenter() instanceof PlaceOrderHost) {
            cartContext = ((PlaceOrderHost<?>) getWishActivity().getMainPresenter()).getCartContext();
        }
        return cartContext;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.sixteen_padding);
        content.setPadding(padding, padding, padding, padding);

        ThemedTextView title = new ThemedTextView(inflater.getContext());
        title.setText(R.string.cvv_title);
        content.addView(title);

        final EditText field = new EditText(inflater.getContext());
        field.setHint(R.string.cvv_hint);
        field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        content.addView(field);

        ThemedButton confirm = new ThemedButton(inflater.getContext());
        confirm.setText(R.string.cvv_confirm);
        confirm.setOnClickListener(v -> {
            String cvv = field.getText().toString().trim();
            // An empty code is refused: the dialog stays until one is entered or it is closed.
            if (TextUtils.isEmpty(cvv)) {
                field.setError(getString(R.string.cvv_hint));
                return;
            }
            Bundle data = new Bundle();
            data.putString(RESULT_CVV, cvv);
            dismissWithData(data);
        });
        content.addView(confirm);
        return content;
    }
}
