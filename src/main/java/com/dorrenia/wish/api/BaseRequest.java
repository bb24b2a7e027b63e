/*
 * Collects name/value pairs for one request and turns them into an OkHttp form POST. The many add
 * and put methods all end in addParameter, which flattens collections and arrays and drops null
 * values. toHttpRequest appends the client fields after the request's own fields.
 */
package com.dorrenia.wish.api;

import com.dorrenia.wish.application.WishApplication;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * A form-encoded POST to one URL. Parameters keep their order; a list value is sent as one field
 * per element under "name[]".
 */
public class BaseRequest {

    private final String url;
    /**
     * Each entry is a name/value pair. The list keeps the order of addition and allows repeated
     * names.
     */
    private final List<String[]> params = new ArrayList<>();
    private String tag;

    public BaseRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The path below /api/, the key that the retry configuration uses.
     */
    public String getEndpoint() {
        if (url == null) {
            return null;
        }
        // The 5 skips "/api/" itself, so a url ending in /api/cart/get gives cart/get. A url
        // without /api/ is returned whole.
        int index = url.indexOf("/api/");
        return index >= 0 ? url.substring(index + 5) : url;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void addParameter(String name, Object value) {
        // A collection is sent as one field per element, with "[]" added to the name unless it is
        // already there. For example, ids with [1, 2] gives ids[]=1 and ids[]=2. An empty
        // collection adds nothing.
        if (value instanceof Collection) {
            String listName = name.endsWith("[]") ? name : name + "[]";
            for (Object element : (Collection<?>) value) {
                params.add(new String[]{listName, String.valueOf(element)});
            }
        } else if (value instanceof Object[]) {
            // Object arrays are sent the same way as lists.
            addParameter(name, java.util.Arrays.asList((Object[]) value));
        } else if (value != null) {
            params.add(new String[]{name, String.valueOf(value)});
        }
    }

    /**
     * This method and the ones below it are other names for addParameter, with the same flattening
     * and null rules. Booleans go out as true and false.
     */
    public void addParam(String name, Object value) {
        addParameter(name, value);
    }

    public void put(String name, Object value) {
        addParameter(name, value);
    }

    public void addBooleanParameter(String name, boolean value) {
        addParameter(name, value);
    }

    public void addBooleanParam(String name, boolean value) {
        addParameter(name, value);
    }

    public void addBoolParam(String name, boolean value) {
        addParameter(name, value);
    }

    public void putBoolean(String name, boolean value) {
        addParameter(name, value);
    }

    public void addEnumParameter(String name, Object value) {
        addParameter(name, value);
    }

    public void addIntValuedParam(String name, Object value) {
        addParameter(name, value);
    }

    public void addParamList(String name, Collection<?> values) {
        addParameter(name, values);
    }

    public void putList(String name, Collection<?> values) {
        addParameter(name, values);
    }

    public void addParams(Map<String, ?> values) {
        if (values != null) {
            for (Map.Entry<String, ?> entry : values.entrySet()) {
                addParameter(entry.getKey(), entry.getValue());
            }
        }
    }

    public void setParams(Map<String, ?> values) {
        // Clears every earlier field first, so the map replaces them all.
        params.clear();
        addParams(values);
    }

    /**
     * The first field with that name wins. List fields are stored under their "[]" name, so they
     * must be looked up by that name.
     */
    public String getParameter(String name) {
        for (String[] param : params) {
            if (param[0].equals(name)) {
                return param[1];
            }
        }
        return null;
    }

    /**
     * @param withClientParams adds the client name and app version that every API call carries
     */
    public Request toHttpRequest(boolean withClientParams) {
        FormBody.Builder body = new FormBody.Builder();
        for (String[] param : params) {
            body.add(param[0], param[1]);
        }
        if (withClientParams) {
            // Client fields are added after the request's own fields. The version is left out when
            // it is unknown.
            body.add("_client", "androidapp");
            String version = WishApplication.getInstance().getVersionNumber();
            if (version != null) {
                body.add("_version", version);
            }
        }
        Request.Builder builder = new Request.Builder().url(url).post(body.build());
        if (tag != null) {
            // The tag is attached only when set.
            builder.tag(tag);
        }
        return builder.build();
    }
}
