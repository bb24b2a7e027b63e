/*
 * Wraps a collection tile's JSON and hands out its image, texts, feed tag, link and layout
 * template. The title and urgency banner go through the private textSpec helper and are null when
 * absent, while the subtitle falls back to an empty spec.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;

import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

/**
 * A feed tile that opens a collection: its image, title, subtitle and urgency banner, laid out by its template.
 */
public class CollectionTileSpec extends JsonModel {

    public CollectionTileSpec(JSONObject json) {
        super(json);
    }

    protected CollectionTileSpec(Parcel in) {
        super(in);
    }

    /**
     * The tile's layout, from "template_type" (1 basic, 2 basic with a badge).
     */
    public enum TileTemplateType {
        BASIC_TILE,
        BASIC_TILE_V2
    }

    public String getImageUrl() {
        return string("image_url");
    }

    public TileTemplateType getTemplateType() {
        // Only 2 selects BASIC_TILE_V2. A missing key reads as 1, and any other number, such as 0
        // or 3, also gives BASIC_TILE.
        return json.optInt("template_type", 1) == 2 ? TileTemplateType.BASIC_TILE_V2 : TileTemplateType.BASIC_TILE;
    }

    public TextSpec getTitleSpec() {
        return textSpec("title_spec");
    }

    /**
     * Never null: a tile without a subtitle has an empty one.
     */
    public TextSpec getSubtitleSpec() {
        TextSpec spec = textSpec("subtitle_spec");
        return spec != null ? spec : new TextSpec(new JSONObject());
    }

    public String getFeedTag() {
        return string("feed_tag");
    }

    public String getDeeplink() {
        return string("deeplink");
    }

    public TextSpec getTileUrgencyBannerSpec() {
        return textSpec("tile_urgency_banner_spec");
    }

    /**
     * Builds a new TextSpec on every call; null when the key holds no object.
     */
    private TextSpec textSpec(String key) {
        JSONObject spec = object(key);
        return spec != null ? new TextSpec(spec) : null;
    }

    public static final Creator<CollectionTileSpec> CREATOR = new Creator<CollectionTileSpec>() {
        @Override
        public CollectionTileSpec createFromParcel(Parcel in) {
            return new CollectionTileSpec(in);
        }

        @Override
        public CollectionTileSpec[] newArray(int size) {
            return new CollectionTileSpec[size];
        }
    };
}
