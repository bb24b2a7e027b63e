package com.dorrenia.wish.model;

import android.content.Context;
import android.os.Parcel;
import com.dorrenia.wish.data.model.JsonModel;
import com.dorrenia.wish.ui.timer.TimerTextView;
import com.dorrenia.wish.util.ViewUtils;
import com.dorrenia.wish.util.ApiResponseParser;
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

    /**
     * A timer view counting down to the spec's end.
     */
    public static TimerTextView createTimerView(Context context, CountdownTimerSpec spec) {
        TimerTextView timerView = new TimerTextView(context);
        ViewUtils.bindTimer(timerView, spec);
        return timerView;
    }

    /**
     * The spec's text and style, for a spec shown as static text rather than a countdown.
     */
    public TextSpec toTextSpec() {
        return new TextSpec(json);
    }

    /** The spec as the server sent it, which CountdownTimerSpec(JSONObject) reads back. */
    public JSONObject toJson() {
        return json;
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

    /** The end of the countdown as the cart rows name it (the same as getDestTime). */
    public Date getExpiryDate() {
        return getDestTime();
    }

    public Date getExpiry() {
        return getDestTime();
    }

    /** True once the end has passed, or when the server sent no end. */
    public boolean isExpired() {
        Date end = getDestTime();
        return end == null || !end.after(new Date());
    }

    /** The background gradient of the timer, or null for the plain background. */
    public WishGradientSpec getGradientSpec() {
        JSONObject gradient = object("gradient_spec");
        return gradient != null ? ApiResponseParser.parseGradient(gradient) : null;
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
