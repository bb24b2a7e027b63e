/*
 * Reads a badge's fields from its JSON on each call and turns names the server sends into app
 * resources. Sizes come in two forms: the raw numbers, and pixel values for a Context that scale
 * them by the screen density. Icon and colour names are looked up as drawable and color resources
 * in the package of com.dorrenia.home.R. That lookup goes through the application instance, not a
 * caller's Context.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

/**
 * A badge shown on a product or screen: its text, icon and colours.
 */
public class BadgeSpec extends JsonModel {

    public BadgeSpec(JSONObject json) {
        super(json);
    }

    protected BadgeSpec(Parcel in) {
        super(in);
    }

    public String getTitle() {
        return string("title");
    }

    public int getIconWidth() {
        // optInt gives 0 when the key is absent, so a badge sent without sizes reports 0 by 0.
        return json.optInt("icon_width");
    }

    public int getIconHeight() {
        return json.optInt("icon_height");
    }

    /**
     * The icon size in pixels of the given context's screen; the server sends it in dp.
     */
    public int getIconWidth(android.content.Context context) {
        // Rounds to the nearest pixel: 24 at density 2.75 is 66.0 and gives 66, and 10 at density
        // 1.5 gives 15.
        return Math.round(getIconWidth() * context.getResources().getDisplayMetrics().density);
    }

    public int getIconHeight(android.content.Context context) {
        return Math.round(getIconHeight() * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The app drawable the icon names, or 0 when the app has none of that name.
     */
    public int getIconRes() {
        String icon = getIcon();
        if (icon == null || icon.isEmpty()) {
            return 0;
        }
        android.content.Context context = com.dorrenia.wish.application.WishApplication.getInstance();
        // getIdentifier searches the drawables of the R class's package and yields 0 when no name
        // matches; the empty check above skips the lookup for a blank name.
        return context.getResources().getIdentifier(icon, "drawable", com.dorrenia.home.R.class.getPackage().getName());
    }

    /**
     * Where the badge ranks among a tile's badges; the higher ones are shown.
     */
    public int getPriority() {
        return json.optInt("priority");
    }

    public String getSubtitle() {
        return string("subtitle");
    }

    public String getTextColor() {
        return string("text_color");
    }

    public String getBackgroundColor() {
        return string("background_color");
    }

    public String getText() {
        return string("text");
    }

    public String getIcon() {
        return string("icon");
    }

    /**
     * The app colours the text and background colours name, or 0 when the app has none of that name.
     */
    public int getTextColorRes() {
        return colorRes(getTextColor());
    }

    public int getBackgroundColorRes() {
        return colorRes(getBackgroundColor());
    }

    /**
     * Shared by both colour getters; a null or empty name returns 0 without touching resources,
     * and otherwise the name is looked up among color resources of the R class's package.
     */
    private static int colorRes(String name) {
        if (name == null || name.isEmpty()) {
            return 0;
        }
        android.content.Context context = com.dorrenia.wish.application.WishApplication.getInstance();
        return context.getResources().getIdentifier(name, "color", com.dorrenia.home.R.class.getPackage().getName());
    }

    public int getBadgeType() {
        return json.optInt("badge_type");
    }

    public static final Creator<BadgeSpec> CREATOR = new Creator<BadgeSpec>() {
        @Override
        public BadgeSpec createFromParcel(Parcel in) {
            return new BadgeSpec(in);
        }

        @Override
        public BadgeSpec[] newArray(int size) {
            return new BadgeSpec[size];
        }
    };
}
