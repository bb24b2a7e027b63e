/*
 * Backs a list of shipping addresses in a bottom sheet, with an optional clickable header row
 * first. setAddresses rebuilds the row list and notifies observers. getView inflates or reuses one
 * of two row layouts by item type and binds clicks to the SelectionListener: header clicks go to
 * onReset and address clicks to onInfoSelected.
 */
package com.dorrenia.wish.dialog.bottomsheet;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dorrenia.home.R;
import com.dorrenia.wish.dialog.address.AddressDialog;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressListAdapter extends BaseAdapter {

    /**
     * Marker object for the header row; getItemViewType tells it apart by type alone.
     */
    public static class HeaderItem {}

    private boolean showHeader;
    /**
     * Rows in display order: a HeaderItem at index 0 when showHeader is set, then the
     * ShippingAddress entries. Never null after construction.
     */
    private List<Object> items;
    private Context context;
    private ViewGroup parent;
    private AddressDialog.SelectionListener listener;

    public AddressListAdapter(Context context, ViewGroup parent, AddressDialog.SelectionListener listener, boolean showHeader) {
        this.context = context;
        this.parent = parent;
        this.listener = listener;
        this.showHeader = showHeader;
        // Builds the initial list so getCount works at once; with showHeader the list holds only
        // the header.
        setAddresses(null);
    }

    private void onHeaderClick(View view) {
        listener.onReset();
    }

    private void onAddressClick(ShippingAddress address, View view) {
        listener.onInfoSelected(address);
    }

    public void setAddresses(List<ShippingAddress> addresses) {
        // Every call builds a fresh list, so earlier addresses are dropped rather than merged.
        items = new ArrayList<>();
        if (showHeader) {
            items.add(new HeaderItem());
        }

        if (addresses != null) {
            for (ShippingAddress address : addresses) {
                // Addresses whose first street line is null or empty are left out. With the header
                // on and three addresses, one of them blank, getCount becomes 3.
                if (!TextUtils.isEmpty(address.getStreetAddressLineOne())) {
                    items.add(address);
                }
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int pos) {
        // Out-of-range positions give null, which getItemViewType maps to type 1.
        if (pos >= items.size() || pos < 0) {
            return null;
        }
        return items.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public int getItemViewType(int pos) {
        return getItem(pos) instanceof HeaderItem ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        // There are two types, header and address, so the list only hands back a convertView
        // inflated for the same type, and the cast in getView matches the layout.
        return 2;
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {
        ThemedTextView view = (ThemedTextView) convertView;
        Object item = getItem(pos);
        if (item instanceof HeaderItem) {
            if (view == null) {
                // Inflates against the adapter's stored parent without attaching, since the list
                // adds the row itself.
                view = (ThemedTextView) LayoutInflater.from(this.context)
                        .inflate(R.layout.enter_postal_code_bottom_sheet_shipping_address_header, this.parent, false);
            }

            // Listeners are set on every bind because a recycled view keeps the one from its
            // previous row.
            view.setOnClickListener(AddressListAdapter.this::onHeaderClick);

        } else {
            final ShippingAddress address = (ShippingAddress) item;
            if (view == null) {
                view = (ThemedTextView) LayoutInflater.from(this.context)
                        .inflate(R.layout.enter_postal_code_bottom_sheet_shipping_address_snippet, this.parent, false);
            }
            if (address != null) {
                ViewUtils.setText(view, address.getFormattedAddress());
                view.setOnClickListener(param -> onAddressClick(address, param));
            }
        }

        return view;
    }
}
