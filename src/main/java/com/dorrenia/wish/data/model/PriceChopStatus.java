/*
 * Wraps a price chop's status answer. getSteps hands the steps array to
 * JsonListParsingKt.parseList, which builds one PriceChopStep per entry. getTextSpec builds a
 * TextSpec from text_spec, or returns null when object finds none. Both build new objects on every
 * call, so the caller should keep the result if it needs one instance.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import com.dorrenia.wish.model.TextSpec;
import com.dorrenia.wish.util.JsonListParsingKt;

import org.json.JSONObject;

import java.util.List;

/**
 * How far a price chop has gone: its steps, in order, and the line shown under the bar.
 */
public class PriceChopStatus extends JsonModel {

    public PriceChopStatus(JSONObject json) {
        super(json);
    }

    protected PriceChopStatus(Parcel in) {
        super(in);
    }

    public List<PriceChopStep> getSteps() {
        return JsonListParsingKt.parseList(json, "steps", PriceChopStep::new);
    }

    public TextSpec getTextSpec() {
        JSONObject spec = object("text_spec");
        return spec != null ? new TextSpec(spec) : null;
    }

    public static final Creator<PriceChopStatus> CREATOR = new Creator<PriceChopStatus>() {
        @Override
        public PriceChopStatus createFromParcel(Parcel in) {
            return new PriceChopStatus(in);
        }

        @Override
        public PriceChopStatus[] newArray(int size) {
            return new PriceChopStatus[size];
        }
    };
}
