/*
 * Holds a message parsed from JSON or rebuilt from a Parcel, adding one required and one optional
 * string to the type and status of the protocol message. Equality, hashing and parceling each
 * extend the superclass version with the two strings, so all three must change together when a
 * field is added. The parcel constructor reads the fields back in the exact order writeToParcel
 * writes them.
 */
package com.adyen.threeds2.internal.message;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adyen.threeds2.internal.error.SdkException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Defines a protocol message with one required and one optional text field.
 */
public final class ChallengeResultMessage extends ProtocolMessage {
    public static final Parcelable.Creator<ChallengeResultMessage> CREATOR =
            new Parcelable.Creator<ChallengeResultMessage>() {
                public ChallengeResultMessage createFromParcel(Parcel source) {
                    return new ChallengeResultMessage(source);
                }

                public ChallengeResultMessage[] newArray(int size) {
                    return new ChallengeResultMessage[size];
                }
            };

    private final String field1;
    private final String field2;

    ChallengeResultMessage(@NonNull JSONObject json) throws SdkException {
        super(json);

        try {
            field1 = getString(json, d.a.a$g.a(99));
            // getOptionalString gives null when the attribute is absent, but rejects a present
            // blank value with INVALID_FORMAT.
            field2 = getOptionalString(json, d.a.a$g.a(100));
        } catch (JSONException e) {
            throw new SdkException(d.a.a$g.a(101), e, ErrorCode.PARSE_ERROR);
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChallengeResultMessage)) {
            return false;
        }
        // The superclass compares classes exactly and checks the type and status, so only the two
        // strings remain to compare here.
        if (!super.equals(obj)) {
            return false;
        }

        ChallengeResultMessage other = (ChallengeResultMessage) obj;
        return (field1 != null ? field1.equals(other.field1) : other.field1 == null)
                && (field2 != null ? field2.equals(other.field2) : other.field2 == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Uses the usual 31-multiplier combination on top of the superclass hash. A null field
        // adds 0, which matches equals treating two nulls as equal.
        result = 31 * result + (field1 != null ? field1.hashCode() : 0);
        result = 31 * result + (field2 != null ? field2.hashCode() : 0);
        return result;
    }

    @NonNull
    public String getField1() {
        return field1;
    }

    @Nullable
    public String getField2() {
        return field2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data goes first, and the two strings follow in the order the parcel
        // constructor reads them.
        super.writeToParcel(dest, flags);
        dest.writeString(this.field1);
        dest.writeString(this.field2);
    }

    protected ChallengeResultMessage(Parcel in) {
        super(in);
        this.field1 = in.readString();
        this.field2 = in.readString();
    }
}
