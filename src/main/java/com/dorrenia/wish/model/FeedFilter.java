/*
 * Builds a tree of feed tabs and filters from JSON. Each filter holds groups, and each group holds
 * further filters, so the two constructors call each other down the tree. Values are copied into
 * fields once, and only the selected flag can change afterwards. writeToParcel and the Parcel
 * constructor move the whole tree through a Parcel and must keep the same field order.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrenia.wish.data.model.Product;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A feed tab or one of its filters: its id (what the feed call names), its title, whether it is
 * selected or badged, and the groups of filters below it.
 */
public class FeedFilter implements Parcelable {

    private final String filterId;
    private final String name;
    private boolean selected;
    private final boolean hasBadge;
    private final boolean enabled;
    private final ArrayList<Product> products = new ArrayList<>();
    private final ArrayList<FeedFilterGroup> filterGroups = new ArrayList<>();

    public FeedFilter(JSONObject json) {
        // A missing id or name gives null, selected and has_badge default to false, and enabled
        // defaults to true.
        filterId = json.optString("id", null);
        name = json.optString("name", null);
        selected = json.optBoolean("selected");
        hasBadge = json.optBoolean("has_badge");
        enabled = json.optBoolean("enabled", true);
        JSONArray productArray = json.optJSONArray("products");
        for (int i = 0; productArray != null && i < productArray.length(); i++) {
            products.add(new Product(productArray.optJSONObject(i)));
        }
        JSONArray groups = json.optJSONArray("filter_groups");
        for (int i = 0; groups != null && i < groups.length(); i++) {
            filterGroups.add(new FeedFilterGroup(groups.optJSONObject(i)));
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, name, three flag bytes, products, then
     * groups. Changing one side alone shifts every later field.
     */
    protected FeedFilter(Parcel in) {
        filterId = in.readString();
        name = in.readString();
        selected = in.readByte() != 0;
        hasBadge = in.readByte() != 0;
        enabled = in.readByte() != 0;
        // Fills the lists already created by the field initializers.
        in.readTypedList(products, Product.CREATOR);
        in.readTypedList(filterGroups, FeedFilterGroup.CREATOR);
    }

    public String getFilterId() {
        return filterId;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Changes only this instance; parcelled copies keep the flag they were written with.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean getHasBadge() {
        return hasBadge;
    }

    /**
     * Whether the tab or filter is offered; a filter sent without the flag is.
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * The products sent with the tab, if any.
     */
    public List<Product> getProducts() {
        // The live list, not a copy, so changes made through it change this filter.
        return products;
    }

    public List<FeedFilterGroup> getFilterGroups() {
        return filterGroups;
    }

    /**
     * The filters of all groups below this one.
     */
    public List<FeedFilter> getSubFilters() {
        // Goes one level down only: groups A with x and y and B with z give [x, y, z], without the
        // filters of x's own groups.
        List<FeedFilter> filters = new ArrayList<>();
        for (FeedFilterGroup group : filterGroups) {
            filters.addAll(group.getFilters());
        }
        return filters;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filterId);
        dest.writeString(name);
        // Booleans travel as bytes 1 or 0 and are read back as true for any non-zero byte.
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (hasBadge ? 1 : 0));
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeTypedList(products);
        dest.writeTypedList(filterGroups);
    }

    public static final Creator<FeedFilter> CREATOR = new Creator<FeedFilter>() {
        @Override
        public FeedFilter createFromParcel(Parcel in) {
            return new FeedFilter(in);
        }

        @Override
        public FeedFilter[] newArray(int size) {
            return new FeedFilter[size];
        }
    };
}
