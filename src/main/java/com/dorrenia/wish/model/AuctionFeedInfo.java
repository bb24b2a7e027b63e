/*
 * Holds an auction feed response: a list of auction details, feed configuration, shipping and
 * billing info, an intro card and a server timestamp. parseFields reads each part only when its
 * key has a value, so any absent key leaves its field null. It rethrows any JSONException as
 * unchecked. The same fields also travel through a Parcel: writeToParcel and the private Parcel
 * constructor must keep one field order, and CREATOR rebuilds instances from that stream.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrenia.wish.util.ApiResponseParser;
import com.dorrenia.wish.util2.DateUtil;
import com.dorrenia.wish.util2.JsonUtils;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class AuctionFeedInfo extends ApiModel implements Parcelable {
    /**
     * Null when the response has no auctions key; getAuctions hands out this list itself.
     */
    private ArrayList<WishAuctionDetails> auctions;
    private AuctionConfig config;
    private AuctionShippingBilling paymentInfo;
    private AuctionTitleModel introCard;
    /**
     * Server time parsed from timestamp_server; null when absent, which the Parcel encodes as -1.
     */
    private Date timestamp;

    @Override
    protected void parseFields(JSONObject data) {
        try {
            if (JsonUtils.hasValue(data, "auctions")) {
                this.auctions = JsonUtils.parseArray(data, "auctions", new JsonUtils.JsonItemParser<WishAuctionDetails, JSONObject>() {
                    @Override
                    public WishAuctionDetails parse(JSONObject data) {
                        // A null array element yields null instead of a WishAuctionDetails built
                        // from nothing.
                        if (data != null) {
                            return new WishAuctionDetails(data);
                        }
                        return null;
                    }
                });
            }

            if (JsonUtils.hasValue(data, "config")) {
                // hasValue only confirms that the key has a value; getJSONObject still throws
                // JSONException when that value is not an object, and the catch below rethrows it.
                this.config = new AuctionConfig(data.getJSONObject("config"));
            }

            if (JsonUtils.hasValue(data, "payment_info")) {
                this.paymentInfo = new AuctionShippingBilling(data.getJSONObject("payment_info"));
            }

            if (JsonUtils.hasValue(data, "timestamp_server")) {
                this.timestamp = DateUtil.parseDate(data.getString("timestamp_server"));
            }

            if (JsonUtils.hasValue(data, "intro_card")) {
                // optJSONObject returns null instead of throwing when intro_card is not an object,
                // so in that case the parser receives null.
                this.introCard = ApiResponseParser.parseAuctionTitleModel(data.optJSONObject("intro_card"));
            }
        } catch (JSONException e) {
            // rethrowUnchecked never returns; the throw keyword only tells the compiler that this
            // path ends.
            throw rethrowUnchecked(e);
        }
    }

    public AuctionFeedInfo(JSONObject data) {
        super(data);
    }

    public AuctionConfig getConfig() {
        return config;
    }

    public AuctionShippingBilling getPaymentInfo() {
        return paymentInfo;
    }

    public AuctionTitleModel getIntroCard() {
        return introCard;
    }

    public ArrayList<WishAuctionDetails> getAuctions() {
        return auctions;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.config, flags);
        dest.writeParcelable(this.paymentInfo, flags);
        // A null timestamp is written as -1 and read back as null, so the long slot is always
        // present and later reads stay aligned.
        dest.writeLong(this.timestamp != null ? this.timestamp.getTime() : -1);
        dest.writeTypedList(this.auctions);
        dest.writeParcelable(this.introCard, flags);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; swapping any read shifts
     * every later field.
     */
    private AuctionFeedInfo(Parcel in) {
        this.config = in.readParcelable(AuctionConfig.class.getClassLoader());
        this.paymentInfo = in.readParcelable(AuctionShippingBilling.class.getClassLoader());
        long tmpTimestamp = in.readLong();
        this.timestamp = tmpTimestamp == -1 ? null : new Date(tmpTimestamp);
        this.auctions = in.createTypedArrayList(WishAuctionDetails.CREATOR);
        this.introCard = in.readParcelable(AuctionTitleModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<AuctionFeedInfo> CREATOR = new Parcelable.Creator<AuctionFeedInfo>() {
        @Override
        public AuctionFeedInfo createFromParcel(Parcel source) {
            return new AuctionFeedInfo(source);
        }

        @Override
        public AuctionFeedInfo[] newArray(int size) {
            return new AuctionFeedInfo[size];
        }
    };

    // Passes a checked exception through parseFields unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, and T is inferred as RuntimeException at the call
        // sites, so the checked exception leaves without a throws clause.
        throw (T) thrown;
    }
}
