/*
 * Abstract binding base for a shipping and payment layout whose constructor accepts its slider
 * button, section items, header, text rows and group in slot order. It stores none of them in
 * fields and declares no inflate method, so code using it reaches views only through what
 * ViewDataBinding itself provides, such as getRoot().
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.button.SliderButton;
import com.dorrenia.wish.ui.text.LeftRightText;
import com.dorrenia.wish.ui.view.ModalNavigationHeader;
import com.dorrenia.wish.ui.view.ShippingPaymentItem;

public abstract class ShippingPaymentBinding extends ViewDataBinding {

    protected ShippingPaymentBinding(final Object dataBindingComp,
            final View root,
            final int localFieldCount,
            final SliderButton paymentNextButton,
            final View paymentSectionItem,
            final View priceDetailsItem,
            final View shippingSectionItem,
            final ModalNavigationHeader checkoutHeader,
            final LeftRightText paymentSubtotalText,
            final ShippingPaymentItem paymentDetailItem,
            final Group paymentGroup,
            final LeftRightText rightText) {
        super(dataBindingComp, root, localFieldCount);
    }

}
