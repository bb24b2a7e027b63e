/*
 * Holds an auction's settings parsed from a JSON object: bid increment, time increment, starting
 * time, polling time, lockout time and an optional user. parseFields fills the fields from JSON,
 * writeToParcel and the private Parcel constructor carry the same fields across a Parcel, and
 * CREATOR rebuilds instances from it.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrenia.wish.util2.JsonUtils;

import org.json.JSONObject;

public class AuctionConfig extends ApiModel implements Parcelable {
    AuctionConfig(JSONObject data) {
        super(data);
    }

    @Override
    protected void parseFields(JSONObject data) {
        try {
            // bid_increment is optional, so bidIncrement stays null when it is absent.
            if (JsonUtils.hasValue(data, "bid_increment")) {
                bidIncrement = new AuctionPrice(data.getDouble("bid_increment"),
                        data.optJSONObject("localized_bid_increment"));
            }
            timeIncrement = JsonUtils.optString(data, "time_increment");
            // These three ints are required: getInt throws JSONException when a key is missing or
            // not numeric, so parsing stops there and later fields stay unset.
            startingTimeSeconds = data.getInt("starting_time_seconds");
            pollingTime = data.getInt("polling_time");
            lockoutTimeMillis = data.getInt("lockout_time_millis");
            user = data.optJSONObject("user") != null ? new RatingAuthor(data.optJSONObject("user")) : null;
        } catch (Throwable e) {
            // rethrow never returns normally, and the throw only satisfies the compiler. The
            // caller receives the original exception, checked or not, without it being declared.
            throw rethrow(e);
        }
    }

    public AuctionPrice getBidIncrement() {
        return bidIncrement;
    }

    public int getLockoutTimeMillis() {
        return lockoutTimeMillis;
    }

    public int getPollingTime() {
        return pollingTime;
    }

    public int getStartingTimeSeconds() {
        return startingTimeSeconds;
    }

    public String getTimeIncrement() {
        return timeIncrement;
    }

    private AuctionPrice bidIncrement;
    private String timeIncrement;
    private int startingTimeSeconds;
    private int lockoutTimeMillis;
    private int pollingTime;
    private RatingAuthor user;

    /**
     * The user the auction is shown to (the tutorial names them).
     */
    public RatingAuthor getUser() {
        return user;
    }

    private AuctionConfig(Parcel in) {
        // Reads must follow the exact order writeToParcel uses. pollingTime and lockoutTimeMillis
        // are both ints, so swapping them would silently exchange their values.
        bidIncrement = (AuctionPrice) in.readParcelable(AuctionPrice.class.getClassLoader());
        timeIncrement = in.readString();
        startingTimeSeconds = in.readInt();
        pollingTime = in.readInt();
        lockoutTimeMillis = in.readInt();
        user = in.readParcelable(RatingAuthor.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // bidIncrement and user may be null; writeParcelable records a null that readParcelable
        // turns back into null.
        dest.writeParcelable(bidIncrement, 0);
        dest.writeString(timeIncrement);
        dest.writeInt(startingTimeSeconds);
        dest.writeInt(pollingTime);
        dest.writeInt(lockoutTimeMillis);
        dest.writeParcelable(user, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Android finds this static CREATOR field to rebuild AuctionConfig objects from a Parcel.
     */
    public static final Creator<AuctionConfig> CREATOR
            = new Creator<AuctionConfig>() {
        @Override
        public AuctionConfig createFromParcel(Parcel in) {
            return new AuctionConfig(in);
        }

        @Override
        public AuctionConfig[] newArray(int size) {
            return new AuctionConfig[size];
        }
    };
}
