/*
 * Exposes one cash pickup location row's radio button, store name and address-distance text, and
 * inflates the cart_fragment_payment_form_cash_pickup_location_row layout; the three-argument
 * inflate supplies DataBindingUtil's default component.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class CashPickupLocationRowBinding extends ViewDataBinding {

    public final AppCompatRadioButton radio;
    public final ThemedTextView addressDistance;
    public final ThemedTextView storeName;

    /**
     * The parameter names do not match the fields. The fourth argument becomes storeName, the fifth
     * radioButton and the sixth addressDistance.
     */
    protected CashPickupLocationRowBinding(Object bindingComponent, View storeName, int ThemedTextView, ThemedTextView radioButton, AppCompatRadioButton addressDistance, ThemedTextView imageView) {
        // The View named storeName is the row's root, and the int named ThemedTextView is the
        // local field count handed to ViewDataBinding.
        super(bindingComponent, storeName, ThemedTextView);
        this.storeName = radioButton;
        // The fifth argument, the AppCompatRadioButton named addressDistance, is the one stored in
        // radio.
        this.radio = addressDistance;
        this.addressDistance = imageView;
    }

    public static CashPickupLocationRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CashPickupLocationRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the binding built for this layout is of another
        // type.
        return (CashPickupLocationRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cart_fragment_payment_form_cash_pickup_location_row, root, attachToRoot, component);
    }
}
