/*
 * Builds a fresh BelroRiaServer and trusts it for HTTPS. It then writes the server's host and the
 * given secret into the app's meta-data and adds three shadow sensors. Last, it registers a
 * listener and starts the SDK, in that order. Tests read ready and errors to learn how the start
 * ended, and poll with await.
 */
package belroria.sdk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

import belroria.BelroRiaServer;

/**
 * Starts the SDK the way the app does (listener, create, auto tracking, start) against a
 * BelroRiaServer, with the manifest meta-data pointing at it and the device's motion sensors.
 * The SDK keeps its state in statics, so each test class that starts it runs in its own JVM.
 */
final class SdkFixture {
    static final String APP_SECRET = "app-secret";

    final BelroRiaServer server;
    final Application app = RuntimeEnvironment.getApplication();
    final SensorManager sensors = app.getSystemService(SensorManager.class);
    /**
     * Written from the SDK's callbacks, which need not run on the test thread; copy-on-write lists
     * let the test read them while they grow.
     */
    final List<String> ready = new CopyOnWriteArrayList<>();
    final List<Integer> errors = new CopyOnWriteArrayList<>();

    SdkFixture(String appSecret, JSONObject clientConfiguration) throws Exception {
        // The server is always built with APP_SECRET, whatever secret the test passes in, so
        // passing a different appSecret produces a refused start.
        server = new BelroRiaServer(APP_SECRET);
        // put changes the caller's object in place and forces enabled to true.
        server.setClientConfiguration(clientConfiguration.put("enabled", true));
        // This is a static default for the whole JVM: every HttpsURLConnection without a factory
        // of its own now uses the server's socket factory.
        HttpsURLConnection.setDefaultSSLSocketFactory(server.clientSocketFactory());
        ApplicationInfo info = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        // A new Bundle replaces any earlier meta-data, so only these two keys exist.
        info.metaData = new Bundle();
        info.metaData.putString("com.belroria.api.ServerHost", server.host());
        info.metaData.putString("com.belroria.auth.AppSecret", appSecret);
        for (int type : new int[]{Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_LINEAR_ACCELERATION}) {
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(type));
        }
        // The listener is set before create and start, so no ready or error callback coming from
        // start is missed.
        BelroRia.setListener(new ErrorCallback() {
            @Override
            public void onError(String instanceId, String message, int code) {
                errors.add(code);
            }

            @Override
            public void onReady(String instanceId) {
                ready.add(instanceId);
            }
        });
        BelroRia.create(app, "demo-app").setAutoTracking(true).start();
    }

    /** Names of the tags a gesture batch carries. */
    static List<String> tags(JSONObject batch) {
        List<String> names = new ArrayList<>();
        JSONArray tags = batch.optJSONArray("tags");
        // A batch without tags gives an empty list, and a tag without a name gives an empty
        // string.
        for (int i = 0; tags != null && i < tags.length(); i++) {
            names.add(tags.optJSONObject(i).optString("name"));
        }
        return names;
    }

    /** Runs the main looper until the condition holds; the SDK's network work is on its pools. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Sets a 10 second deadline by wall clock; each pass idles the main looper so that posted
        // callbacks run, then sleeps 20 ms to give the pools time to work.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not reached in 10 s");
    }
}
