/*
 * Supplies address book rows to a list, reusing AddressBookEntryView instances. Each row is bound
 * with the adapter's fixed mode and listener and checked when its id equals the selected id.
 * setAddresses replaces the whole list along with the selection, while setSelectedAddressId moves
 * only the check mark. Both trigger a redraw.
 */
package com.dorrenia.wish.activity.cart.shipping;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dorrenia.wish.data.model.ShippingAddress;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the address book, one AddressBookEntryView each; the row of the selected address is
 * checked.
 */
public class AddressBookAdapter extends BaseAdapter {

    /**
     * Which buttons a row shows (see AddressBookEntryView.bind).
     */
    public enum AddressBookMode {
        cart, standalone, accountSettings, rewardConfirmation
    }

    public interface AddressBookListener {
        void setAddress(ShippingAddress address);

        void onEditAddress(ShippingAddress address);

        void onDeleteAddress(ShippingAddress address);

        boolean isEditable();
    }

    private final Context context;
    private final AddressBookListener listener;
    private final AddressBookMode mode;
    private List<ShippingAddress> addresses = new ArrayList<>();
    /**
     * May be null; then no row is checked.
     */
    private String selectedAddressId;

    public AddressBookAdapter(Context context, AddressBookListener listener, AddressBookMode mode) {
        this.context = context;
        this.listener = listener;
        this.mode = mode;
    }

    public void setAddresses(List<ShippingAddress> addresses, String selectedAddressId) {
        // A null list becomes an empty one, so getCount and getItem never see null.
        this.addresses = addresses != null ? addresses : new ArrayList<>();
        this.selectedAddressId = selectedAddressId;
        notifyDataSetChanged();
    }

    public void setSelectedAddressId(String selectedAddressId) {
        this.selectedAddressId = selectedAddressId;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public ShippingAddress getItem(int position) {
        return addresses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is already an entry view; anything else is
        // replaced by a new one.
        AddressBookEntryView entryView = convertView instanceof AddressBookEntryView
                ? (AddressBookEntryView) convertView : new AddressBookEntryView(context);
        ShippingAddress address = getItem(position);
        entryView.bind(address, mode, listener);
        // Only matching non-null ids are checked, so an address without an id is never checked,
        // even when no id is selected.
        entryView.setChecked(address.getId() != null && address.getId().equals(selectedAddressId));
        return entryView;
    }
}
