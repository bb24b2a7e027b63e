package com.dorrenia.wish.model;

import android.os.Parcel;
import com.dorrenia.wish.data.model.JsonModel;
import com.dorrenia.wish.util2.DateUtil;

import java.util.Date;

import org.json.JSONObject;

/**
 * A countdown the server describes: when it ends and how it looks.
 */
public class CountdownTimerSpec extends JsonModel {

    public CountdownTimerSpec(JSONObject json) {
        super(json);
    }

    protected CountdownTimerSpec(Parcel in) {
        super(in);
    }

    public boolean isCountdown() {
        return json.optBoolean("countdown");
    }

    public String getPrefixText() {
        return string("prefix_text");
    }

    /**
     * When the countdown ends, or null when the server sent no readable date.
     */
    public Date getDestTime() {
        return DateUtil.parseDate(string("dest_time"));
    }

    public static final Creator<CountdownTimerSpec> CREATOR = new Creator<CountdownTimerSpec>() {
        @Override
        public CountdownTimerSpec createFromParcel(Parcel in) {
            return new CountdownTimerSpec(in);
        }

        @Override
        public CountdownTimerSpec[] newArray(int size) {
            return new CountdownTimerSpec[size];
        }
    };
}
