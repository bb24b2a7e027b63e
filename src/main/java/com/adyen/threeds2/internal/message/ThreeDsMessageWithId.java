/*
 * Adds a required transaction identifier to the base message. The JSON constructor reads it after
 * all base fields and wraps a missing value in an INVALID_MESSAGE SdkException. Equality, hashing
 * and parcelling each extend the superclass result with this one field, appended last.
 */
package com.adyen.threeds2.internal.message;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import com.adyen.threeds2.internal.error.SdkException;

/**
 * Extends {@link ThreeDsMessage}
 * Adds transId as required
 */
public class ThreeDsMessageWithId extends ThreeDsMessage {

    /**
     * @return identifier of the transaction
     */
    public String getTransId() {
        return transId;
    }

    /**
     * Set once, from JSON or from a Parcel, and never changed afterwards.
     */
    private final String transId;

    ThreeDsMessageWithId(final JSONObject jsonObject) throws SdkException {
        super(jsonObject);
        try {
            // Read only after super(jsonObject) has succeeded, so a message with bad base fields
            // fails before this lookup.
            transId = getString(jsonObject, resources.strings.StringTable.StringDecoder.decode(151));
        } catch (JSONException e) {
            throw new SdkException(resources.strings.StringTable.StringDecoder.decode(152), e, ErrorCode.INVALID_MESSAGE);
        }
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        ThreeDsMessageWithId that = (ThreeDsMessageWithId) o;

        return transId != null ? transId.equals(that.transId) : that.transId == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Example: a super hash of 10 and a transId hash of 3 give 31 * 10 + 3 = 313. A null
        // transId adds 0.
        result = 31 * result + (transId != null ? transId.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        // Written after every superclass field, matching the Parcel constructor, which reads it
        // after super(in).
        dest.writeString(this.transId);
    }

    protected ThreeDsMessageWithId(final Parcel in) {
        super(in);
        this.transId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ThreeDsMessageWithId> CREATOR = new Parcelable.Creator<ThreeDsMessageWithId>() {
        @Override
        public ThreeDsMessageWithId createFromParcel(final Parcel source) {
            return new ThreeDsMessageWithId(source);
        }

        @Override
        public ThreeDsMessageWithId[] newArray(final int size) {
            return new ThreeDsMessageWithId[size];
        }
    };
}
