/*
 * Shows the standalone address book and lets the user pick, add or edit an address. Loading and
 * verification are handed to the ShippingAddressSaveFragment presenter through withMainFragment;
 * its results return through handleLoadedAddresses, handleSavedAddresses and
 * handleVerifiedAddress. The flow is: onActivate builds the list and requests addresses, a tapped
 * address goes to verification, and a verified address closes the screen with it as the result.
 * The address form opens as a separate activity whose result can trigger a reload.
 */
package com.dorrenia.wish.activity.cart.shipping;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.util2.IntentUtils;

import java.util.List;

/**
 * The address book of StandaloneManageAddressesActivity. A picked address is verified by the
 * presenter (ShippingAddressSaveFragment) and then handed back to the caller as
 * "ResultExtraCurrentShipping" with "ResultExtraAddressSelected".
 */
public class ManageAddressesController extends BaseMainFragment<StandaloneManageAddressesActivity>
        implements AddressBookAdapter.AddressBookListener {

    private AddressBookAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.cart_fragment_cart_shipping_redesign;
    }

    @Override
    protected void onActivate() {
        ListView listView = findMainView(R.id.addresses_on_file_listview);
        // Standalone mode decides which buttons each row shows.
        adapter = new AddressBookAdapter(getContext(), this, AddressBookAdapter.AddressBookMode.standalone);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The header and footer are added before setAdapter. Tapping the footer opens an empty
        // form for a new address.
        listView.addHeaderView(inflater.inflate(R.layout.address_book_header, listView, false));
        View footer = inflater.inflate(R.layout.address_book_footer, listView, false);
        footer.setOnClickListener(v -> openAddressForm(null));
        listView.addFooterView(footer);
        listView.setAdapter(adapter);
        // The fetch is requested only after the adapter exists, so handleLoadedAddresses always
        // has one to fill.
        loadAddresses();
    }

    private void loadAddresses() {
        withMainFragment((StandaloneManageAddressesActivity activity, ShippingAddressSaveFragment presenter) -> presenter.fetchAddresses());
    }

    public void handleLoadedAddresses(List<ShippingAddress> addresses, String selectedAddressId) {
        // The whole list and the selection are replaced; a null list shows as empty.
        adapter.setAddresses(addresses, selectedAddressId);
    }

    public void handleSavedAddresses(List<ShippingAddress> addresses, String selectedAddressId) {
        // Saving and loading update the list in the same way.
        adapter.setAddresses(addresses, selectedAddressId);
    }

    /**
     * The picked address passed verification: the screen closes with it.
     */
    public void handleVerifiedAddress(ShippingAddress address) {
        // The result is built inside runWhenReady, using the activity it supplies.
        runWhenReady(activity -> {
            Intent result = new Intent();
            // The caller receives both a boolean flag and the address as a parcelable extra.
            result.putExtra("ResultExtraAddressSelected", true);
            IntentUtils.putParcelableExtra(result, "ResultExtraCurrentShipping", address);
            activity.setResult(Activity.RESULT_OK, result);
            activity.finish();
        });
    }

    /**
     * The address form, for a new address (null) or to edit one; a saved form reloads the list.
     */
    private void openAddressForm(ShippingAddress address) {
        // The request code is whatever addActivityResultListener returns, and the listener
        // registered with it handles this form's result.
        runWhenReady(activity -> activity.startActivityForResult(
                StandaloneShippingInfoActivity.createIntent(activity, address),
                activity.addActivityResultListener((BaseActivity baseActivity, int requestCode, int resultCode, Intent data) -> {
                    // The list reloads only on RESULT_OK with data whose ExtraRequiresReload flag
                    // is true; a cancelled form leaves the list unchanged.
                    if (resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra("ExtraRequiresReload", false)) {
                        loadAddresses();
                    }
                })));
    }

    @Override
    public void setAddress(ShippingAddress address) {
        // A tapped address is not returned at once; it is first sent for verification, and only
        // handleVerifiedAddress closes the screen.
        withMainFragment((StandaloneManageAddressesActivity activity, ShippingAddressSaveFragment presenter) -> presenter.validateAddress(address));
    }

    @Override
    public void onEditAddress(ShippingAddress address) {
        openAddressForm(address);
    }

    @Override
    public void onDeleteAddress(ShippingAddress address) {
    }

    @Override
    public boolean isEditable() {
        // Always true, so rows in this screen are editable.
        return true;
    }

    @Override
    public void releaseImages() {
    }

    @Override
    public void restoreImages() {
    }
}
