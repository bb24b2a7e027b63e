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
            json.put("following", following);
        } catch (JSONException ignored) {
            // a boolean value is always accepted
        }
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

    public int getAuthorType() {
        return json.optInt("author_type");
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
