/*
 * Wraps an HTTP callback so each call's result is recorded as a network metric before the original
 * callback runs. The caller supplies the timer and the start time. onFailure fills in the URL,
 * method and start time from the original request, then gives the timer and metrics to a helper.
 * onResponse passes the response, metrics, start time and elapsed time to the Firebase Performance
 * OkHttp client. Both then forward the same arguments to the delegate.
 */
package perf.network;

import call.HttpCall;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import http.CallResponse;
import http.HttpCallback;
import http.RequestUrl;

import java.io.IOException;

import metrics.NetworkMetricBuilder;

import request.HttpRequest;

import timing.Timer;

import transport.MetricTransport;

public final class InstrumentedCallback implements HttpCallback {
    public final HttpCallback delegate;
    public final NetworkMetricBuilder metrics;
    public final long startTime;
    public final Timer timer;

    public InstrumentedCallback(HttpCallback callback, MetricTransport transport, Timer timer, long startTime) {
        this.delegate = callback;
        this.metrics = new NetworkMetricBuilder(transport);
        this.startTime = startTime;
        this.timer = timer;
    }

    @Override
    public void onFailure(HttpCall call, IOException iOException) {
        HttpRequest request = call.originalRequest;
        NetworkMetricBuilder metrics = this.metrics;
        // A missing request, URL or method leaves that field unset instead of failing, so the
        // failure is still recorded.
        if (request != null) {
            RequestUrl url = (RequestUrl) request.url;
            if (url != null) {
                metrics.setUrl(url.toUrl().toString());
            }
            String method = (String) request.method;
            if (method != null) {
                metrics.setHttpMethod(method);
            }
        }
        metrics.setRequestStartTime(this.startTime);
        com.google.android.gms.internal.play_billing.a_2.q(this.timer, metrics, metrics);
        this.delegate.onFailure(call, iOException);
    }

    @Override
    public void onResponse(HttpCall call, CallResponse response) {
        // Elapsed time is read before the delegate runs, so the delegate's own work is not
        // counted.
        long elapsed = this.timer.getElapsedTime();
        FirebasePerfOkHttpClient.a(response, this.metrics, this.startTime, elapsed);
        this.delegate.onResponse(call, response);
    }
}
