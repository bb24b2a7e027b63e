/*
 * Builds one shared OkHttp client when the class loads and hands out calls on it. buildClient sets
 * 35-second timeouts, two interceptors and a cookie jar, lets HttpClientConfig adjust the builder,
 * then adds a disk cache sized by calculateCacheSize and an authenticator for the test hosts.
 * enqueueWithTimeout derives per-call clients from the shared one, and cancelCall posts
 * cancellations onto the dispatcher executor captured in the constructor.
 */
package com.dorrenia.wish.http;

import android.os.StatFs;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Credentials;
import okhttp3.OkHttpClient;

/**
 * Process-wide singleton built eagerly at class load, so the application context must already be
 * available when this class is first touched.
 */
public class OkHttpClientManager {
    /**
     * These limits are declared before instance, and static fields initialize in textual order;
     * the constructor reads them through calculateCacheSize, so moving them below instance would
     * make them zero during construction.
     */
    private static final long minCacheSize = megabytes(5);
    private static final long maxCacheSize = megabytes(50);

    private static OkHttpClientManager instance = new OkHttpClientManager();

    public static OkHttpClientManager getInstance() {
        return instance;
    }

    private OkHttpClient client;
    private Executor executor;
    
    private OkHttpClientManager() {
        this.client = buildClient();
        // Reuses the client's own dispatcher pool, so cancellations run on the same threads as the
        // calls.
        this.executor = this.client.dispatcher().executorService();
    }

    public static long megabytes(long megabytes) {
        // For example, 5 gives 5,242,880 bytes.
        return megabytes * 1024 * 1024;
    }

    /**
     * Sizes the disk cache at 2% of the volume, clamped to 5..50 MB. A 1 GB volume gives about 20
     * MB; a 100 MB volume gives 2 MB, raised to 5 MB. If StatFs rejects the path, the minimum is
     * used.
     */
    public static long calculateCacheSize(File cacheDirectory) {
        long size = OkHttpClientManager.minCacheSize;

        try {
            final StatFs statFs = new StatFs(cacheDirectory.getAbsolutePath());
            // The whole volume's size in bytes, used or free, as block count times block size.
            final long total = statFs.getBlockCountLong() * statFs.getBlockSizeLong();
            // Target 2% of the total space.
            size = total / 50;
        } catch (IllegalArgumentException ignored) {
        }

        // Bound inside min/max size for disk cache.
        return Math.max(Math.min(size, maxCacheSize), minCacheSize);
    }

    private OkHttpClient buildClient() {
        // Application interceptors run in the order added, so the first one sees each request
        // before HeaderDecorationInterceptor does.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(35000, TimeUnit.MILLISECONDS)
                .readTimeout(35000, TimeUnit.MILLISECONDS)
                .writeTimeout(35000, TimeUnit.MILLISECONDS)
                .addInterceptor(new GoogleRecaptchaInterceptor())
                .addInterceptor(new HeaderDecorationInterceptor())
                .cookieJar(HttpCookieJar.getInstance());
        // Applied after the base timeouts and interceptors, so settings in it can override them.
        HttpClientConfig.apply(builder);

        // Any failure creating the cache leaves the client without one rather than failing
        // construction.
        try {
            File cacheDirectory = new File(WishApplication.getInstance().getCacheDir().getAbsolutePath(), "http-cache");
            Cache cache = new Cache(cacheDirectory, calculateCacheSize(cacheDirectory));
            builder.cache(cache);
        } catch (Throwable ignored) {
        }

        // Installed last, after HttpClientConfig, so this authenticator replaces any authenticator
        // that configuration set.
        installAuthenticator(builder);
        return builder.build();
    }

    /**
     * Answers auth challenges with basic credentials only for the testing, staging and canary
     * hosts; returning null for any other host makes OkHttp give up and deliver the challenge
     * response.
     */
    public static void installAuthenticator(OkHttpClient.Builder builder) {
        builder.authenticator((route, response) -> {
            // The host strings are read from resources on every challenge rather than once at
            // build time.
            String testingHost = WishApplication.getInstance().getString(R.string.testing_server_host);
            String stagingHost = WishApplication.getInstance().getString(R.string.staging_server_host);
            String canaryHost = WishApplication.getInstance().getString(R.string.canary_server_host);
            String credential = null;
            if (response.request().url().host().equals(testingHost) ||
                    response.request().url().host().equals(stagingHost) ||
                    response.request().url().host().equals(canaryHost)) {
                credential = Credentials.basic(HttpAuthCredentials.getInstance().getUsername(), HttpAuthCredentials.getInstance().getPassword());
            }
            // Returning null when the request already carries this exact credential ends the
            // retry: a host that rejects the credentials gets one retry, not an endless loop.
            if (credential != null && !credential.equals(response.request().header("Authorization"))) {
                return response.request().newBuilder()
                        .header("Authorization", credential)
                        .build();
            }
            return null;
        });
    }

    /**
     * Null calls are ignored; the cancel runs asynchronously on the dispatcher executor.
     */
    public void cancelCall(final Call callToCancel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (callToCancel != null) {
                    callToCancel.cancel();
                }
            }
        });
    }

    /**
     * A timeout of zero or less uses the shared client. A positive value applies to connect, read
     * and write alike. The derived client shares the pool, cache and interceptors.
     */
    public Call enqueueWithTimeout(okhttp3.Request request, Callback callback, long timeoutMs) {
        okhttp3.Call call;
        if (timeoutMs <= 0) {
           call = client.newCall(request);
        } else {
            // newBuilder copies the shared client's settings, so only the three timeouts differ;
            // e.g. 10000 gives 10-second connect, read and write limits instead of 35.
            OkHttpClient timeoutClient = client.newBuilder()
                    .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                    .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                    .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                    .build();
            call = timeoutClient.newCall(request);
        }
        // The call is returned after enqueue so the caller can later pass it to cancelCall.
        call.enqueue(callback);
        return call;
    }
}
