package com.dorrenia.wish.model;

import android.os.Parcel;
import com.dorrenia.wish.data.model.CartTotal;
import android.os.Parcelable;

/**
 * Immutable once built; the Parcel constructor must read fields in exactly the order writeToParcel
 * writes them.
 */
public class InitialProduct implements Parcelable {
    private String title;
    private String subtitle;
    private CartTotal primaryImage;
    private CartTotal secondaryImage;
    private boolean enabled;

    public InitialProduct(String title,
                          String subtitle,
                          CartTotal primaryImage,
                          CartTotal secondaryImage,
                          boolean enabled) {
        this.title = title;
        this.subtitle = subtitle;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getTitle() {
        return title;
    }

    public CartTotal getSecondaryImage() {
        return secondaryImage;
    }

    public CartTotal getPrimaryImage() {
        return primaryImage;
    }

    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        // The two images are written as separate parcelables, so either may be null and still
        // round-trip.
        dest.writeParcelable(this.primaryImage, flags);
        dest.writeParcelable(this.secondaryImage, flags);
        // The boolean is stored as an int because it is read back as readInt() == 1; any other
        // value decodes as false.
        dest.writeInt(this.enabled ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InitialProduct> CREATOR = new Creator<InitialProduct>() {
        @Override
        public InitialProduct createFromParcel(Parcel source) {
            return new InitialProduct(source);
        }

        @Override
        public InitialProduct[] newArray(int size) {
            return new InitialProduct[size];
        }
    };

    protected InitialProduct(Parcel in) {
        this.title = in.readString();
        this.subtitle = in.readString();
        // CartTotal's own class loader is passed so readParcelable can find the concrete class
        // when unparcelling.
        this.primaryImage = in.readParcelable(CartTotal.class.getClassLoader());
        this.secondaryImage = in.readParcelable(CartTotal.class.getClassLoader());
        this.enabled = in.readInt() == 1;
    }
}
