/*
 * Holds one dialog button's label, its index (kept by IndexHolder) and a primary flag, and lets
 * Android pass it between components as a Parcelable that is written and read back field by field.
 */
package com.dorrenia.wish.fixemail;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.dialog.IndexHolder;

public class FixEmailButton extends IndexHolder implements Parcelable {

    private String text;
    private boolean isPrimary;

    public FixEmailButton(String text, int index, boolean isPrimary) {
        super(index);
        this.text = text;
        this.isPrimary = isPrimary;
    }

    /**
     * Builds the primary button whose label comes from the app's ok string resource, with index 3
     * passed to IndexHolder.
     */
    public static FixEmailButton createOkButton() {
        String title = WishApplication.getInstance().getString(R.string.ok);
        int index = 3;
        boolean isPrimary = true;
        return new FixEmailButton(title, index, isPrimary);
    }

    public String getText() {
        return text;
    }

    public boolean isPrimary() {
        return isPrimary;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the button holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here (index int, then text, then flag byte) must match the reads in the Parcel
        // constructor; changing one side alone shifts every later field.
        dest.writeInt(getIndex());
        dest.writeString(this.text);
        // The boolean is stored as byte 1 or 0, and the read side treats any nonzero byte as true.
        dest.writeByte(this.isPrimary ? (byte) 1 : (byte) 0);
    }

    protected FixEmailButton(Parcel in) {
        super(in.readInt());
        this.text = in.readString();
        this.isPrimary = in.readByte() != 0;
    }

    public static final Parcelable.Creator<FixEmailButton> CREATOR = new Parcelable.Creator<FixEmailButton>() {
        @Override
        public FixEmailButton createFromParcel(Parcel source) {
            return new FixEmailButton(source);
        }

        @Override
        public FixEmailButton[] newArray(int size) {
            return new FixEmailButton[size];
        }
    };
}
