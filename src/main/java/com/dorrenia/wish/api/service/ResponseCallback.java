/*
 * Receives the OkHttp result for a request sent by BaseApiService.sendRequest. Transport failures
 * go straight to the listener, and 503 and 504 responses are reported and may be retried after a
 * configured delay. Responses the retrier flags go to re-authentication, and everything else is
 * handed to the service's parseResponse.
 */
package com.dorrenia.wish.api.service;

import com.dorrenia.home.R;
import com.dorrenia.wish.logging.CrashReporter;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.data.config.AppConfig;
import com.dorrenia.wish.util2.DebugFlags;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ResponseCallback implements Callback {

    final BaseApiService service;
    final BaseApiService.ResponseListener listener;
    final ApiRequest request;

    ResponseCallback(BaseApiService service, BaseApiService.ResponseListener listener, ApiRequest request) {
        this.service = service;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void onFailure(Call okHttp3Call, IOException e) {
        if (!DebugFlags.isNetworkConnected()) {
            listener.onError(null, WishApplication.getInstance().getString(R.string.device_lost_network));
        } else {
            listener.onError(null, null);
        }
    }

    @Override
    public void onResponse(Call okHttp3Call, Response okHttp3Response) {
        if (okHttp3Response != null) {
            if (okHttp3Response.code() == 503 || okHttp3Response.code() == 504) {
                CrashReporter.instance.reportException(new Exception(String.format(Locale.US, "%d response code for endpoint %s", okHttp3Response.code(), request.getEndpoint())));

                // Configured endpoints are retried after the configured delays
                List<Long> retryDelays = AppConfig.getInstance().getRetryDelays();
                HashSet<String> retryEndpoints = AppConfig.getInstance().getRetryEndpoints();
                // For example, with three configured delays and a listed endpoint, the first 503
                // sees retryCount 1 and waits delays[0], and the retries raise the count to 2 and
                // 3. The fourth send sees 4, which equals size plus one, so it reports giving up
                // and parses the error. With no delays configured, a count of 1 goes straight to
                // the give-up report.
                if (service.retryCount <= retryDelays.size() && retryEndpoints.contains(request.getEndpoint())) {
                    service.handler.postDelayed(new RetryRunnable(this), retryDelays.get(service.retryCount - 1));
                    return;
                } else if (service.retryCount == retryDelays.size() + 1) {
                    CrashReporter.instance.reportException(new Exception(String.format(Locale.US, "Giving up after %d retries for %s", retryDelays.size(), request.getEndpoint())));
                }
            } else if (service.retrier.shouldReauthenticate(okHttp3Response)) {
                service.retrier.loginAndRetryRequest(okHttp3Response, request, listener);
                return;
            }
        }

        service.parseResponse(okHttp3Response, request, listener);
    }
}
