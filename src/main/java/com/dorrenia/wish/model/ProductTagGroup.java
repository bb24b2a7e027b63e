/*
 * Parses a product tag group from JSON into an id, a display name and a list of ImageSource tags,
 * and copies all three through a Parcel. Equality and hashing use all three fields, so two groups
 * with the same name and id but different tags differ.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.dorrenia.wish.util2.JsonUtils;
import com.dorrenia.wish.util2.SpanUtils;

public class ProductTagGroup
extends ApiModel
implements Parcelable {
    public static final Parcelable.Creator<ProductTagGroup> CREATOR;
    private ArrayList<ImageSource> tags;
    private String name;
    private String id;

    @Override
    protected void parseFields(JSONObject jsonObject) throws JSONException {
        // tags starts empty and nothing in parseFields adds to it, so groups built from JSON
        // always carry an empty list.
        this.tags = new ArrayList<>();
        this.id = JsonUtils.optString(jsonObject, "id");
        // Prefers "name" and falls back to "tag"; when neither key exists, getString throws
        // JSONException, which ApiModel logs and rethrows.
        this.name = jsonObject.has("name") ? jsonObject.getString("name") : jsonObject.getString("tag");
        this.name = SpanUtils.sanitize(this.name);
    }

    public ProductTagGroup(JSONObject jsonObject) {
        super(jsonObject);
    }

    public String getName() {
        return this.name;
    }

    public String getId() {
        return this.id;
    }

    /**
     * Exact class match rather than instanceof, so a subclass instance never equals a
     * ProductTagGroup. A null in one field equals only a null in the other.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ProductTagGroup.class != object.getClass()) {
            return false;
        }
        ProductTagGroup productTagGroup = (ProductTagGroup)object;
        if (this.tags != null ? !this.tags.equals(productTagGroup.tags) : productTagGroup.tags != null) {
            return false;
        }
        if (this.name != null ? !this.name.equals(productTagGroup.name) : productTagGroup.name != null) {
            return false;
        }
        return this.id != null ? this.id.equals(productTagGroup.id) : productTagGroup.id == null;
    }

    /**
     * Combines the three field hashes with multiplier 31 in the same field order as equals. A
     * group with empty tags and null name and id hashes to (1 * 31 + 0) * 31 + 0 = 961, since an
     * empty ArrayList hashes to 1.
     */
    public int hashCode() {
        int result = this.tags != null ? this.tags.hashCode() : 0;
        return (result * 31 + (this.name != null ? this.name.hashCode() : 0)) * 31 + (this.id != null ? this.id.hashCode() : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        // writeTypedList pairs with createTypedArrayList using ImageSource.CREATOR, and the order
        // tags, name, id must match the Parcel constructor.
        parcel.writeTypedList(this.tags);
        parcel.writeString(this.name);
        parcel.writeString(this.id);
    }

    protected ProductTagGroup(Parcel parcel) {
        this.tags = parcel.createTypedArrayList(ImageSource.CREATOR);
        this.name = parcel.readString();
        this.id = parcel.readString();
    }

    static {
        CREATOR = new Parcelable.Creator<ProductTagGroup>(){

            public ProductTagGroup createFromParcel(Parcel parcel) {
                return new ProductTagGroup(parcel);
            }

            public ProductTagGroup[] newArray(int n) {
                return new ProductTagGroup[n];
            }
        };
    }
}
