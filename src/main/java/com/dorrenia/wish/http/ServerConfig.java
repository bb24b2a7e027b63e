/*
 * Resolves the API host anew on each call, so a system property set at any time takes effect on
 * the next call. getHost, isSandbox and generateUrl all derive from getServerHost.
 */
package com.dorrenia.wish.http;

import android.net.Uri;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;

/**
 * The API host. It is the string resource server_host unless the system property
 * "dorrenia.server.host" (host[:port]) names another, as runs and tests do to reach the stand-in
 * shop server on this machine.
 */
public class ServerConfig {

    public static final String HOST_PROPERTY = "dorrenia.server.host";

    private static final ServerConfig instance = new ServerConfig();

    public static ServerConfig getInstance() {
        return instance;
    }

    /**
     * host[:port], as it goes into https://host/api/path.
     */
    public String getServerHost() {
        String host = System.getProperty(HOST_PROPERTY);
        return host != null ? host : WishApplication.getInstance().getString(R.string.server_host);
    }

    /**
     * The host name alone, as okhttp's HttpUrl.host() gives it.
     */
    public String getHost() {
        // Prefixing a scheme lets Uri separate any port, e.g. "host:8080" gives "host".
        return Uri.parse("https://" + getServerHost()).getHost();
    }

    public boolean isSandbox() {
        // True whenever the property names anything other than the resource value; a property
        // equal to the resource counts as not sandbox.
        return !getServerHost().equals(WishApplication.getInstance().getString(R.string.server_host));
    }

    /**
     * Makes a link relative to the server absolute; absolute links stay as they are.
     */
    public String generateUrl(String link) {
        if (link == null || Uri.parse(link).getScheme() != null) {
            return link;
        }
        return "https://" + getServerHost() + (link.startsWith("/") ? "" : "/") + link;
    }
}
