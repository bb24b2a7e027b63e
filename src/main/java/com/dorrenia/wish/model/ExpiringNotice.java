/*
 * Represents a notice with an id, title, message and expiry date. parseFields requires all four
 * keys and rethrows a missing or wrong-typed one as an unchecked JSONException. isExpired compares
 * the expiry to the current clock. The Parcel form uses a presence byte for the date, so a null
 * expiry survives the round trip.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrenia.wish.util2.DateUtil;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpiringNotice extends ApiModel implements Parcelable {
    private String id;
    private Date expiry;
    private String title;
    private String message;

    public ExpiringNotice(JSONObject data) {
        super(data);
    }

    @Override
    protected void parseFields(JSONObject data) {
        try {
            // Each getString throws JSONException on a missing key, so one absent field fails the
            // whole parse.
            this.expiry = DateUtil.parseDate(data.getString("expiry"));
            this.id = data.getString("id");
            this.title = data.getString("title");
            this.message = data.getString("message");
        } catch (JSONException jsonException) {
            throw rethrowUnchecked(jsonException);
        }
    }

    public Date getExpiry() {
        return expiry;
    }

    public String getMessage() {
        return message;
    }

    public String getId() {
        return id;
    }

    /**
     * Calls expiry.before, so expiry must be set; an expiry equal to the current moment counts as
     * not expired, because before is strict.
     */
    public boolean isExpired() {
        Date now = new Date();
        return expiry.before(now);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A 1 byte means a long timestamp follows; 0 means expiry was null and no long is written,
        // which the Parcel constructor mirrors.
        dest.writeByte(this.expiry != null ? (byte) 1 : (byte) 0);
        if (this.expiry != null) {
            dest.writeLong(this.expiry.getTime());
        }
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.message);
    }

    protected ExpiringNotice(Parcel in) {
        if (in.readByte() != 0) {
            this.expiry = new Date(in.readLong());
        }
        this.id = in.readString();
        this.title = in.readString();
        this.message = in.readString();
    }

    public static final Creator<ExpiringNotice> CREATOR = new Creator<ExpiringNotice>() {
        @Override
        public ExpiringNotice createFromParcel(Parcel source) {
            return new ExpiringNotice(source);
        }

        @Override
        public ExpiringNotice[] newArray(int size) {
            return new ExpiringNotice[size];
        }
    };

    // Passes a checked exception through parseFields unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
