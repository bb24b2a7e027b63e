/*
 * Records text entries with a time into a history store and hands them back as a list or as a JSON
 * array. getHeaders(headers) accepts a record only while the stop flag is false and the record's
 * level compares at or below the current threshold. The private getMethod then builds the entry
 * from the source's prefix and a tail of the text, stores it with its time, and counts how many
 * entries in a row came from the same source. getHeaders(boolean) and getMethod share the instance
 * lock. Labels and the separator come from packed int pairs decoded by the static getBody.
 */
package com.talradex.internal;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AGResponse$Builder implements values {
    /**
     * Stop flag: while true, getHeaders(headers) records nothing. getUrl() sets it and
     * getHeaders() sets or clears it, and volatile makes a write from one thread visible to
     * readers on another.
     */
    private volatile boolean url;
    /**
     * Source of the most recent stored entry, starting as getStatusCode.AGRequest.getHeaders; each
     * new source is compared with it to decide whether the repeat count grows or restarts.
     */
    private values.getUrl getHeaders = getStatusCode.AGRequest.getHeaders;
    /**
     * Entry store, created in the constructor from a class obtained by getBody.getUrl and reached
     * only through reflection: getMethod(Object) adds a pair, getUrl() lists the pairs, and
     * AGRequest() is called after listing when the caller asks for it.
     */
    private Serializable history;
    /**
     * Number of consecutive stored entries from the current source: 0 until the first entry, then
     * reset to 1 whenever the source changes.
     */
    private int getUrl = 0;
    /**
     * Time passed with the last stored entry, returned by url().
     */
    private long lastTime = 0L;
    /**
     * Level threshold: a record is stored only if its level compares less than or equal to this
     * value, and it also picks the 100 or 300 character text limit.
     */
    private values.getMethod level;

    // Key table used to decode the packed strings
    private static int[] method = {-1746685628, -758069951, 1670907467, -461778996, 341050842, 523480368, -87612076,
            -1666928064, 1691581105, 656982207, 1025058916, 1910156785, 1791241735, 53901634, 1504753436, 628975637,
            1432941393, 2038211009};
    /**
     * Counters shared by all instances and updated without locking: each step adds a constant and
     * keeps the result modulo 128, and several methods branch on its parity.
     */
    private static int newBuilder = 1;
    private static int flowState;

    /**
     * Starts with level values.getMethod.AGRequest and the stop flag cleared, then builds the
     * store by calling the resolved class's int constructor with 20 through reflection. Any
     * failure is rethrown unchecked through sneakyThrow.
     */
    private AGResponse$Builder(byte unused) {
        try {
            values.getMethod initialLevel = level = values.getMethod.AGRequest;
            url = false;
            Serializable created;
            try {
                Object[] args = {20};
                int index = 56 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                char tag = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 48300);
                float length = PointF.length(0.0F, 0.0F);
                created = (Serializable) ((Class) getBody.getUrl(index, tag,
                        (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 4067)).getDeclaredConstructor(int.class)
                        .newInstance(args);
            } catch (Throwable e) {
                // newInstance wraps constructor exceptions in InvocationTargetException, so the
                // cause is thrown when present to surface the real error; otherwise the throwable
                // itself is rethrown.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            history = created;
            level = initialLevel;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Delegates to the private constructor; the byte argument is ignored there.
     */
    public AGResponse$Builder() {
        this((byte) 0);
    }

    /**
     * Returns the prefix text of the source of the last stored entry, the same value getMethod
     * puts in front of each entry.
     */
    public final String AGRequest() {
        int i = flowState + 99;
        newBuilder = i % 128;
        String result;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            result = this.getHeaders.AGRequest();
            try {
                int unused = 26 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            result = this.getHeaders.AGRequest();
        }
        return result;
    }

    /**
     * Serializes getHeaders(false) as a JSON array with one object per pair, holding the pair's
     * string and number under two decoded keys. Passing false skips the extra AGRequest() call on
     * the store.
     */
    public final String getBody() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (Pair<String, Number> next : getHeaders(false)) {
            JSONObject jsonObject = new JSONObject();
            // Both keys decode to two chars: group 0 is read from packed position 0, and
            // PointF.length(0, 0) is 0, so each sign term adds 0 to the base of 2.
            jsonObject.put(getBody(new int[]{-1543482484, 2005816278}, ExpandableListView.getPackedPositionGroup(0L) + 2)
                    .intern(), next.first);
            int[] packed = {-1827864474, -1987787031};
            float length = PointF.length(0.0F, 0.0F);
            jsonObject.put(getBody(packed, 2 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern(), next.second);
            jsonArray.put(jsonObject);
        }
        String json = jsonArray.toString();
        int i = flowState + 89;
        newBuilder = i % 128;
        int parity = i % 2;
        return json;
    }

    /**
     * Filters one record: nothing happens while the stop flag is set. Otherwise, if the record's
     * level (result.getUrl) compares at or below the threshold, its text (getHeaders), source
     * (getBody) and time (AGRequest) go to getMethod.
     */
    @Override
    public final void getHeaders(headers result) {
        int one = 1;
        int next = newBuilder + 1;
        flowState = next % 128;
        check: {
            if (next % 2 != 0) {
                boolean stopped = this.url;
                int marker;
                try {
                    ((AGResponse$Builder) null).baseHashCode();
                    marker = !stopped ? 22 : 98;
                } catch (Throwable e) {
                    throw e;
                }
                if (marker != 22) {
                    break check;
                }
            } else if ((!this.url ? 84 : 50) == 50) {
                break check;
            }
            int step = newBuilder + 21;
            flowState = step % 128;
            if (step % 2 != 0) {
                int compared = result.getUrl.compareTo(this.level);
                try {
                    ((AGResponse$Builder) null).baseHashCode();
                } catch (Throwable e) {
                    throw e;
                }
                // Example: with threshold T, a record at level T is stored because compareTo
                // returns 0, while one ranked above T is dropped.
                if (compared <= 0) {
                    getMethod(result.getHeaders, result.getBody, result.AGRequest);
                    return;
                }
            } else if (result.getUrl.compareTo(this.level) <= 0) {
                getMethod(result.getHeaders, result.getBody, result.AGRequest);
                return;
            }
        }
        int step = newBuilder + 111;
        flowState = step % 128;
        if ((step % 2 != 0 ? 0 : one) != 0) {
            return;
        }
        try {
            ((AGResponse$Builder) null).baseHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the repeat count: three stored entries from source A give 3, and a following entry
     * from B resets it to 1.
     */
    public final int getMethod() {
        int i = newBuilder + 47;
        int state = flowState = i % 128;
        int parity = i % 2;
        int count = this.getUrl;
        int next = state + 23;
        newBuilder = next % 128;
        int nextParity = next % 2;
        return count;
    }

    /**
     * Sets the level threshold used by the filter in getHeaders(headers) and by the text limit in
     * getMethod.
     */
    @Override
    public final void getUrl(values.getMethod methodVar) {
        int i = newBuilder + 107;
        int state = flowState = i % 128;
        int parity = i % 2;
        this.level = methodVar;
        int next = state + 119;
        newBuilder = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Returns the time given with the last stored entry, or 0 if none has been stored.
     */
    public final long url() {
        int i = newBuilder + 107;
        flowState = i % 128;
        long time;
        if ((i % 2 != 0 ? 54 : 74) != 54) {
            time = this.lastTime;
        } else {
            time = this.lastTime;
            try {
                int unused = 13 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return time;
    }

    /**
     * Builds and stores one entry. It is synchronized so the store update, repeat count and source
     * swap happen as one step relative to getHeaders(boolean) on the same instance.
     */
    private synchronized void getMethod(String text, values.getUrl source, long time) {
        try {
            StringBuilder sb = new StringBuilder();
            String prefix;
            // A null source contributes an empty prefix.
            if ((source != null ? 30 : 21) != 21) {
                prefix = source.AGRequest();
            } else {
                prefix = "";
            }
            String suffix = "";
            if (!TextUtils.isEmpty(text)) {
                int limit;
                // A threshold at or above values.getMethod.getUrl allows 300 characters of text;
                // anything lower allows 100.
                if (level.compareTo(values.getMethod.getUrl) >= 0) {
                    limit = 300;
                } else {
                    limit = 100;
                }
                if (text.length() <= limit) {
                    int i = flowState + 93;
                    newBuilder = i % 128;
                    if (i % 2 == 0) {
                        try {
                            ((AGResponse$Builder) null).baseHashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                } else {
                    // Long text keeps its tail: a 350-char text with limit 300 becomes
                    // substring(50), characters 50 through 349.
                    text = text.substring(text.length() - limit);
                }
                suffix = text;
            }
            String separator = "";
            // The decoded separator goes between prefix and text only when both are non-empty, so
            // a lone prefix or lone text is stored as it is.
            if (!TextUtils.isEmpty(suffix) && !TextUtils.isEmpty(prefix)) {
                int i = flowState + 93;
                newBuilder = i % 128;
                separator = ((i % 2 == 0 ? 95 : 15) != 95
                        ? getBody(new int[]{-519349949, -843849903}, TextUtils.indexOf("", "") + 1)
                        : getBody(new int[]{-519349949, -843849903}, 0 - TextUtils.indexOf("", ""))).intern();
            }
            String entry = sb.append(prefix).append(separator).append(suffix).toString();
            // An entry that ends up empty (no prefix and empty text) is dropped without touching
            // the count, the source or the time.
            if (!TextUtils.isEmpty(entry)) {
                Serializable target = this.history;
                // Stored as a Pair of entry and boxed time; getHeaders(boolean) returns these
                // pairs, and getBody writes that Long as the number.
                Pair pair = new Pair(entry, Long.valueOf(time));
                try {
                    Object[] args = {pair};
                    float first = TypedValue.complexToFloat(0);
                    float second = TypedValue.complexToFloat(0);
                    ((Boolean) ((Class) getBody.getUrl((first > 0.0F ? 1 : first == 0.0F ? 0 : -1)
                            + 56, (char) ((second > 0.0F ? 1 : second == 0.0F ? 0 : -1) + 48300),
                            4067 - (ViewConfiguration.getWindowTouchSlop() >> 8))).getMethod("getMethod", Object.class)
                            .invoke(target, args)).booleanValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Null-safe comparison with the previous source: the same source bumps the count,
                // and a different one resets it to 1 and becomes the current source.
                if (source == null ? this.getHeaders == null : source.equals(this.getHeaders)) {
                    int i = newBuilder + 107;
                    flowState = i % 128;
                    int parity = i % 2;
                    this.getUrl++;
                } else {
                    this.getUrl = 1;
                    this.getHeaders = source;
                }
                this.lastTime = time;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the stop flag, after which getHeaders(headers) stores nothing until the flag is cleared
     * again.
     */
    public final void getUrl() {
        int i = newBuilder + 15;
        flowState = i % 128;
        int parity = i % 2;
        this.url = true;
        int next = newBuilder + 59;
        flowState = next % 128;
        int nextParity = next % 2;
    }

    // Decodes a string packed as pairs of ints, two chars per int
    private static String getBody(int[] packed, int length) {
        int i = newBuilder + 17;
        flowState = i % 128;
        char[] block;
        char[] out;
        int[] key;
        int index;
        if ((i % 2 != 0 ? 31 : 45) != 31) {
            block = new char[4];
            out = new char[packed.length << 1];
            // Each call works on its own copy of the static key table, so nothing done to the copy
            // during decoding carries into later calls.
            key = (int[]) method.clone();
            index = 0;
        } else {
            block = new char[2];
            out = new char[packed.length + 0];
            key = (int[]) method.clone();
            index = 1;
        }
        // Each pass turns two ints into four chars, the high then the low 16 bits of each, and
        // lets setImportantForAutofill.AGRequest transform the block with the key copy. It then
        // writes the four chars at offset index*2, so index 2 fills out[4..7].
        for (; (index < packed.length ? 1 : 0) == 1; index += 2) {
            int step = flowState + 19;
            newBuilder = step % 128;
            int parity = step % 2;
            block[0] = (char) (packed[index] >> 16);
            block[1] = (char) packed[index];
            int nextIndex = index + 1;
            block[2] = (char) (packed[nextIndex] >> 16);
            block[3] = (char) packed[nextIndex];
            setImportantForAutofill.AGRequest(block, key, false);
            int offset = index << 1;
            out[offset] = block[0];
            out[offset + 1] = block[1];
            out[offset + 2] = block[2];
            out[offset + 3] = block[3];
        }
        // Only the first length chars are kept: two ints give four chars, and length 2 returns the
        // first two.
        return new String(out, 0, length);
    }

    /**
     * Sets the stop flag when the shared counter step lands on an even value and clears it
     * otherwise.
     */
    public final void getHeaders() {
        int i = flowState + 41;
        newBuilder = i % 128;
        int marker = i % 2 == 0 ? 83 : 3;
        int zero = 0;
        if (marker != 3) {
            this.url = true;
        } else {
            this.url = false;
        }
        int next = newBuilder + 67;
        flowState = next % 128;
        if ((next % 2 != 0 ? 1 : zero) != 1) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads the stored pairs through the store's getUrl() and reverses that list in place. When z
     * is true it also calls the store's AGRequest(); being synchronized with getMethod, no entry
     * from this instance slips in between the read and that call.
     */
    public final synchronized List<Pair<String, Number>> getHeaders(boolean z) {
        try {
            int i = flowState + 119;
            newBuilder = i % 128;
            int parity = i % 2;
            Serializable target = this.history;
            List list;
            try {
                list = (List) ((Class) getBody.getUrl(56 - View.MeasureSpec.getSize(0),
                        (char) (48300 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 4067)).getMethod("getUrl", null)
                        .invoke(target, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Collections.reverse changes the list in place, so the list from getUrl() must be
            // modifiable.
            Collections.reverse(list);
            if ((z ? 0 : 1) != 1) {
                Serializable clearTarget = this.history;
                try {
                    int index = 56 - (android.os.Process.myPid() >> 16);
                    char tag = (char) (48300 - TextUtils.indexOf("", "", 0, 0));
                    float maxVolume = AudioTrack.getMaxVolume();
                    ((Class) getBody.getUrl(index, tag, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 4066))
                            .getMethod("AGRequest", null).invoke(clearTarget, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int step = newBuilder + 59;
                flowState = step % 128;
                if (step % 2 != 0) {}
            }
            return list;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable passes through unchanged and
        // checked exceptions escape methods that don't declare them; callers write throw
        // sneakyThrow(...) only to satisfy flow analysis.
        throw (T) thrown;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
