/*
 * Reads a banner's text and display type from its JSON. getType maps the stored number onto
 * BannerType by scanning the constants for one with a matching value. Instances cross a Parcel
 * through super(in) and CREATOR.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

/**
 * A banner the server describes.
 */
public class BannerSpec extends JsonModel {

    public BannerSpec(JSONObject json) {
        super(json);
    }

    protected BannerSpec(Parcel in) {
        super(in);
    }

    /**
     * How a feed tile shows the banner: as a small badge or as a banner across the tile.
     */
    public enum BannerType {
        BADGE(1),
        BANNER(2);

        private final int value;

        BannerType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Null for a type this app does not know.
     */
    public BannerType getType() {
        // optInt gives 0 when the key is absent, and no constant has 0, so a missing type also
        // returns null, just like an unknown 3.
        int type = json.optInt("type");
        for (BannerType bannerType : BannerType.values()) {
            if (bannerType.getValue() == type) {
                return bannerType;
            }
        }
        return null;
    }

    public String getText() {
        return string("text");
    }

    public static final Creator<BannerSpec> CREATOR = new Creator<BannerSpec>() {
        @Override
        public BannerSpec createFromParcel(Parcel in) {
            return new BannerSpec(in);
        }

        @Override
        public BannerSpec[] newArray(int size) {
            return new BannerSpec[size];
        }
    };
}
