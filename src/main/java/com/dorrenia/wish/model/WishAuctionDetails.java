/*
 * Holds one auction's state taken from a JSON object and carries it between Android components as
 * a Parcelable. The JSON constructor passes the object to ApiModel. parseFields fills the fields:
 * optional prices become AuctionPrice values, and the relative time left becomes an absolute
 * deadline on the elapsedRealtime clock. writeToParcel and the Parcel constructor must write and
 * read the fields in the same order, and CREATOR rebuilds instances from a Parcel.
 */
package com.dorrenia.wish.model;

import com.dorrenia.wish.data.model.Product;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import com.dorrenia.wish.util2.JsonUtils;

public class WishAuctionDetails extends ApiModel implements Parcelable {
    /**
     * The int passed to each constant is discarded; only declaration order matters, because
     * parseFields indexes values() by bid_status and the parcel stores ordinal(), so reordering or
     * inserting constants changes what stored and received numbers mean.
     */
    public enum AuctionStatus {
        WINNING(0),
        OUTBID(1),
        LATE_BID(2),
        NO_BID(3),
        AUCTION_OVER(4);

        AuctionStatus(int value) {}
    }

    private String auctionId;
    private AuctionPrice shippingPrice;
    private AuctionPrice lastBidPrice;
    private AuctionPrice nextBidPrice;
    private String winningUserName;
    private String winningUserId;
    private ImageSource winningUserPic;
    private int bidCount;
    private int timeLeftSeconds;
    private long endTimeMillis; // Corresponding to SystemClock.elapsedRealtime()
    private Product product;
    private AuctionStatus bidStatus;
    private String variationChoice;
    private String winnerDialogText;
    private String transactionId;
    private String name;
    private String orderDetailsUrl;

    WishAuctionDetails(JSONObject json) {
        super(json);
    }
    
    @Override
    protected void parseFields(JSONObject json) {
        try {
            // auction_id and bid_status are read with throwing getters, so a response missing
            // either fails the whole parse.
            auctionId = json.getString("auction_id");

            // Each price is built only when its key has a value; otherwise the field stays null,
            // so getShippingPrice and the other price getters can return null. The localized
            // object is optional, and optJSONObject yields null when it is absent.
            if(JsonUtils.hasValue(json, "shipping_price")) {
                shippingPrice = new AuctionPrice(
                        json.getDouble("shipping_price"),
                        json.optJSONObject("localized_shipping_price"));
            }

            if(JsonUtils.hasValue(json, "last_bid_price")) {
                lastBidPrice = new AuctionPrice(
                        json.getDouble("last_bid_price"),
                        json.optJSONObject("localized_last_bid_price"));
            }

            if(JsonUtils.hasValue(json, "next_bid_price")) {
                nextBidPrice = new AuctionPrice(
                        json.getDouble("next_bid_price"),
                        json.optJSONObject("localized_next_bid_price"));
            }

            String winningUserPicUrl = JsonUtils.optString(json, "winning_user_profile_pic");
            // A picture is built only when a URL string comes back, leaving winningUserPic null
            // otherwise.
            if (winningUserPicUrl != null) {
                winningUserPic = new ImageSource(winningUserPicUrl);
            }

            bidCount = json.optInt("bid_count", 0);

            winningUserName = JsonUtils.optString(json, "winning_user_name", null);
            winningUserId = JsonUtils.optString(json, "winning_user_id", null);
            variationChoice = JsonUtils.optString(json, "variation_choice", null);
            winnerDialogText = JsonUtils.optString(json, "winner_dialog_text", null);
            transactionId = JsonUtils.optString(json, "transaction_id", null);
            name = JsonUtils.optString(json, "name", null);
            orderDetailsUrl = JsonUtils.optString(json, "order_details_url", null);
            timeLeftSeconds = json.optInt("time_left_seconds", 0);
            // The deadline is fixed at parse time, e.g. elapsedRealtime 1,000,000 ms with
            // time_left_seconds 90 gives 1,090,000. It uses the monotonic clock, so changes to the
            // wall clock do not move it; a missing time_left_seconds gives a deadline of now.
            endTimeMillis = SystemClock.elapsedRealtime() + TimeUnit.SECONDS.toMillis(timeLeftSeconds);

            if(JsonUtils.hasValue(json, "product")) {
                product = new Product(json.getJSONObject("product"));
            }

            int bidStatusIndex = json.getInt("bid_status");
            // An index past the last constant falls back to NO_BID, e.g. 7 maps to NO_BID while 4
            // maps to AUCTION_OVER.
            bidStatus = bidStatusIndex < AuctionStatus.values().length
                    ? AuctionStatus.values()[bidStatusIndex]
                    : AuctionStatus.NO_BID;
        } catch (Throwable thrown) {
            // Every failure, including checked JSON exceptions, propagates unchanged without
            // parseFields declaring it.
            throw sneakyThrow(thrown);
        }
    }

    public String getAuctionId() {
        return auctionId;
    }

    public int getBidCount() {
        return bidCount;
    }

    public AuctionStatus getBidStatus() {
        return bidStatus;
    }

    public AuctionPrice getLastBidPrice() {
        return lastBidPrice;
    }

    public AuctionPrice getNextBidPrice() {
        return nextBidPrice;
    }

    public ImageSource getWinningUserPic() {
        return winningUserPic;
    }

    public long getEndTimeMillis() {
        return endTimeMillis;
    }

    public AuctionPrice getShippingPrice() {
        return shippingPrice;
    }

    public Product getProduct() {
        return product;
    }

    public int getTimeLeftSeconds() {
        return timeLeftSeconds;
    }

    public String getTransactionId() {
        return transactionId;
    }
    public String getVariationChoice() {
        return variationChoice;
    }

    public String getWinningUserId() {
        return winningUserId;
    }

    public String getWinningUserName() {
        return winningUserName;
    }

    public String getWinnerDialogText() { return winnerDialogText; }

    public String getName() {
        return name;
    }

    /**
     * The page of the order a won auction made.
     */
    public String getOrderDetailsUrl() {
        return orderDetailsUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor field for
        // field, since a Parcel stores values positionally with no keys.
        dest.writeString(this.auctionId);
        dest.writeParcelable(this.shippingPrice, flags);
        dest.writeParcelable(this.lastBidPrice, flags);
        dest.writeParcelable(this.nextBidPrice, flags);
        dest.writeString(this.winningUserName);
        dest.writeString(this.winningUserId);
        dest.writeParcelable(this.winningUserPic, flags);
        dest.writeInt(this.bidCount);
        dest.writeInt(this.timeLeftSeconds);
        // The deadline is copied as is; it stays meaningful in the receiver because
        // elapsedRealtime counts from device boot rather than per process.
        dest.writeLong(this.endTimeMillis);
        dest.writeParcelable(this.product, flags);
        // A null status is encoded as -1 because an enum ordinal cannot be negative, and the
        // reader maps -1 back to null.
        dest.writeInt(this.bidStatus == null ? -1 : this.bidStatus.ordinal());
        dest.writeString(this.variationChoice);
        dest.writeString(this.winnerDialogText);
        dest.writeString(this.transactionId);
        dest.writeString(this.name);
        dest.writeString(this.orderDetailsUrl);
    }

    protected WishAuctionDetails(Parcel in) {
        this.auctionId = in.readString();
        // The class loader is passed so the nested Parcelable types can be resolved when
        // unmarshalling.
        this.shippingPrice = in.readParcelable(AuctionPrice.class.getClassLoader());
        this.lastBidPrice = in.readParcelable(AuctionPrice.class.getClassLoader());
        this.nextBidPrice = in.readParcelable(AuctionPrice.class.getClassLoader());
        this.winningUserName = in.readString();
        this.winningUserId = in.readString();
        this.winningUserPic = in.readParcelable(ImageSource.class.getClassLoader());
        this.bidCount = in.readInt();
        this.timeLeftSeconds = in.readInt();
        this.endTimeMillis = in.readLong();
        this.product = in.readParcelable(Product.class.getClassLoader());
        int tmpBidStatus = in.readInt();
        // This uses the same ordinal values written by writeToParcel, so it relies on the enum
        // order being unchanged between writer and reader.
        this.bidStatus = tmpBidStatus == -1 ? null : AuctionStatus.values()[tmpBidStatus];
        this.variationChoice = in.readString();
        this.winnerDialogText = in.readString();
        this.transactionId = in.readString();
        this.name = in.readString();
        this.orderDetailsUrl = in.readString();
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...) so the
        // compiler sees the branch end.
        throw (T) thrown;
    }

    /**
     * Android finds this factory by the field name CREATOR when unparceling, so the field must
     * stay public, static and named exactly this.
     */
    public static final Parcelable.Creator<WishAuctionDetails> CREATOR = new Parcelable.Creator<WishAuctionDetails>() {
        @Override
        public WishAuctionDetails createFromParcel(Parcel source) {
            return new WishAuctionDetails(source);
        }

        @Override
        public WishAuctionDetails[] newArray(int size) {
            return new WishAuctionDetails[size];
        }
    };
}
