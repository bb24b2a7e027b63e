/*
 * Holds one album of products read from a JSON API object and lets it move between Android
 * components as a Parcel. The JSON constructor passes the object to ApiModel, and parseFields
 * reads the required keys and then the optional ones into private fields. Getters expose those
 * fields, and two setters change the name and privacy flag on this copy only. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order, and CREATOR is how Android
 * rebuilds an Album from that stream.
 */
package com.dorrenia.wish.model;

import com.dorrenia.wish.data.model.Product;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrenia.wish.util2.JsonUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Album extends ApiModel implements Parcelable {
    private int size;
    private ArrayList<Product> previews;
    private String name;
    private String permalink;
    private String id;
    private String userId;
    private boolean isPrivate;
    private RatingAuthor user;
    private int viewCount;

    public Album(JSONObject json) {
        super(json);
    }

    @Override
    protected void parseFields(JSONObject json) {
        try {
            // The keys id, name, size and user_id are required: getString or getInt throws
            // JSONException when one is missing, and parsing stops there.
            this.id = json.getString("id");
            this.name = json.getString("name");
            this.size = json.getInt("size");
            this.userId = json.getString("user_id");

            // A missing views key leaves the count at 0 instead of failing.
            this.viewCount = json.optInt("views", 0);

            this.previews = JsonUtils.parseArray(json, "preview", new JsonUtils.JsonItemParser<Product, JSONObject>() {
                @Override
                public Product parse(JSONObject json) throws JSONException {
                    // Each preview entry must carry both id and img, since getString throws if
                    // either is absent.
                    String id = json.getString("id");
                    String imageUrl = json.getString("img");

                    return new Product(id, imageUrl);
                }
            });

            // These three keys are read only when JsonUtils.hasValue reports them, so an absent
            // key leaves permalink and user null and isPrivate false.
            if (JsonUtils.hasValue(json, "permalink")) {
                this.permalink = json.getString("permalink");
            }
            if (JsonUtils.hasValue(json, "private")) {
                this.isPrivate = json.getBoolean("private");
            }
            if (JsonUtils.hasValue(json, "user")) {
                this.user = new RatingAuthor(json.getJSONObject("user"));
            }
        } catch (JSONException e) {
            // rethrow lets the checked JSONException escape without a throws clause; its
            // RuntimeException return type exists only so this line can use throw and the compiler
            // sees the block end.
            throw rethrow(e);
        }
    }

    public String getName() {
        return this.name;
    }

    public String getPermalink() {
        return this.permalink;
    }

    public int getSize() {
        return this.size;
    }

    public ArrayList<Product> getPreviews() {
        return this.previews;
    }

    public String getUserId() {
        return this.userId;
    }

    public RatingAuthor getUser() {
        return this.user;
    }

    public int getViewCount() { return this.viewCount; }

    public String getId() {
        return this.id;
    }

    public boolean isPrivate() {
        return this.isPrivate;
    }

    public void setName(String newName) {
        this.name = newName;
    }

    public void setPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in a fixed order that the Parcel constructor reads back one for one;
        // adding, removing or reordering a field here needs the same change there, or every later
        // field is read from the wrong bytes.
        dest.writeInt(this.size);
        dest.writeTypedList(previews);
        dest.writeString(this.name);
        dest.writeString(this.permalink);
        dest.writeString(this.id);
        dest.writeString(this.userId);
        // The flag is written as byte 1 or 0 and read back as true for any nonzero byte.
        dest.writeByte(this.isPrivate ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.user, flags);
        dest.writeInt(this.viewCount);
    }

    protected Album(Parcel in) {
        this.size = in.readInt();
        this.previews = in.createTypedArrayList(Product.CREATOR);
        this.name = in.readString();
        this.permalink = in.readString();
        this.id = in.readString();
        this.userId = in.readString();
        this.isPrivate = in.readByte() != 0;
        this.user = in.readParcelable(RatingAuthor.class.getClassLoader());
        this.viewCount = in.readInt();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final Parcelable.Creator<Album> CREATOR = new Parcelable.Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel source) {
            return new Album(source);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };
}
