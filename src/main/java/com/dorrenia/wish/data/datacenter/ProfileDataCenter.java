/*
 * Holds the persisted server user object as a singleton, reads each profile field from it on
 * demand, and publishes a UserProfile snapshot through LiveData. Every apply posts a new snapshot
 * built from the getters below: the saved copy at construction, a server update and setCountryCode
 * all go through apply. A user with no id posts null, and the login checks all rest on that same
 * id.
 */
package com.dorrenia.wish.data.datacenter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorrenia.wish.authentication.UserProfile;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.model.ImageSource;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * The logged-in user's profile, as the server's "user" object gives it.
 */
public class ProfileDataCenter extends DataCenter {

    private static ProfileDataCenter instance;

    public static synchronized ProfileDataCenter getInstance() {
        if (instance == null) {
            instance = new ProfileDataCenter();
        }
        return instance;
    }

    private JSONObject user;
    /**
     * Has no initializer because apply first runs inside the base constructor; an initializer
     * would run afterwards and replace the LiveData that apply created.
     */
    private MutableLiveData<UserProfile> userProfile;

    @Override
    protected void apply(JSONObject json) {
        user = json;
        if (userProfile == null) {
            userProfile = new MutableLiveData<>();
        }
        // postValue delivers later on the main thread, so several quick applies may reach
        // observers only as the last snapshot. The final argument is true for temporary users.
        userProfile.postValue(getUserId() == null ? null : new UserProfile(getUserId(), getFbId(), string("google_id"),
                getEmail(), getCountryCode(), getName(), getFirstName(), getProfileImage(), getGender(),
                user.optBoolean("is_admin"), getBirthday(), string("identity_number"), string("pccc"),
                !isUserAccountActive()));
    }

    private String string(String key) {
        // Missing keys and JSON nulls both give null.
        return user.isNull(key) ? null : user.optString(key, null);
    }

    public boolean isDataInitialized() {
        return isLoaded();
    }

    public boolean isProfileLoaded() {
        return getUserId() != null;
    }

    public boolean isLoggedIn() {
        return getUserId() != null;
    }

    /**
     * A temporary user (made without credentials) has no active account.
     */
    public boolean isUserAccountActive() {
        return getUserId() != null && !user.optBoolean("is_temp_user");
    }

    public String getUserId() {
        return string("id");
    }

    public String getTempUserId() {
        return user.optBoolean("is_temp_user") ? getUserId() : null;
    }

    /**
     * The identity number the user saved in settings (CPF or PCCC form), or null.
     */
    public String getIdNumber() {
        return string("identity_number");
    }

    public String getFbId() {
        return string("fb_id");
    }

    public String getEmail() {
        return string("email");
    }

    public String getFirstName() {
        return string("first_name");
    }

    public String getLastName() {
        return string("last_name");
    }

    public String getName() {
        String name = string("name");
        if (name == null && getFirstName() != null) {
            // Falls back to first and last name: with no "name", "First" and "Last" give "First
            // Last". A first name alone is returned by itself, and a last name alone gives null.
            name = getLastName() != null ? getFirstName() + " " + getLastName() : getFirstName();
        }
        return name;
    }

    public String getGender() {
        return string("gender");
    }

    public String getCountryCode() {
        return string("country_code");
    }

    /**
     * Keeps the country the user picked in the saved profile (the rest of it unchanged).
     */
    public synchronized void setCountryCode(String countryCode) {
        JSONObject updated;
        try {
            // Copies through a string round trip, so the current user object stays untouched until
            // update applies, saves and broadcasts the new one.
            updated = user != null ? new JSONObject(user.toString()) : new JSONObject();
            updated.put("country_code", countryCode);
        } catch (org.json.JSONException e) {
            // If the put fails, nothing is saved or broadcast.
            return;
        }
        update(updated);
    }

    public String getCurrencyCode() {
        return string("currency_code");
    }

    public boolean isEmployee() {
        return user.optBoolean("is_employee");
    }

    public boolean isEmailBounced() {
        return user.optBoolean("email_bounced");
    }

    public Date getBirthday() {
        String birthday = string("birthday");
        try {
            // Uses Locale.US and the default lenient SimpleDateFormat, giving midnight in the
            // device time zone. "1990-02-30" rolls over to March 2, and unparseable text gives
            // null.
            return birthday == null ? null : new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(birthday);
        } catch (ParseException e) {
            return null;
        }
    }

    public ImageSource getProfileImage() {
        String url = string("profile_image_url");
        return url == null ? null : new ImageSource(url);
    }

    public ShippingAddress getShippingAddress() {
        // optJSONObject gives null when the key is missing or is not an object, and then there is
        // no address.
        JSONObject address = user.optJSONObject("shipping_address");
        return address != null ? new ShippingAddress(address) : null;
    }

    public ShippingAddress getSavedShippingAddress() {
        return getShippingAddress();
    }

    public LiveData<UserProfile> getUserProfileObservable() {
        return userProfile;
    }
}
