/*
 * Keeps the indexing JSON and turns it into AppIndexingMetadata only when asked.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * How a page is put in the device's app index (its title, link and description), as the server
 * sends it with the page.
 */
public class IndexingParams extends JsonModel {

    public IndexingParams(JSONObject json) {
        super(json);
    }

    protected IndexingParams(Parcel in) {
        super(in);
    }

    /**
     * Builds a new AppIndexingMetadata from the whole JSON object on every call; nothing is
     * cached.
     */
    public AppIndexingMetadata getMetadata() {
        return new AppIndexingMetadata(json);
    }

    /**
     * Rebuilds from the JSON text in the Parcel.
     */
    public static final Creator<IndexingParams> CREATOR = new Creator<IndexingParams>() {
        @Override
        public IndexingParams createFromParcel(Parcel in) {
            return new IndexingParams(in);
        }

        @Override
        public IndexingParams[] newArray(int size) {
            return new IndexingParams[size];
        }
    };
}
