/*
 * Base for parsed protocol messages. The JSON constructor reads two required transaction ids, a
 * set of optional strings, a message category and two ExternalUrls values, and turns any
 * JSONException into an SdkException with ErrorCode.INVALID_MESSAGE. Subclasses call this
 * constructor first and then read their own fields. Parcelling is layered the same way: each
 * writeToParcel calls super first and each Parcel constructor calls super(in) first, so fields
 * stack in superclass-to-subclass order. Equality and hashing also chain through super.
 */
package com.adyen.threeds2.internal.message;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import com.adyen.threeds2.internal.error.SdkException;
import com.adyen.threeds2.internal.util.ObjectUtils;

public class ThreeDsMessage extends ProtocolMessage {

    private final String sdkTransactionId;

    private final String acsTransactionId;

    private final String messageVersion;

    private final MessageCategory category;

    private final String sdkReferenceNumber;

    private final String threeDsServerRefNumber;

    private final String acsRefNumber;

    private final String acsSignedContent;

    private final String sdkEphemPubKey;

    private final ExternalUrls sdkEphemKey;

    private final ExternalUrls acsEphemKey;

    /**
     * Keys come from the string table through StringDecoder.decode. The two ids use getString, and
     * the rest use getOptionalString or ExternalUrls.parseOptional, so a missing id is what fails
     * here.
     */
    ThreeDsMessage(final JSONObject jsonObject) throws SdkException {
        super(jsonObject);
        try {
            sdkTransactionId = getString(jsonObject, resources.strings.StringTable.StringDecoder.decode(139));
            acsTransactionId = getString(jsonObject, resources.strings.StringTable.StringDecoder.decode(140));
            messageVersion = getOptionalString(jsonObject, resources.strings.StringTable.StringDecoder.decode(141));
            // MessageCategory.parse can throw SdkException. That exception is not caught here and
            // leaves the constructor unchanged. The parsed category is what isCategoryValid checks
            // later.
            category = MessageCategory.parse(getOptionalString(jsonObject, resources.strings.StringTable.StringDecoder.decode(142)));
            sdkReferenceNumber = getOptionalString(jsonObject, resources.strings.StringTable.StringDecoder.decode(143));
            threeDsServerRefNumber = getOptionalString(jsonObject, resources.strings.StringTable.StringDecoder.decode(144));
            acsRefNumber = getOptionalString(jsonObject, resources.strings.StringTable.StringDecoder.decode(145));

            acsSignedContent = getOptionalString(jsonObject, resources.strings.StringTable.StringDecoder.decode(146));
            sdkEphemPubKey = getOptionalString(jsonObject, resources.strings.StringTable.StringDecoder.decode(147));
            sdkEphemKey = ExternalUrls.parseOptional(jsonObject, resources.strings.StringTable.StringDecoder.decode(148));
            acsEphemKey = ExternalUrls.parseOptional(jsonObject, resources.strings.StringTable.StringDecoder.decode(149));
        } catch (JSONException e) {
            // Only JSON lookup failures reach this handler. The cause is kept and the error is
            // tagged INVALID_MESSAGE.
            throw new SdkException(resources.strings.StringTable.StringDecoder.decode(150), e, ErrorCode.INVALID_MESSAGE);
        }
    }

    public String getSdkTransactionId() {
        return sdkTransactionId;
    }

    public String getAcsTransactionId() {
        return acsTransactionId;
    }

    public String getMessageVersion() {
        return messageVersion;
    }

    public String getSdkReferenceNumber() {
        return sdkReferenceNumber;
    }

    public String getThreeDsServerRefNumber() {
        return threeDsServerRefNumber;
    }

    public String getAcsRefNumber() {
        return acsRefNumber;
    }

    public String getAcsSignedContent() {
        return acsSignedContent;
    }

    public String getSdkEphemPubKey() {
        return sdkEphemPubKey;
    }

    public ExternalUrls getSdkEphemKey() {
        return sdkEphemKey;
    }

    public ExternalUrls getAcsEphemKey() {
        return acsEphemKey;
    }

    /**
     * Delegates to the category parsed at construction. Because category is final, the result is
     * fixed for each instance.
     */
    public boolean isCategoryValid() {
        return this.category.isValid();
    }

    /**
     * Equality requires the same runtime class and equal superclass state. It then compares the
     * two transaction ids, the version, the category and the SDK reference number; the remaining
     * fields take no part.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        final ThreeDsMessage that = (ThreeDsMessage) o;
        if (!ObjectUtils.areEqual(sdkTransactionId, that.sdkTransactionId)) return false;
        if (!ObjectUtils.areEqual(acsTransactionId, that.acsTransactionId)) return false;
        if (!ObjectUtils.areEqual(messageVersion, that.messageVersion)) return false;
        if (category != that.category) return false;
        return ObjectUtils.areEqual(sdkReferenceNumber, that.sdkReferenceNumber);
    }

    @Override
    public int hashCode() {
        // Mixes in the same fields that equals compares, each null counting as 0, so equal
        // messages produce equal hashes.
        int result = super.hashCode();
        result = 31 * result + (sdkTransactionId != null ? sdkTransactionId.hashCode() : 0);
        result = 31 * result + (acsTransactionId != null ? acsTransactionId.hashCode() : 0);
        result = 31 * result + (messageVersion != null ? messageVersion.hashCode() : 0);
        result = 31 * result + (category != null ? category.hashCode() : 0);
        result = 31 * result + (sdkReferenceNumber != null ? sdkReferenceNumber.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(sdkTransactionId);
        dest.writeString(acsTransactionId);
        dest.writeString(messageVersion);
        // The category is stored by its enum constant name and read back through
        // MessageCategory.parse in the Parcel constructor.
        dest.writeString(category.name());
        dest.writeString(sdkReferenceNumber);
        dest.writeString(threeDsServerRefNumber);
        dest.writeString(acsRefNumber);
        dest.writeString(acsSignedContent);
        dest.writeString(sdkEphemPubKey);
        // Nested ExternalUrls values are written as parcelables with the same flags and read back
        // using the ExternalUrls class loader.
        dest.writeParcelable(sdkEphemKey, flags);
        dest.writeParcelable(acsEphemKey, flags);
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them, after super(in) has
     * consumed the superclass part.
     */
    protected ThreeDsMessage(final Parcel in) {
        super(in);
        sdkTransactionId = in.readString();
        acsTransactionId = in.readString();
        messageVersion = in.readString();
        try {
            category = MessageCategory.parse(in.readString());
        } catch (final SdkException e) {
            // This constructor declares no checked exceptions, so a category that fails to parse
            // is rethrown unchecked, with the original as cause.
            throw new RuntimeException(e.getMessage(), e);
        }
        sdkReferenceNumber = in.readString();
        threeDsServerRefNumber = in.readString();
        acsRefNumber = in.readString();
        acsSignedContent = in.readString();
        sdkEphemPubKey = in.readString();
        sdkEphemKey = in.readParcelable(ExternalUrls.class.getClassLoader());
        acsEphemKey = in.readParcelable(ExternalUrls.class.getClassLoader());
    }

    public static final Parcelable.Creator<ThreeDsMessage> CREATOR = new Parcelable.Creator<ThreeDsMessage>() {
        @Override
        public ThreeDsMessage createFromParcel(final Parcel in) {
            return new ThreeDsMessage(in);
        }

        @Override
        public ThreeDsMessage[] newArray(final int size) {
            return new ThreeDsMessage[size];
        }
    };

}
