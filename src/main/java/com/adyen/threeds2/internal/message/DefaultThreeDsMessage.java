/*
 * Concrete, final message type that adds no fields of its own. It is built from a JSON object or a
 * Parcel entirely by ThreeDsMessageWithId, so its parcel layout matches that superclass.
 */
package com.adyen.threeds2.internal.message;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import com.adyen.threeds2.internal.error.SdkException;

public final class DefaultThreeDsMessage extends ThreeDsMessageWithId implements Parcelable {

    DefaultThreeDsMessage(final JSONObject jsonObject) throws SdkException {
        super(jsonObject);
    }

    protected DefaultThreeDsMessage(final Parcel in) {
        super(in);
    }

    /**
     * A CREATOR of its own is needed so that unparcelling yields a DefaultThreeDsMessage rather
     * than the superclass type.
     */
    public static final Parcelable.Creator<DefaultThreeDsMessage> CREATOR = new Parcelable.Creator<DefaultThreeDsMessage>() {
        @Override
        public DefaultThreeDsMessage createFromParcel(final Parcel source) {
            return new DefaultThreeDsMessage(source);
        }

        @Override
        public DefaultThreeDsMessage[] newArray(final int size) {
            return new DefaultThreeDsMessage[size];
        }
    };
}
