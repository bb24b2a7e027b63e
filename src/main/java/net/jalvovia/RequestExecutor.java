/*
 * Performs one HTTP request described by a JSON message and returns the response as JSON. execute
 * reads url, headers, type and an optional body from msg's data object. When a CookieSession is
 * set, it adds the stored cookies for the URL as a Cookie header. It then runs the call on a
 * per-call copy of the shared client with HeadersInterceptor and RedirectInterceptor. Set-Cookie
 * headers are parsed into the session's store and persisted. The result holds the headers, the
 * session's visible cookies, the status line and the body text.
 */
package net.jalvovia;

import java.io.IOException;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import storage.secure.CookieSession;

public class RequestExecutor {
    public final OkHttpClient client;
    /**
     * Optional and set from outside; when null, execute neither sends nor stores cookies and never
     * builds a URI, so URISyntaxException cannot arise.
     */
    public CookieSession cookieSession;

    public RequestExecutor(final OkHttpClient client) {
        this.client = client;
    }

    public JSONObject execute(final JSONObject msg) throws URISyntaxException, JSONException, IOException {
        // The copy shares the base client's settings while letting this call add interceptors and
        // turn redirects off without touching client itself.
        final OkHttpClient.Builder clientBuilder = this.client.newBuilder();
        final JSONObject data = msg.getJSONObject("data");
        final String url = data.getString("url");
        // This is msg's own nested object, so the Cookie entry put below also shows up in the
        // caller's msg.
        final JSONObject headerJSON = data.getJSONObject("headers");
        if (this.cookieSession != null) {
            final URI cookieURI = new URI(url);
            final StringBuilder cookieString = new StringBuilder();
            final List<HttpCookie> cookies = this.cookieSession.cookieManager.getCookieStore().get(cookieURI);
            // Joins the stored cookies with "; "; with no stored cookies the Cookie header is
            // still added, with an empty value.
            for (int i = 0; i < cookies.size(); i++) {
                final HttpCookie cookie = cookies.get(i);
                if (i != 0) {
                    cookieString.append("; ");
                }
                cookieString.append(cookie.toString());
            }
            headerJSON.put("Cookie", cookieString.toString());
        }
        clientBuilder.addNetworkInterceptor(new RedirectInterceptor());
        // names() is null for an empty headers object, and HeadersInterceptor needs at least one
        // name.
        if (headerJSON.names() != null) {
            clientBuilder.addInterceptor(new HeadersInterceptor(headerJSON));
        }
        final Request request;
        final String type = data.getString("type");
        switch (type) {
            case "PUT":
                // With a null media type the body supplies no Content-Type, so any must come from
                // headers; optString yields an empty body when body is absent.
                request = new Request.Builder().url(url).put(RequestBody.create(null, data.optString("body"))).build();
                break;
            case "POST":
                request = new Request.Builder().url(url).post(RequestBody.create(null, data.optString("body"))).build();
                break;
            case "GET":
                request = new Request.Builder().url(url).get().build();
                break;
            default:
                // Only PUT, POST and GET, matched case-sensitively, are accepted.
                throw new IllegalArgumentException("Unknown request type: " + type);
        }
        clientBuilder.followRedirects(false).followSslRedirects(false);
        final Call call = clientBuilder.build().newCall(request);
        final Response response = call.execute();
        // Save any new cookies
        if (response.header("Set-Cookie") != null && this.cookieSession != null) {
            final List<String> setCookies = response.headers("Set-Cookie");
            final URI cookieURI = new URI(url);
            if (setCookies != null) {
                final List<HttpCookie> parsedCookies = new ArrayList<>();
                for (int i = 0; i < setCookies.size(); i++) {
                    final String setCookie = setCookies.get(i);
                    // Keep the expires attribute and the httponly flag in the cookie's comment
                    String comment = "";
                    if (setCookie != null) {
                        // Example: "a=1; Expires=X; HttpOnly" gives the comment "
                        // Expires=X;httponly", keeping the part's leading space and case. A cookie
                        // with neither attribute gets an empty comment, which is not null, so it
                        // is still reported further down.
                        for (final String part : setCookie.split(";")) {
                            if (part.toLowerCase(Locale.ROOT).contains("expires=")) {
                                comment = part;
                                break;
                            }
                        }
                    }
                    if (setCookie.toLowerCase(Locale.ROOT).contains("httponly")) {
                        comment = comment + ";httponly";
                    }
                    // Only the first cookie that HttpCookie.parse returns is kept; a header it
                    // cannot parse throws IllegalArgumentException out of execute after the
                    // request has already run.
                    final HttpCookie cookie = HttpCookie.parse(setCookie).get(0);
                    cookie.setComment(comment);
                    parsedCookies.add(cookie);
                }
                for (final HttpCookie cookie : parsedCookies) {
                    this.cookieSession.cookieManager.getCookieStore().add(cookieURI, cookie);
                }
                new StringBuilder("Success attempting to save :  ").append(parsedCookies.size()).append(" cookies").toString();
                // Persists the whole store once, after every cookie from this response has been
                // added.
                this.cookieSession.storageManager.save();
            }
        }
        final JSONObject headers = new JSONObject();
        final Map<String, List<String>> headersMap = response.headers().toMultimap();
        // Only the first value of each header name is kept, so repeated values are dropped here.
        for (final String name : headersMap.keySet()) {
            if (name == null || name.equals("null")) {
                continue;
            }
            headers.put(name, headersMap.get(name).get(0));
        }
        // Add cookies to be set
        if (this.cookieSession != null) {
            final URI cookieURI = new URI(url);
            new StringBuilder("attempting to get set-cookie json for ").append(cookieURI.toString()).toString();
            // Read after the new cookies were added, so the list includes cookies this very
            // response set.
            final List<HttpCookie> mCookies = this.cookieSession.cookieManager.getCookieStore().get(cookieURI);
            final JSONArray cookies = new JSONArray();
            // HttpOnly cookies are left out of this list but are still sent in the Cookie header
            // of later requests, which reads every stored cookie.
            for (int i = 0; i < mCookies.size(); i++) {
                final HttpCookie cookie = mCookies.get(i);
                // Skip cookies without a comment and httponly cookies.
                if (cookie.getComment() == null || cookie.getComment().toLowerCase(Locale.ROOT).contains("httponly")) {
                    continue;
                }
                // Append the cookie attributes
                final StringBuilder contentBuilder = new StringBuilder();
                // Add the cookie values
                contentBuilder.append(cookie.toString());
                // Add the domain
                contentBuilder.append("; Domain=").append(cookie.getDomain());
                // Add the path
                contentBuilder.append("; Path=").append(cookie.getPath());
                // Add max age
                contentBuilder.append("; Max-Age=").append(cookie.getMaxAge());
                // Add version
                contentBuilder.append("; Version=").append(cookie.getVersion());
                // Add comment
                contentBuilder.append("; Comment=");
                if (cookie.getComment() != null) {
                    // The stored comment follows as its own attribute, so a comment " Expires=X"
                    // yields "; Comment=;  Expires=X".
                    contentBuilder.append("; ").append(cookie.getComment());
                }
                // Add secure status
                if (cookie.getSecure()) {
                    contentBuilder.append("; secure");
                }
                cookies.put(contentBuilder.toString());
            }
            headers.put("Set-Cookie", cookies);
        }
        // Insert response values into json object
        final JSONObject responseJSON = new JSONObject();
        responseJSON.put("headers", headers);
        // For a rewritten redirect this reads "200 OK".
        responseJSON.put("status", response.code() + " " + response.message());
        // string() reads the whole body into memory and can be done only once per response.
        responseJSON.put("body", response.body().string());
        // Make sure to close the connection
        response.close();
        return responseJSON;
    }
}
