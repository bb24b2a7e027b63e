/*
 * Wraps one step object, as PriceChopStatus.getSteps builds it from the status answer. The name
 * and image URL are read on each call through the inherited string helper. getTextSpec builds a
 * new TextSpec from text_spec, or returns null when there is no such object. CREATOR rebuilds a
 * step from a parcel through JsonModel.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import com.dorrenia.wish.model.TextSpec;

import org.json.JSONObject;

/**
 * One step of a price chop: the friend who chopped (name and picture; both null for a step still open) and the text under it.
 */
public class PriceChopStep extends JsonModel {

    public PriceChopStep(JSONObject json) {
        super(json);
    }

    protected PriceChopStep(Parcel in) {
        super(in);
    }

    public String getName() {
        return string("name");
    }

    public String getImageUrl() {
        return string("image_url");
    }

    public TextSpec getTextSpec() {
        JSONObject spec = object("text_spec");
        return spec != null ? new TextSpec(spec) : null;
    }

    public static final Creator<PriceChopStep> CREATOR = new Creator<PriceChopStep>() {
        @Override
        public PriceChopStep createFromParcel(Parcel in) {
            return new PriceChopStep(in);
        }

        @Override
        public PriceChopStep[] newArray(int size) {
            return new PriceChopStep[size];
        }
    };
}
