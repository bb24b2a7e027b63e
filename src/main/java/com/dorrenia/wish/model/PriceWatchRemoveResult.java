/*
 * Keeps the server's answer to a price-watch removal as raw JSON with no getters of its own, and
 * lets it travel in a Parcel through CREATOR.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;

import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

/**
 * The answer to removing a price watch.
 */
public class PriceWatchRemoveResult extends JsonModel {

    public PriceWatchRemoveResult(JSONObject json) {
        super(json);
    }

    protected PriceWatchRemoveResult(Parcel in) {
        super(in);
    }

    /**
     * Rebuilds the result through the protected Parcel constructor.
     */
    public static final Creator<PriceWatchRemoveResult> CREATOR = new Creator<PriceWatchRemoveResult>() {
        @Override
        public PriceWatchRemoveResult createFromParcel(Parcel in) {
            return new PriceWatchRemoveResult(in);
        }

        @Override
        public PriceWatchRemoveResult[] newArray(int size) {
            return new PriceWatchRemoveResult[size];
        }
    };
}
