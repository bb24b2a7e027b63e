/*
 * Extends the base message with four string values. The first three are optional and the fourth is
 * required: a missing fourth value fails with an INVALID_MESSAGE SdkException. The four values are
 * compared, hashed and parcelled after the base class state, in first-to-fourth order.
 */
package com.adyen.threeds2.internal.message;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import com.adyen.threeds2.internal.error.SdkException;

public final class ThreeDsMessageWithFields extends ThreeDsMessage {
    private final String firstValue;

    private final String secondValue;

    private final String thirdValue;

    private final String fourthValue;

    /**
     * getOptionalString is called outside any try block, so it throws no checked JSONException.
     * Only the fourth value, read with getString, needs the guard below.
     */
    ThreeDsMessageWithFields(final JSONObject jsonObject) throws SdkException {
        super(jsonObject);
        firstValue = getOptionalString(jsonObject, resources.strings.StringTable.StringDecoder.decode(153));
        secondValue = getOptionalString(jsonObject, resources.strings.StringTable.StringDecoder.decode(154));
        thirdValue = getOptionalString(jsonObject, resources.strings.StringTable.StringDecoder.decode(155));
        try {
            fourthValue = getString(jsonObject, resources.strings.StringTable.StringDecoder.decode(156));
        } catch (JSONException e) {
            // Wraps the lookup failure for the fourth value, keeping the cause and tagging it
            // INVALID_MESSAGE.
            throw new SdkException(resources.strings.StringTable.StringDecoder.decode(157), e, ErrorCode.INVALID_MESSAGE);
        }
    }

    public String getFirstValue() {
        return firstValue;
    }

    public String getSecondValue() {
        return secondValue;
    }

    public String getThirdValue() {
        return thirdValue;
    }

    public String getFourthValue() {
        return fourthValue;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Base fields are compared first through super.equals, which also checks the runtime
        // class. All four values are then compared null-safely.
        if (!super.equals(o)) return false;

        final ThreeDsMessageWithFields that = (ThreeDsMessageWithFields) o;

        if (firstValue != null ? !firstValue.equals(that.firstValue) : that.firstValue != null)
            return false;
        if (secondValue != null ? !secondValue.equals(that.secondValue) : that.secondValue != null)
            return false;
        if (thirdValue != null ? !thirdValue.equals(that.thirdValue) : that.thirdValue != null)
            return false;
        return fourthValue != null ? fourthValue.equals(that.fourthValue) : that.fourthValue == null;
    }

    @Override
    public int hashCode() {
        // Example: with a super hash of 1 and all four values null, the result is 1 * 31^4 =
        // 923521.
        int result = super.hashCode();
        result = 31 * result + (firstValue != null ? firstValue.hashCode() : 0);
        result = 31 * result + (secondValue != null ? secondValue.hashCode() : 0);
        result = 31 * result + (thirdValue != null ? thirdValue.hashCode() : 0);
        result = 31 * result + (fourthValue != null ? fourthValue.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Base fields go first, and the four values follow in the order the Parcel constructor
        // reads them.
        super.writeToParcel(dest, flags);
        dest.writeString(this.firstValue);
        dest.writeString(this.secondValue);
        dest.writeString(this.thirdValue);
        dest.writeString(this.fourthValue);
    }

    protected ThreeDsMessageWithFields(final Parcel in) {
        super(in);
        this.firstValue = in.readString();
        this.secondValue = in.readString();
        this.thirdValue = in.readString();
        this.fourthValue = in.readString();
    }

    public static final Parcelable.Creator<ThreeDsMessageWithFields> CREATOR = new Parcelable.Creator<ThreeDsMessageWithFields>() {
        @Override
        public ThreeDsMessageWithFields createFromParcel(final Parcel source) {
            return new ThreeDsMessageWithFields(source);
        }

        @Override
        public ThreeDsMessageWithFields[] newArray(final int size) {
            return new ThreeDsMessageWithFields[size];
        }
    };
}
