/*
 * Base of server-described modules. Building from JSON runs two hooks in turn, parseJson then
 * parseFromJson; both are empty here, so a subclass fills its fields by overriding one or both.
 * createComponent forwards to createView, so a subclass may override only the latter.
 * getTrackingData supplies the event parameters. Subclasses write their own parcel, since this
 * class gives only describeContents.
 */
package com.dorrenia.wish.model;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;

import com.dorrenia.wish.activity.browse.TabSelector;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.feed.BaseFeedTileView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A feed module or promotion that the server sends as JSON. The constructor hands the JSON to
 * parseJson and parseFromJson, which subclasses override to read their own fields; the view
 * methods build what the module shows, in the feed or in a splash dialog.
 */
public abstract class BaseModuleSpec implements Parcelable {

    /**
     * Told when a module's banner has finished its animation, so the feed can lay out again.
     */
    public interface LayoutOptions {
        void onAnimationFinished();
    }

    /**
     * How a deal shows its action: not at all, as a button, or as a link.
     */
    public enum DisplayType implements com.dorrenia.wish.util2.EnumUtils.IntValued {
        /**
         * UNKNOWN is also what fromValue returns for any number without a constant, for example 5.
         */
        UNKNOWN(0),
        BUTTON(1),
        LINK(2);

        private final int value;

        DisplayType(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }

        public static DisplayType fromValue(int value) {
            for (DisplayType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Runs neither hook, for subclasses that fill their fields another way.
     */
    protected BaseModuleSpec() {
    }

    public BaseModuleSpec(JSONObject jsonObject) {
        // Both hooks run inside this constructor, before any subclass constructor body or field
        // initializer. A subclass field with an initializer is set again after they return, which
        // wipes whatever the hooks stored in it.
        parseJson(jsonObject);
        parseFromJson(jsonObject);
    }

    public void parseJson(JSONObject jsonObject) {
    }

    public void parseFromJson(JSONObject jsonObject) {
    }

    /**
     * The module's tile in a feed; by default the same as createView.
     */
    public BaseFeedTileView createComponent(Context context, TabSelector tabSelector,
                                            EventTracker.EventName impressionEvent,
                                            EventTracker.EventName clickEvent, int position,
                                            LayoutOptions layoutOptions, boolean showDivider) {
        return createView(context, tabSelector, impressionEvent, clickEvent, position, layoutOptions, showDivider);
    }

    public BaseFeedTileView createView(Context context, TabSelector tabSelector,
                                       EventTracker.EventName impressionEvent,
                                       EventTracker.EventName clickEvent, int position,
                                       LayoutOptions layoutOptions, boolean showDivider) {
        // Returns null unless a subclass overrides it, so a module that overrides neither view
        // method gives the feed no tile.
        return null;
    }

    /**
     * The parameters logged with the module's impression and click events; none by default.
     */
    public Map<String, String> getTrackingData() {
        // A new empty map on each call, so changes a caller makes to it are not kept.
        return new HashMap<>();
    }

    /**
     * The module's content in a splash dialog; null when it has none.
     */
    public View createView(BaseDialogFragment<?> fragment) {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
