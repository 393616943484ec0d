// Stand-in for Firebase Performance's NetworkRequestMetric message: the values recorded for one network request.
package proto;

import com.google.protobuf.a0_2;

/**
 * Fields here are public and writable; the Firebase message is immutable and is set through its
 * builder.
 */
public final class NetworkMetric {
    public String url;
    /**
     * Held as a plain string here; the Firebase message holds the method as an enum.
     */
    public String httpMethod;
    /** Null until a response code was recorded. */
    public Integer httpResponseCode;
    public String responseContentType;
    public Long requestPayloadBytes;
    public Long responsePayloadBytes;
    public Long clientStartTime;
    public Long timeToResponseInitiated;
    public Long timeToResponseCompleted;
    /** Set when the request ended in an error before any response code. */
    public boolean networkClientError;

    public static void setTimeToResponseInitiated(NetworkMetric metric, long time) {
        metric.timeToResponseInitiated = time;
    }

    public static a0_2 newBuilder() {
        return new Builder();
    }

    private NetworkMetric copy() {
        NetworkMetric m = new NetworkMetric();
        m.url = url;
        m.httpMethod = httpMethod;
        m.httpResponseCode = httpResponseCode;
        m.responseContentType = responseContentType;
        m.requestPayloadBytes = requestPayloadBytes;
        m.responsePayloadBytes = responsePayloadBytes;
        m.clientStartTime = clientStartTime;
        m.timeToResponseInitiated = timeToResponseInitiated;
        m.timeToResponseCompleted = timeToResponseCompleted;
        m.networkClientError = networkClientError;
        return m;
    }

    @Override
    public String toString() {
        return "NetworkMetric(url=" + url + ", method=" + httpMethod + ", code=" + httpResponseCode
                + ", contentType=" + responseContentType + ", requestBytes=" + requestPayloadBytes
                + ", responseBytes=" + responsePayloadBytes + ", start=" + clientStartTime
                + ", initiated=" + timeToResponseInitiated + ", completed=" + timeToResponseCompleted
                + ", clientError=" + networkClientError + ")";
    }

    private static final class Builder extends a0_2 {
        Builder() {
            super(new NetworkMetric());
        }

        @Override
        protected Object copy(Object message) {
            return ((NetworkMetric) message).copy();
        }
    }
}
