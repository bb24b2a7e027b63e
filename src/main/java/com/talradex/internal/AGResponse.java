/*
 * AGResponse is a lazily created singleton whose public methods all lock on the one instance; it
 * holds an id, a current values.getMethod mode and a map of named handlers. getHeaders(callback)
 * posts a StartTask through valueOf.getMethod() only once. That task resolves the id reflectively
 * and applies the matching mode. It then creates and registers the delete, AGResponse$Builder and
 * head handlers under decoded keys. Afterwards getUrl(method) and getUrl(headers) pass their
 * argument to every registered handler, and getBody(AGState) and AGRequest() reach the builder and
 * head. Before the task runs, the map is empty and the handler fields are null, so those calls
 * only update local state or do nothing.
 */
package com.talradex.internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import com.talradex.AGState;
import com.talradex.APIGuard;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class AGResponse {
    
    /**
     * Shared instance, created on the first getBody() call while the class lock is held.
     */
    private static AGResponse instance;
    /**
     * Set once the start task has been posted, so later getHeaders calls return at once; nothing
     * shown resets it.
     */
    private boolean started;
    /**
     * Package-visible so StartTask can overwrite the default-mode value with the id it resolves.
     */
    int id;
    /**
     * Handlers keyed by decoded names; only StartTask fills it, and a HashMap gives the fan-out
     * loops no fixed order.
     */
    Map<String, values> valuesByKey = new HashMap<String, values>();
    /**
     * Null until StartTask creates it; getBody(AGState) checks for that.
     */
    private AGResponse$Builder builder;

    /**
     * Null until StartTask's last step, so AGRequest and getBody(AGState) skip it before then.
     */
    private head headHandler;
    private delete deleteHandler;

    /**
     * Current mode; it starts at getMethod.AGRequest and getUrl(method) replaces it.
     */
    private values.getMethod apiMethod;

    /**
     * Mixing constant used by decode, both inside setContentCaptureSession.getHeaders and in the
     * per-char XOR.
     */
    private static long key = -2797865259884860851L;
    static int opCounter;
    static int opIndex = 1;
    
    /**
     * The id starts as the default mode's getBody() value until StartTask replaces it.
     */
    private AGResponse() {
        apiMethod = values.getMethod.AGRequest;
        decode("").intern();
        id = apiMethod.getBody();
        started = false;
    }
    
    /**
     * Static synchronized, so concurrent first calls cannot build two instances.
     */
    public static synchronized AGResponse getBody() {
        int i = opCounter + 95;
        opIndex = i % 128;
        int i2 = i % 2;
        if (instance == null) {
            instance = new AGResponse();
        }
        AGResponse aGResponse = instance;
        int i3 = opIndex + 99;
        opCounter = i3 % 128;
        int i4 = i3 % 2;
        return aGResponse;
    }

    public final synchronized values.getMethod getUrl() {
        int i = opIndex;
        int i2 = i + 71;
        opCounter = i2 % 128;
        int i3 = i2 % 2;
        values.getMethod method = this.apiMethod;
        int i4 = i + 57;
        opCounter = i4 % 128;
        if ((i4 % 2 != 0 ? 78 : 44) != 78) {
            return method;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * The post and the flag update happen under the same lock, so a second call returns even if
     * the task has not run yet; the callback later goes to the delete handler.
     */
    public final synchronized void getHeaders(APIGuard.Callback callback) {
        if (this.started) {
            int i = opIndex + 93;
            opCounter = i % 128;
            int i2 = i % 2;
            return;
        }
        valueOf.getMethod().post(new StartTask(this, callback));
        this.started = true;
        int i2 = opCounter + 113;
        opIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * The mode is stored and sent to build first, then to each handler; before start the map is
     * empty, so only those first two steps take effect.
     */
    public final synchronized void getUrl(values.getMethod method) {
        this.apiMethod = method;
        build.getHeaders(method);
        for (values next : this.valuesByKey.values()) {
            int i = opIndex + 23;
            opCounter = i % 128;
            int i2 = i % 2;
            next.getUrl(method);
            int i3 = opIndex + 63;
            opCounter = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    /**
     * Calls head.getBody() only when the head handler exists; before StartTask finishes it does
     * nothing.
     */
    public final synchronized void AGRequest() {
        if ((this.headHandler != null ? '-' : 'A') == '-') {
            int i = opIndex + 23;
            opCounter = i % 128;
            if ((i % 2 != 0 ? '-' : 'S') != '-') {
                this.headHandler.getBody();
            } else {
                this.headHandler.getBody();
                try {
                    int i1 = 79 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            int i2 = opIndex + 45;
            opCounter = i2 % 128;
            int i3 = i2 % 2;
        }
        int i4 = opIndex + 1;
        opCounter = i4 % 128;
        if (i4 % 2 != 0) {
            try {
                int i5 = 80 / 0;
            } catch (Throwable th2) {
                throw th2;
            }
        }
    }

    /**
     * A null key is rejected with IllegalArgumentException; an unknown key returns null from the
     * map lookup.
     */
    public final synchronized values getBody(String str) {
        int i = opCounter + 67;
        opIndex = i % 128;
        if ((i % 2 == 0 ? 20 : 11) != 11) {
            try {
                int i1 = 15 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        if (str == null) {
            throw new IllegalArgumentException(decode("").intern());
        }
        values values = this.valuesByKey.get(str);
        int i2 = opIndex + 89;
        opCounter = i2 % 128;
        int i3 = i2 % 2;
        return values;
    }

    /**
     * Only APIGuardStateReady has an effect: the builder is notified first, then head, each only
     * if already created. The state must be non-null because equals is called on it.
     */
    public final synchronized void getBody(AGState aGState) {
        int i = 5;
        int i2 = opCounter + 83;
        opIndex = i2 % 128;
        if ((i2 % 2 == 0 ? 'D' : '5') != '5') {
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        if (aGState.equals(AGState.APIGuardStateReady)) {
            AGResponse$Builder builder2 = this.builder;
            if (builder2 != null) {
                builder2.getHeaders();
            }
            head headHandler2 = this.headHandler;
            if ((headHandler2 != null ? 56 : i) == 56) {
                int i3 = opIndex + 51;
                opCounter = i3 % 128;
                if ((i3 % 2 == 0 ? 'V' : '\n') != 'V') {
                    headHandler2.getHeaders();
                    try {
                        int i5 = 95 / 0;
                    } catch (Throwable th) {
                        throw th;
                    }
                } else {
                    headHandler2.getHeaders();
                }
            }
        }
        int i4 = opCounter + 7;
        opIndex = i4 % 128;
        if ((i4 % 2 != 0 ? 26 : 15) != 26) {
            return;
        }
        try {
            throw null;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    /**
     * Passes the same headers object to every registered handler; with no handlers yet, the loop
     * does nothing.
     */
    final synchronized void getUrl(headers headers) {
        Iterator<values> it = this.valuesByKey.values().iterator();
        while ((it.hasNext() ? ',' : 1) == ',') {
            int i = opIndex + 71;
            opCounter = i % 128;
            int i1 = i % 2;
            it.next().getHeaders(headers);
        }
        int i2 = opIndex + 57;
        opCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 'E' : ')') != ')') {
            throw null;
        }
    }

    /**
     * setContentCaptureSession.getHeaders transforms the chars with key. Each char from index 4 on
     * is then XORed with one of the first four chars and with a multiple of key, and only the part
     * after the first four is returned. A null input reaches getHeaders as null.
     */
    private static String decode(String str) {
        Object obj;
        if ((str != null ? '$' : 19) == '$') {
            int i = opCounter + 115;
            opIndex = i % 128;
            if ((i % 2 == 0 ? 24 : 0) != 24) {
                obj = str.toCharArray();
            } else {
                obj = str.toCharArray();
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            }
        } else {
            obj = str;
        }
        char[] cArr = (char[]) obj;
        char[] headers2 = setContentCaptureSession.getHeaders(key, cArr);
        for (int i5 = 4; (i5 < headers2.length ? (char) 19 : ':') == 19; i5++) {
            int i6 = opCounter + 17;
            opIndex = i6 % 128;
            int i7 = i6 % 2;
            // Example: at i5 = 6 the char is mixed with headers2[2] and with 2 * key, and the cast
            // keeps only the low 16 bits.
            headers2[i5] = (char) (headers2[i5] ^ headers2[i5 % 4] ^ ((i5 - 4) * key));
            int i8 = opIndex + 47;
            opCounter = i8 % 128;
            int i9 = i8 % 2;
        }
        // The first four chars act only as the mixing seed, so the transformed array must hold at
        // least four chars.
        return new String(headers2, 4, headers2.length - 4);
    }

    // Resolves the id and registers the delete, builder and head handlers.
    private static final class StartTask implements Runnable {
        private static int runCounter = 1;
        private static int runIndex = 0;
        /**
         * Cloned on every decode call, so the in-place transform never alters this shared array.
         */
        private static int[] cipherKey = {};
        private AGResponse owner;
        private APIGuard.Callback callback;

        StartTask(AGResponse owner, APIGuard.Callback callback) {
            this.owner = owner;
            this.callback = callback;
        }

        // Decodes a string packed as pairs of ints holding two chars each.
        private static String decode(int[] data, int length) {
            int i1 = runCounter + 103;
            runIndex = i1 % 128;
            int i2 = i1 % 2;
            char[] cs = new char[4];
            // Every int yields two chars, so the output is twice the input length.
            char[] out = new char[data.length << 1];
            int[] keyCopy = (int[]) cipherKey.clone();
            for (int i4 = 0; (i4 < data.length ? 9 : 24) != 24; i4 += 2) {
                int i5 = runIndex + 113;
                runCounter = i5 % 128;
                int i6 = i5 % 2;
                // The high 16 bits of each int come out first and the low 16 bits second.
                cs[0] = (char) (data[i4] >> 16);
                cs[1] = (char) data[i4];
                int i7 = i4 + 1;
                cs[2] = (char) (data[i7] >> 16);
                cs[3] = (char) data[i7];
                // The four chars are transformed in place with the key copy before they are
                // written out.
                setImportantForAutofill.AGRequest(cs, keyCopy, false);
                // The pair that starts at int i4 fills out[2*i4] to out[2*i4+3]; for example, i4 =
                // 2 writes out[4] to out[7].
                int i8 = i4 << 1;
                out[i8] = cs[0];
                out[i8 + 1] = cs[1];
                out[i8 + 2] = cs[2];
                out[i8 + 3] = cs[3];
            }
            // Only the first length chars are kept; length must not exceed out.length, or the
            // String constructor throws.
            String s = new String(out, 0, length);
            int i9 = runCounter + 105;
            runIndex = i9 % 128;
            if ((i9 % 2 == 0 ? 1 : 0) != 1) {
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return s;
        }

        @Override
        public final void run() {
            try {
                try {
                    String name = decode(new int[]{},
                            TextUtils.getOffsetAfter("", 0) + 11).intern();
                    // The default mode's id is passed as the second argument to the reflective
                    // lookup below.
                    int defaultId = values.getMethod.AGRequest.getBody();
                    int resolvedId;
                    try {
                        Object[] args = new Object[2];
                        args[1] = defaultId;
                        args[0] = name;
                        int classIndex = 23 - Color.argb(0, 0, 0, 0);
                        float minVolume = AudioTrack.getMinVolume();
                        // getBody.getUrl returns a class, and that class's static getBody(String,
                        // int) is invoked with the name and default id; its result is unboxed to
                        // the id.
                        resolvedId = (Integer) ((Class) getBody.getUrl(classIndex,
                                (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), 979 - TextUtils.indexOf("", "")))
                                .getMethod("getBody", String.class, int.class).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflection wraps the callee's exception, so the cause is rethrown when
                        // present to surface the real failure.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    owner.id = resolvedId;
                    // The id is applied before any handler is registered, so this mode change
                    // reaches only the field and build, not the handlers.
                    owner.getUrl(values.getMethod.getMethod(owner.id));
                    // Only the delete handler receives the caller's callback.
                    owner.deleteHandler = new delete(callback);
                    owner.valuesByKey.put(decode(new int[]{},
                            (ViewConfiguration.getTouchSlop() >> 8) + 8).intern(), owner.deleteHandler);
                    owner.builder = new AGResponse$Builder();
                    owner.valuesByKey.put(decode(new int[]{},
                            (ViewConfiguration.getPressedStateDuration() >> 16) + 9).intern(), owner.builder);
                    // builder.getUrl() runs after the builder is registered but before head
                    // exists.
                    owner.builder.getUrl();
                    owner.headHandler = new head();
                    owner.valuesByKey.put(decode(new int[]{},
                            139 - PhoneNumberUtils.toaFromString("")).intern(), owner.headHandler);
                } catch (Throwable e) {
                    boolean rethrow;
                    try {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        rethrow = (Boolean) ((Class) getBody.getUrl((complexToFloat > 0.0F ? 1
                                : complexToFloat == 0.0F ? 0 : -1) + 38,
                                (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 8321),
                                4124 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)))
                                .getMethod("getBody", null).invoke(null, null);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    if (rethrow) {
                        throw e;
                    }
                    int i1 = runCounter + 89;
                    runIndex = i1 % 128;
                    if ((i1 % 2 != 0 ? 0 : 1) != 0) {
                        return;
                    }
                    try {
                        int i2 = 62 / 0;
                        return;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
                int i1 = runIndex + 37;
                runCounter = i1 % 128;
                int i2 = i1 % 2;
            } catch (Throwable undeclared) {
                // run() cannot declare checked throwables, so sneakyThrow lets them escape
                // unchanged.
                throw sneakyThrow(undeclared);
            }
        }

        // Rethrows a checked throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // After erasure the cast to T is unchecked, so no ClassCastException occurs and the
            // original throwable is thrown as is.
            throw (T) thrown;
        }
    }
}
