/*
 * Shared base for the login services. A subclass builds an ApiRequest, adds LoginContext fields
 * through addContext, then calls sendLogin. On success sendLogin reads the user id, the new-user
 * flag, the optional sign-up flow and the user info. It updates ProfileDataCenter and
 * AuthenticationDataCenter and saves the credential, and only then posts to the success listener.
 * SignupFlowContext keeps the flow as raw JSON, so it can cross a Parcel and be rebuilt with its
 * pages.
 */
package com.dorrenia.wish.api.service.commerce;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.authentication.LoginCredential;
import com.dorrenia.wish.authentication.LoginCredentialStore;
import com.dorrenia.wish.data.datacenter.AuthenticationDataCenter;
import com.dorrenia.wish.data.datacenter.ProfileDataCenter;
import com.dorrenia.wish.data.model.PopupInfo;

import java.util.Map;

import org.json.JSONObject;

/**
 * The login and sign-up calls. A successful answer opens a session (the server sets its cookie),
 * names the user ("user", "new_user", "user_info") and is recorded in AuthenticationDataCenter and
 * ProfileDataCenter before the listener hears of it.
 */
public abstract class LoginRequest extends SingleRequestService {

    public interface LoginSuccessListener {
        void onSuccess(String userId, boolean isNewUser, SignupFlowContext signupFlowContext);
    }

    public interface LoginFailureListener {
        void onFailure(String errorMessage, int errorCode, String email);
    }

    /**
     * What a login or sign-up is made with.
     */
    public static class LoginContext {
        /**
         * addContext sends only the names, temporaryUser, the temp-user id with its sign-up source
         * fields, and sessionRefresh. LoginService reads email and googleId itself.
         */
        public String email;
        public String password;
        public String emailCredential;
        public String fbId;
        public String googleId;
        public String googleCredential;
        public String firstName;
        public String lastName;
        public boolean sessionRefresh;
        public boolean isRelogin;
        /** A guest's login (skipped sign-up), read and set as isTempLogin too. */
        public boolean temporaryUser;
        public boolean fromSkip;
        public boolean createNewUser;
        public String tempUserId;
        /**
         * Sent only together with a non-null tempUserId; without one it is ignored.
         */
        public int tempUserSignupSource;
        public Map<String, String> tempUserSignupSourceExtraInfo;

        public boolean isSessionRefresh() {
            return sessionRefresh;
        }

        public boolean isTempLogin() {
            return temporaryUser;
        }

        public void setTempLogin(boolean tempLogin) {
            temporaryUser = tempLogin;
        }
    }

    public static class RequestLoginContext extends LoginContext {
    }

    /**
     * The server's description of the sign-up flow that follows a new account, handed on to the
     * sign-up screens.
     */
    public static class SignupFlowContext implements Parcelable {
        /**
         * The raw JSON is kept because it is the only thing written to a Parcel; contentPages is
         * rebuilt from it on the receiving side.
         */
        public final String json;
        /**
         * The pages of the flow ("content_pages"), in step order.
         */
        public final java.util.ArrayList<com.dorrenia.wish.model.ContentPage> contentPages = new java.util.ArrayList<>();

        public SignupFlowContext(String json) {
            this.json = json;
            org.json.JSONArray pages = null;
            try {
                // A null string, one that is not a JSON object, or one without content_pages all
                // leave pages null and contentPages empty rather than failing.
                pages = json != null ? new JSONObject(json).optJSONArray("content_pages") : null;
            } catch (org.json.JSONException e) {
                // not an object: no pages
            }
            // Entries that are not objects are skipped, so contentPages can be shorter than the
            // array. For example, [{…}, 5, {…}] yields two pages.
            for (int i = 0; pages != null && i < pages.length(); i++) {
                JSONObject page = pages.optJSONObject(i);
                if (page != null) {
                    contentPages.add(new com.dorrenia.wish.model.ContentPage(page));
                }
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only json is written, and createFromParcel parses it again, so both sides end up
            // with the same pages.
            dest.writeString(json);
        }

        public static final Creator<SignupFlowContext> CREATOR = new Creator<SignupFlowContext>() {
            @Override
            public SignupFlowContext createFromParcel(Parcel source) {
                return new SignupFlowContext(source.readString());
            }

            @Override
            public SignupFlowContext[] newArray(int size) {
                return new SignupFlowContext[size];
            }
        };
    }

    /**
     * Something the server asks the app to do after a login.
     */
    public static class PostLoginAction {
        public enum Type {
            AttributionAction
        }

        public Type type;
        public PopupInfo popupInfo;
    }

    /**
     * A null context adds nothing. first_name and last_name are always passed to addParameter,
     * null or not. The boolean flags are added only when they are true, so a false flag and an
     * absent one look the same to the server.
     */
    protected void addContext(ApiRequest request, LoginContext context) {
        if (context == null) {
            return;
        }
        request.addParameter("first_name", context.firstName);
        request.addParameter("last_name", context.lastName);
        if (context.temporaryUser) {
            request.addParameter("temp_user", true);
        }
        if (context.tempUserId != null) {
            request.addParameter("temp_user_id", context.tempUserId);
            request.addParameter("temp_user_signup_source", context.tempUserSignupSource);
            if (context.tempUserSignupSourceExtraInfo != null) {
                // The extra-info map is sent as a single JSON string; for example, a map of source
                // to ad becomes {"source":"ad"}.
                request.addParameter("temp_user_signup_source_extra_info", new JSONObject(context.tempUserSignupSourceExtraInfo).toString());
            }
        }
        if (context.sessionRefresh) {
            request.addParameter("session_refresh", true);
        }
    }

    /**
     * Sends a login call; the bundle names the id the login is made with ("Email", "FbId" or
     * "GoogleId") for AuthenticationDataCenter, and the credential is saved for later silent
     * logins once the server accepts it.
     */
    protected void sendLogin(ApiRequest request, final Bundle loginBundle, final LoginCredential credential,
                             final LoginSuccessListener successListener, final ResponseListener errorListener) {
        executeRequest(request, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                JSONObject data = response.getData();
                // userId is null when "user" is missing, and new_user defaults to false.
                final String userId = data.optString("user", null);
                final boolean newUser = data.optBoolean("new_user");
                JSONObject flow = data.optJSONObject("signup_flow_context");
                // The flow object is turned back into a string because that is the form the
                // SignupFlowContext constructor and its Parcel use.
                final SignupFlowContext signupFlowContext = flow == null ? null : new SignupFlowContext(flow.toString());
                JSONObject userInfo = data.optJSONObject("user_info");
                if (userInfo != null) {
                    ProfileDataCenter.getInstance().update(userInfo);
                }
                // These updates run on the response thread before post. By the time
                // successListener runs, the profile, the login state and the saved credential are
                // already in place.
                AuthenticationDataCenter.getInstance().setLoggedIn(userId, loginBundle);
                if (credential != null) {
                    LoginCredentialStore.saveCredential(credential);
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        successListener.onSuccess(userId, newUser, signupFlowContext);
                    }
                });
            }

            @Override
            public void onError(final ApiResponse response, final String error) {
                // errorListener is another ResponseListener of which only onError is used, and it
                // runs through post just like the success path. Nothing is stored when the login
                // fails.
                post(new Runnable() {
                    @Override
                    public void run() {
                        errorListener.onError(response, error);
                    }
                });
            }
        });
    }
}
