/*
 * Holds the startup data the server returns: an install flag, a string-to-string experiments map,
 * a European-country flag, user info, a countdown coupon, slideshow products and a signup
 * localization spec. parseJson fills the fields from JSON, and any parse failure is rethrown
 * unchanged through sneakyThrow. writeToParcel and the Parcel constructor carry the same fields in
 * one fixed order, so changing either one means changing the other. PARSER lets list-parsing
 * helpers build instances from JSON items.
 */
package com.dorrenia.wish.api.model.ratings;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrenia.wish.api.model.BaseModel;
import com.dorrenia.wish.model.CouponInfo;
import com.dorrenia.wish.model.LoginHeaderData;
import com.dorrenia.wish.model.SignupLocalizationSpec;
import com.dorrenia.wish.api.model.UserInfo;
import com.dorrenia.wish.util.ApiResponseParser;
import com.dorrenia.wish.util2.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class InitialDataResponse extends BaseModel {

    /**
     * Item parser that wraps each JSON object in a new InitialDataResponse, for use wherever
     * JsonUtils parses items by callback.
     */
    public static final JsonUtils.JsonItemParser<InitialDataResponse, JSONObject> PARSER =
            new JsonUtils.JsonItemParser<InitialDataResponse, JSONObject>() {
                @Override
                public InitialDataResponse parse(JSONObject wrapper) {
                    return new InitialDataResponse(wrapper);
                }
            };

    private boolean alreadyHasApp;
    private Map<String, String> experiments;
    private boolean isEuropeanCountry;
    private UserInfo userInfo;
    private CouponInfo countdownCoupon;
    private ArrayList<LoginHeaderData> slideshowProducts;
    private SignupLocalizationSpec signupLocalizationSpec;

    /**
     * The JSON is handed to BaseModel; the fields themselves are set in parseJson.
     */
    public InitialDataResponse(JSONObject data) {
        super(data);
    }

    @Override
    protected void parseJson(JSONObject data) {
        try {
            // optBoolean falls back to false when the key is missing or cannot be read as a
            // boolean.
            alreadyHasApp = data.optBoolean("already_has_app", false);
            JSONObject experimentData = data.optJSONObject("experiments");
            // The map is created even when "experiments" is absent, so getExperiments gives an
            // empty map and writeToParcel can call size() on it.
            experiments = new HashMap<>();
            isEuropeanCountry = data.optBoolean("is_european_country", false);
            if (experimentData != null) {
                Iterator<String> keys = experimentData.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Keys come from experimentData itself, so getString never meets a missing key
                    // here.
                    experiments.put(key, experimentData.getString(key));
                }
            }
            // userInfo, countdownCoupon and signupLocalizationSpec stay null when their keys are
            // absent; readers and the parcel code must allow for that.
            if (JsonUtils.hasKey(data, "user_info")) {
                userInfo = new UserInfo(data.optJSONObject("user_info"));
            }
            if (JsonUtils.hasKey(data, "countdown_coupon")) {
                countdownCoupon = new CouponInfo(data.optJSONObject("countdown_coupon"));
            }
            // Each element of "slideshow_products" is turned into a LoginHeaderData by the inline
            // parser.
            slideshowProducts = JsonUtils.parseList(data, "slideshow_products", new JsonUtils.JsonItemParser<LoginHeaderData, JSONObject>() {
                @Override
                public LoginHeaderData parse(JSONObject wrapper) {
                    return new LoginHeaderData(wrapper);
                }
            });
            if (JsonUtils.hasKey(data, "signup_localization_spec")) {
                signupLocalizationSpec = ApiResponseParser.parseSignupLocalizationSpec(data.optJSONObject("signup_localization_spec"));
            }
        } catch (Throwable thrown) {
            // Anything thrown during parsing, including checked JSON errors, propagates to the
            // caller as it is.
            throw sneakyThrow(thrown);
        }
    }

    public boolean alreadyHasApp() {
        return alreadyHasApp;
    }

    public Map<String, String> getExperiments() {
        return experiments;
    }

    public CouponInfo getCountdownCoupon() {
        return countdownCoupon;
    }

    public SignupLocalizationSpec getSignupLocalizationSpec() {
        return signupLocalizationSpec;
    }

    public ArrayList<LoginHeaderData> getSlideshowProducts() {
        return slideshowProducts;
    }

    public boolean isEuropeanCountry() {
        return isEuropeanCountry;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Wire order is experiment count, then key/value pairs, then isEuropeanCountry, signup
        // localization spec, alreadyHasApp, user info, coupon and slideshow products. The Parcel
        // constructor must read the same sequence.
        dest.writeInt(this.experiments.size());
        for (Map.Entry<String, String> entry : this.experiments.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
        dest.writeByte(this.isEuropeanCountry ? (byte) 1 : (byte) 0);
        // writeParcelable also accepts null, and readParcelable then gives null back, so the
        // optional objects survive the round trip.
        dest.writeParcelable(this.signupLocalizationSpec, flags);
        dest.writeByte(this.alreadyHasApp ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.userInfo, flags);
        dest.writeParcelable(this.countdownCoupon, flags);
        // writeTypedList also encodes a null list, and createTypedArrayList then returns null.
        dest.writeTypedList(this.slideshowProducts);
    }

    public static final Parcelable.Creator<InitialDataResponse> CREATOR = new Parcelable.Creator<InitialDataResponse>() {
        @Override
        public InitialDataResponse createFromParcel(Parcel source) {
            return new InitialDataResponse(source);
        }

        @Override
        public InitialDataResponse[] newArray(int size) {
            return new InitialDataResponse[size];
        }
    };

    protected InitialDataResponse(Parcel in) {
        // The count comes first so the map can be presized and the loop knows how many key/value
        // pairs to read.
        int experimentsSize = in.readInt();
        this.experiments = new HashMap<>(experimentsSize);
        for (int i = 0; i < experimentsSize; i++) {
            String key = in.readString();
            String value = in.readString();
            this.experiments.put(key, value);
        }
        // Any nonzero byte counts as true, matching the 1 or 0 that writeToParcel stores.
        this.isEuropeanCountry = in.readByte() != 0;
        // The class loader of each expected type is passed so the Parcel can find that
        // Parcelable's creator.
        this.signupLocalizationSpec = in.readParcelable(SignupLocalizationSpec.class.getClassLoader());
        this.alreadyHasApp = in.readByte() != 0;
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.countdownCoupon = in.readParcelable(CouponInfo.class.getClassLoader());
        this.slideshowProducts = in.createTypedArrayList(LoginHeaderData.CREATOR);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
