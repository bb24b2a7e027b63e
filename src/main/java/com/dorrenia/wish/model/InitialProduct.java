/*
 * Holds a title, a subtitle, two AuctionPrice values and a boolean, and moves them between
 * processes as a Parcelable. Each AuctionPrice and the flag can be read through two getters, so
 * getPrimaryImage and getPrice return the same reference, and the same holds for the other pair.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor reads them back in
 * that same order.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import android.os.Parcelable;

public class InitialProduct implements Parcelable {
    private String title;
    private String subtitle;
    private AuctionPrice primaryImage;
    private AuctionPrice secondaryImage;
    /**
     * Both isEnabled and isDiscountHidden read this flag; in a Parcel it is stored as the int 1
     * for true and 0 for false.
     */
    private boolean enabled;

    /**
     * Stores each argument as given, with no null checks, so any getter may return null.
     */
    public InitialProduct(String title,
                          String subtitle,
                          AuctionPrice primaryImage,
                          AuctionPrice secondaryImage,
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

    public AuctionPrice getSecondaryImage() {
        return secondaryImage;
    }

    public AuctionPrice getPrimaryImage() {
        return primaryImage;
    }

    /**
     * The price and the crossed-out original price shown before the product loads; the flag says
     * whether the discount between them is hidden.
     */
    public AuctionPrice getPrice() {
        return primaryImage;
    }

    public AuctionPrice getOriginalPrice() {
        return secondaryImage;
    }

    public boolean isDiscountHidden() {
        return enabled;
    }

    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is title, subtitle, primary, secondary, then the flag; the Parcel
        // constructor must read in the same order, or every later field would be read from the
        // wrong slot.
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeParcelable(this.primaryImage, flags);
        dest.writeParcelable(this.secondaryImage, flags);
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
        // AuctionPrice's own class loader is passed so readParcelable can find the concrete class
        // when unparcelling.
        this.primaryImage = in.readParcelable(AuctionPrice.class.getClassLoader());
        this.secondaryImage = in.readParcelable(AuctionPrice.class.getClassLoader());
        // Any stored int other than 1 reads back as false.
        this.enabled = in.readInt() == 1;
    }
}
