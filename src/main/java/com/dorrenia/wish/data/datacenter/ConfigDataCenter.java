package com.dorrenia.wish.data.datacenter;

import org.json.JSONObject;

/**
 * The per-user configuration from user-status calls.
 */
public class ConfigDataCenter extends DataCenter {

    private static ConfigDataCenter instance;

    public static synchronized ConfigDataCenter getInstance() {
        if (instance == null) {
            instance = new ConfigDataCenter();
        }
        return instance;
    }

    private JSONObject config;

    @Override
    protected void apply(JSONObject json) {
        config = json;
    }

    public boolean hasConfig() {
        return config.length() > 0;
    }

    public boolean isLoggedIn() {
        return AuthenticationDataCenter.getInstance().isLoggedIn();
    }

    public boolean shouldUseAuthenticationV2() {
        return config.optBoolean("use_authentication_v2");
    }
}
