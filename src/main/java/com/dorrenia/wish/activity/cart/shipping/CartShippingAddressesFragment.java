/*
 * Shows the saved shipping addresses as a list with a fixed header and an add-address footer,
 * either inside the cart or in its manage-addresses mode. initialize inflates the layout and then
 * asks the cart service fragment for addresses. Each address-list callback, from the first fetch
 * or after a delete, goes through refreshAddresses, which pushes the list and selected id into the
 * adapter and swaps the footer. The adapter reports deletes and edits back through the listener
 * methods, which send them on to the cart fragment or the service fragment. footerView holds the
 * footer currently attached so it can be replaced.
 */
package com.dorrenia.wish.activity.cart.shipping;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.CartActivity;
import com.dorrenia.wish.activity.cart.CartFragment;
import com.dorrenia.wish.activity.cart.CartServiceFragment;
import com.dorrenia.wish.activity.cart.CartSectionView;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.actionbar.ActionBarManager;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.dialog.bottomsheet.SuccessBottomSheet;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;
import com.dorrenia.wish.util2.DrawableUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The class inflates its layout into itself, so it is a custom view, and it is built only through
 * the three-argument constructor below; this suppresses the lint check for a standard view
 * constructor.
 */
@SuppressLint("ViewConstructor")
public class CartShippingAddressesFragment extends CartSectionView implements AddressBookAdapter.AddressBookListener {

    /**
     * Created once in the constructor, so its mode stays fixed for the view's lifetime.
     */
    private AddressBookAdapter adapter;
    private ListView addressListView;
    /**
     * The footer last built by createFooterView, kept so refreshAddresses can remove it before
     * adding a replacement; it stays null until initialize builds the first one.
     */
    private View footerView;

    public CartShippingAddressesFragment(CartFragment cartFragment, CartActivity cartActivity, Bundle nonLiveData) {
        super(cartFragment, cartActivity, nonLiveData);

        // Manage-addresses mode gets the account-settings adapter mode; any other entry into the
        // cart gets the cart mode.
        if (cartActivity.isManageAddressesMode()) {
            this.adapter = new AddressBookAdapter(cartActivity, this, AddressBookAdapter.AddressBookMode.accountSettings);
        } else {
            this.adapter = new AddressBookAdapter(cartActivity, this, AddressBookAdapter.AddressBookMode.cart);
        }
    }

    /**
     * Replaces the list contents and rebuilds the footer so its top border matches whether any
     * addresses are shown. A null list is treated as empty: null gives an empty adapter and a
     * footer built with showBorder false.
     */
    private void refreshAddresses(List<ShippingAddress> addresses, String selectedAddressId) {
        if (addresses == null) {
            addresses = new ArrayList<>();
        }
        adapter.setAddresses(addresses, selectedAddressId);
        // Removing the previous footer first keeps exactly one footer on the list, and
        // createFooterView then records the new one in footerView for the next call.
        if (footerView != null) {
            addressListView.removeFooterView(footerView);
        }
        addressListView.addFooterView(createFooterView(!addresses.isEmpty()));
    }

    @Override
    public void initialize(Bundle nonLiveData) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating into this view itself is what lets the findViewById lookup below find the list
        // view, so it must come first.
        inflater.inflate(R.layout.cart_fragment_cart_shipping_redesign, this);

        addressListView = findViewById(R.id.addresses_on_file_listview);
        View headerView = inflater.inflate(R.layout.address_book_header, addressListView, false);
        // The header and a borderless footer are added before setAdapter. The list starts empty,
        // so the footer starts without its border.
        addressListView.addHeaderView(headerView);
        addressListView.addFooterView(createFooterView(false));
        addressListView.setAdapter(adapter);

        // Addresses are fetched only once the cart fragment's service fragment is ready, and the
        // callback then feeds refreshAddresses.
        getCartFragment().withMainFragment(new BaseWishFragment.MainFragmentCallback<CartActivity, CartServiceFragment>() {
            @Override
            public void onMainFragmentReady(CartActivity cartActivity, CartServiceFragment cartServiceFragment) {
                cartServiceFragment.fetchShippingAddresses(new CartServiceFragment.AddressListListener() {
                    @Override
                    public void onAddressesUpdated(List<ShippingAddress> addresses, String selectedAddressId) {
                        refreshAddresses(addresses, selectedAddressId);
                    }
                });
            }
        });
    }

    @Override
    public ActionBarManager.HomeButtonMode getActionBarHomeButtonMode() {
        return ActionBarManager.HomeButtonMode.BACK_ARROW;
    }

    @Override
    public void pauseLoading() {

    }

    @Override
    public void resumeLoading() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void refresh() {
        // Only syncs the highlighted row with the cart's current shipping address; if there is no
        // cart context or no address, the adapter keeps its previous selection.
        if (this.adapter != null && getCartFragment().getCartContext() != null
                && getCartFragment().getCartContext().getShippingAddress() != null) {
            adapter.setSelectedAddressId(getCartFragment().getCartContext().getShippingAddress().getId());
        }
    }
    
    @Override
    public int getActionBarTitleId() {
        return R.string.address_book;
    }

    /**
     * Asks for confirmation in a multi-button dialog and logs that it was shown. onResult logs the
     * confirm event and sends the delete; the updated list then goes through refreshAddresses
     * before a success bottom sheet that closes itself after a default delay. Closing the dialog
     * through onDismissed only logs the cancel event.
     */
    @Override
    public void onDeleteAddress(ShippingAddress address) {
        getCartFragment().withMainFragment(new BaseWishFragment.MainFragmentCallback<CartActivity, CartServiceFragment>() {
            @Override
            public void onMainFragmentReady(final CartActivity cartActivity, CartServiceFragment cartServiceFragment) {
                DialogFactory<BaseActivity> dialog = DialogFactory.createMultiButtonDialog(
                        getResources().getString(R.string.delete_this_address),
                        getResources().getString(R.string.delete_address_description),
                        getResources().getString(R.string.delete_address), R.drawable.secondary_button_selector);
                EventTracker.logEvent(EventTracker.EventName.IMPRESSION_MOBILE_MANAGE_ADDRESSES_DELETE_DIALOG);
                cartActivity.showDialog(dialog, new BaseDialogFragment.DialogListener() {
                    @Override
                    public void onResult(BaseDialogFragment dialogFragment, int resultCode, Bundle results) {
                        EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_NATIVE_MANAGE_ADDRESSES_DELETE_CONFIRM);
                        cartServiceFragment.deleteAddress(address, new CartServiceFragment.AddressListListener() {
                            @Override
                            public void onAddressesUpdated(List<ShippingAddress> addresses, String selectedAddressId) {
                                refreshAddresses(addresses, selectedAddressId);
                                EventTracker.logEvent(EventTracker.EventName.IMPRESSION_MOBILE_MANAGE_ADDRESSES_DELETE_SUCCESS_DIALOG);
                                SuccessBottomSheet bottomSheet = SuccessBottomSheet.create(cartActivity);
                                bottomSheet.setTitleText(getResources().getString(R.string.address_has_been_deleted));
                                bottomSheet.dismissAfterDefaultDelay();
                                bottomSheet.show();
                            }
                        });
                    }

                    @Override
                    public void onDismissed(BaseDialogFragment dialogFragment) {
                        EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_NATIVE_MANAGE_ADDRESSES_DELETE_CANCEL);
                    }
                });
            }
        });
    }

    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    /**
     * Builds a footer for the address list and stores it in footerView as a side effect, so any
     * caller that attaches the result must first detach the earlier footer.
     */
    public View createFooterView(boolean showBorder) {
        ViewGroup footer = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.address_book_footer,
                addressListView, false);

        // Without addresses above it, the footer drops its top border and spacing
        if (!showBorder) {
            View topBorder = footer.findViewById(R.id.address_book_footer_top_border);
            View topBorder2 = footer.findViewById(R.id.address_book_footer_top_border_2);
            View topSpacing = footer.findViewById(R.id.address_book_footer_top_spacing);
            topBorder.setVisibility(View.GONE);
            topBorder2.setVisibility(View.GONE);
            topSpacing.setVisibility(View.GONE);
        }

        TextView footerText = footer.findViewById(R.id.address_book_footer_text);
        DrawableUtil.tintDrawables(footerText, (getResources().getColor(R.color.secondary)));
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click event is logged once the activity is ready, but openAddressForm below
                // runs right away, not inside that callback.
                getCartFragment().runWhenReady(new BaseWishFragment.WishCallback<CartActivity>() {
                    @Override
                    public void onReady(CartActivity cartActivity) {
                        if (cartActivity.isManageAddressesMode()) {
                            EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_NATIVE_MANAGE_ADDRESSES_ADD_NEW);
                        } else {
                            EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_NATIVE_ADD_NEW_ADDRESS_FROM_CART);
                        }
                    }
                });
                getCartFragment().openAddressForm();
            }
        });

        footerView = footer;
        return footer;
    }

    /**
     * Passes the chosen address to the service fragment once it is ready; the list itself is not
     * refreshed here.
     */
    @Override
    public void setAddress(ShippingAddress address) {
        getCartFragment().withMainFragment((BaseActivity baseActivity, CartServiceFragment cartServiceFragment) -> cartServiceFragment.updateShippingAddress(address));
    }

    /**
     * Editing is handed to the cart fragment's selection handler rather than handled in this view.
     */
    @Override
    public void onEditAddress(final ShippingAddress address) {
        getCartFragment().onAddressSelected(address);
    }
}
