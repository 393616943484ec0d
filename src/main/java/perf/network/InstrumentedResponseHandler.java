/*
 * Wraps an Apache HTTP ResponseHandler. Before the delegate sees the response, it records
 * completion time, status code, payload length and content type, then builds the metric.
 */
package perf.network;

import java.io.IOException;

import metrics.NetworkMetricBuilder;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

import timing.Timer;

public final class InstrumentedResponseHandler implements ResponseHandler {
    public final ResponseHandler delegate;
    public final NetworkMetricBuilder metrics;
    public final Timer timer;

    public InstrumentedResponseHandler(ResponseHandler responseHandler, Timer timer, NetworkMetricBuilder metrics) {
        this.delegate = responseHandler;
        this.timer = timer;
        this.metrics = metrics;
    }

    @Override
    public Object handleResponse(HttpResponse httpResponse) throws IOException {
        Timer timer = this.timer;
        NetworkMetricBuilder metrics = this.metrics;
        // Completion time is read first, so the header reads below and the delegate's handling are
        // not counted.
        metrics.setTimeToResponseCompleted(timer.getElapsedTime());
        metrics.setHttpResponseCode(httpResponse.getStatusLine().getStatusCode());
        Long contentLength = ResponseHeaders.getContentLength(httpResponse);
        // When ResponseHeaders returns null for the length or the type, that field stays unset.
        if (contentLength != null) {
            metrics.setResponsePayloadBytes(contentLength.longValue());
        }
        String contentType = ResponseHeaders.getContentType(httpResponse);
        if (contentType != null) {
            metrics.setResponseContentType(contentType);
        }
        // The metric is built before delegating, so it is recorded even if the delegate throws.
        metrics.build();
        return this.delegate.handleResponse(httpResponse);
    }
}
