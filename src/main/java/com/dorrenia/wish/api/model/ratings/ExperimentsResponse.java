/*
 * Wraps the pre-login experiment assignments as a JsonModel.
 */
package com.dorrenia.wish.api.model.ratings;

import android.os.Parcel;

import com.dorrenia.wish.data.model.JsonModel;
import com.dorrenia.wish.util2.JsonUtils;

import org.json.JSONObject;

/**
 * The experiment buckets the server assigns before anyone logs in: experiment name to bucket.
 */
public class ExperimentsResponse extends JsonModel {

    /**
     * A parser for JsonUtils that builds one of these from each JSON object.
     */
    public static final JsonUtils.JsonItemParser<ExperimentsResponse, JSONObject> PARSER = ExperimentsResponse::new;

    public ExperimentsResponse(JSONObject json) {
        super(json);
    }

    protected ExperimentsResponse(Parcel in) {
        super(in);
    }

    public static final Creator<ExperimentsResponse> CREATOR = new Creator<ExperimentsResponse>() {
        @Override
        public ExperimentsResponse createFromParcel(Parcel in) {
            return new ExperimentsResponse(in);
        }

        @Override
        public ExperimentsResponse[] newArray(int size) {
            return new ExperimentsResponse[size];
        }
    };
}
