/*
 * Holds up to three optional URIs read from a nested JSON object, requires at least one of them,
 * and can be written to and rebuilt from a Parcel. parseOptional is the entry point from a parent
 * object: it returns null when the child is absent, and otherwise builds the instance and prefixes
 * the key to any failure. Equality and hashing cover the three URIs.
 */
package com.adyen.threeds2.internal.message;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adyen.threeds2.internal.error.SdkException;

import org.json.JSONObject;

/**
 * Defines a set of up to three external URLs, at least one of which is present.
 */
public final class ExternalUrls extends JsonMessage implements Parcelable {

    public static final Parcelable.Creator<ExternalUrls> CREATOR = new Parcelable.Creator<ExternalUrls>() {
        @Override
        public ExternalUrls createFromParcel(Parcel source) {
            return new ExternalUrls(source);
        }

        @Override
        public ExternalUrls[] newArray(int size) {
            return new ExternalUrls[size];
        }
    };

    private final Uri url1;
    private final Uri url2;
    private final Uri url3;

    ExternalUrls(@NonNull JSONObject json) throws SdkException {
        super(json);

        this.url1 = getUri(json, d.a.a$g.a(103));
        this.url2 = getUri(json, d.a.a$g.a(104));
        this.url3 = getUri(json, d.a.a$g.a(105));

        // For example, a child object {} with none of the three keys fails here, even though each
        // single read allowed absence.
        if (url1 == null && url2 == null && url3 == null) {
            throw new SdkException(d.a.a$g.a(106), ErrorCode.INVALID_FORMAT);
        }
    }

    @Nullable
    public static ExternalUrls parseOptional(@NonNull JSONObject json,
                                             @NonNull String key) throws SdkException {
        // optJSONObject yields null both when the key is missing and when its value is not an
        // object, so both cases return null below.
        JSONObject childJson = json.optJSONObject(key);
        if (childJson != null) {
            try {
                return new ExternalUrls(childJson);
            } catch (SdkException e) {
                // The inner error is kept as the cause, and the key is appended so the failing
                // child can be identified.
                throw new SdkException(d.a.a$g.a(102) + key, e, ErrorCode.INVALID_FORMAT);
            }
        }

        return null;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }

        // This requires an exact class match, and the class is final, so only other ExternalUrls
        // instances can be equal.
        if (obj == null || ExternalUrls.class != obj.getClass()) {
            return false;
        }

        ExternalUrls other = (ExternalUrls) obj;
        return (url1 != null ? url1.equals(other.url1) : other.url1 == null)
                && (url2 != null ? url2.equals(other.url2) : other.url2 == null)
                && (url3 != null ? url3.equals(other.url3) : other.url3 == null);
    }

    @Override
    public int hashCode() {
        int result = url1 != null ? url1.hashCode() : 0;
        result = 31 * result + (url2 != null ? url2.hashCode() : 0);
        result = 31 * result + (url3 != null ? url3.hashCode() : 0);
        return result;
    }

    @Nullable
    public Uri getUrl1() {
        return url1;
    }

    @Nullable
    public Uri getUrl2() {
        return url2;
    }

    @Nullable
    public Uri getUrl3() {
        return url3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // JsonMessage's Parcel constructor reads nothing, so these three strings are the whole
        // payload, in the order readUri consumes them.
        writeUri(dest, this.url1);
        writeUri(dest, this.url2);
        writeUri(dest, this.url3);
    }

    protected ExternalUrls(Parcel in) {
        super(in);
        this.url1 = readUri(in);
        this.url2 = readUri(in);
        this.url3 = readUri(in);
    }

    private void writeUri(Parcel dest, Uri uri) {
        // A missing URI is written as null so that every URI keeps its slot in the parcel
        dest.writeString(uri != null ? uri.toString() : null);
    }

    private Uri readUri(Parcel in) {
        String uri = in.readString();
        // Both a null slot and an empty string come back as null.
        return !TextUtils.isEmpty(uri) ? Uri.parse(uri) : null;
    }
}
