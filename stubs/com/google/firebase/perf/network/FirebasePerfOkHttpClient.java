// Stand-in for Firebase Performance's FirebasePerfOkHttpClient: a (= sendNetworkMetric) fills the metric from a response and builds it.
package com.google.firebase.perf.network;

import http.CallResponse;
import metrics.NetworkMetricBuilder;
import request.HttpRequest;

public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static void a(CallResponse response, NetworkMetricBuilder metrics, long startTime, long elapsedTime) {
        HttpRequest request = response.request;
        if (request == null) {
            return;
        }
        if (request.url != null) {
            metrics.setUrl(request.url.toUrl().toString());
        }
        if (request.method != null) {
            metrics.setHttpMethod(request.method);
        }
        // This stub records no request payload size; Firebase Performance also sets it from the
        // request body's content length when that length is known.
        if (response.contentLength != -1) {
            metrics.setResponsePayloadBytes(response.contentLength);
        }
        if (response.contentType != null) {
            metrics.setResponseContentType(response.contentType);
        }
        metrics.setHttpResponseCode(response.code);
        metrics.setRequestStartTime(startTime);
        metrics.setTimeToResponseCompleted(elapsedTime);
        metrics.build();
    }
}
