/*
 * Wraps the server's auction JSON and exposes its config, the titles for each stage and four
 * sample auctions. Each nested getter builds a fresh wrapper from the JSON on every call and
 * returns null when its object is absent.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

/**
 * The state of an auction: bids, price and end.
 */
public class AuctionDetailsInfo extends JsonModel {

    public AuctionDetailsInfo(JSONObject json) {
        super(json);
    }

    protected AuctionDetailsInfo(Parcel in) {
        super(in);
    }

    public AuctionConfig getConfig() {
        return object("config") != null ? new AuctionConfig(object("config")) : null;
    }

    public String getStartTitle() {
        return string("start_title");
    }

    public String getBidTitle() {
        return string("bid_title");
    }

    public String getOverBidTitle() {
        return string("over_bid_title");
    }

    public String getWonTitle() {
        return string("won_title");
    }

    public String getWonFooter() {
        return string("won_footer");
    }

    /**
     * The tutorial's sample auctions: just started, bid on, outbid and won.
     */
    public WishAuctionDetails getStartAuction() {
        return auction("start_auction");
    }

    public WishAuctionDetails getBidAuction() {
        return auction("bid_auction");
    }

    public WishAuctionDetails getOverBidAuction() {
        return auction("over_bid_auction");
    }

    public WishAuctionDetails getWonAuction() {
        return auction("won_auction");
    }

    /**
     * Shared by the four sample getters; e.g. auction("won_auction") gives null whenever object
     * returns null for that key.
     */
    private WishAuctionDetails auction(String key) {
        return object(key) != null ? new WishAuctionDetails(object(key)) : null;
    }

    /**
     * Parcelable needs this CREATOR; it rebuilds through the Parcel constructor, which hands the
     * parcel to JsonModel.
     */
    public static final Creator<AuctionDetailsInfo> CREATOR = new Creator<AuctionDetailsInfo>() {
        @Override
        public AuctionDetailsInfo createFromParcel(Parcel in) {
            return new AuctionDetailsInfo(in);
        }

        @Override
        public AuctionDetailsInfo[] newArray(int size) {
            return new AuctionDetailsInfo[size];
        }
    };
}
