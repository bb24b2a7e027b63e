/*
 * Wraps the JSON for one rating author and reads every field from that object when its getter is
 * called. The boolean flags go straight to optBoolean, so each is false when its key is absent.
 * setFollowing writes into the same JSON object, which is how a later isFollowing call sees the
 * change. getAuthorType turns the numeric author_type into the enum, and getProfileImage chooses
 * between two image keys. CREATOR rebuilds instances through the inherited Parcel constructor.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The author of a product rating.
 */
public class RatingAuthor extends JsonModel {

    public RatingAuthor(JSONObject json) {
        super(json);
    }

    protected RatingAuthor(Parcel in) {
        super(in);
    }

    public String getImageUrl() {
        return string("image_url");
    }

    public String getName() {
        return string("name");
    }

    public boolean isWishStar() {
        return json.optBoolean("wish_star");
    }

    public boolean isFollowing() {
        return json.optBoolean("following");
    }

    public void setFollowing(boolean following) {
        try {
            // Changes the backing JSON rather than a field, so isFollowing returns the new value
            // at once and any later reader of this object sees it too.
            json.put("following", following);
        } catch (JSONException ignored) {
            // a boolean value is always accepted
        }
    }

    /**
     * The store name a merchant author shows under, in UGC feeds and carousels.
     */
    public String getStoreName() {
        return string("store_name");
    }

    public String getUserId() {
        return string("user_id");
    }

    public boolean isCurrentUser() {
        return json.optBoolean("current_user");
    }

    public String getImageFallbackUrl() {
        return string("image_fallback_url");
    }

    /**
     * Who wrote: a registered user (whose profile can be opened) or a guest; by the server's
     * "author_type" number.
     */
    public enum AuthorType {
        Registered, Guest;

        static AuthorType fromValue(int value) {
            // Only 1 means Guest. A missing author_type reads as 0 through optInt and gives
            // Registered, and so does every other number, e.g. 2 gives Registered.
            return value == 1 ? Guest : Registered;
        }
    }

    public AuthorType getAuthorType() {
        return AuthorType.fromValue(json.optInt("author_type"));
    }

    /**
     * The picture to show for the author: the profile image, else the plain image url; null when
     * there is neither.
     */
    public ImageSource getProfileImage() {
        // profile_image_url wins over image_url. For example, with profile_image_url absent and
        // image_url set, the result is an ImageSource for image_url. Both reads of
        // getProfileImageUrl come from the same JSON, so they agree.
        String url = getProfileImageUrl() != null ? getProfileImageUrl() : getImageUrl();
        return url != null ? new ImageSource(url) : null;
    }

    public String getUsername() {
        return string("username");
    }

    public String getCountryCode() {
        return string("country_code");
    }

    public String getAvatarUrl() {
        return string("avatar_url");
    }

    public String getProfileImageUrl() {
        return string("profile_image_url");
    }

    public String getFirstName() {
        return string("first_name");
    }

    /**
     * Parcel unpacking goes through this CREATOR, which calls the protected Parcel constructor.
     */
    public static final Creator<RatingAuthor> CREATOR = new Creator<RatingAuthor>() {
        @Override
        public RatingAuthor createFromParcel(Parcel in) {
            return new RatingAuthor(in);
        }

        @Override
        public RatingAuthor[] newArray(int size) {
            return new RatingAuthor[size];
        }
    };
}
