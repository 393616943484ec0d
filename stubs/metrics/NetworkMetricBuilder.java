// Stand-in for Firebase Performance's NetworkRequestMetricBuilder: fills one NetworkMetric and hands it to the transport once, on the first build().
package metrics;

import com.google.protobuf.a0_2;

import proto.NetworkMetric;
import transport.MetricTransport;

public final class NetworkMetricBuilder {
    public final a0_2 protoBuilder = NetworkMetric.newBuilder();
    private final MetricTransport transport;
    private boolean sent;

    public NetworkMetricBuilder(MetricTransport transport) {
        this.transport = transport;
    }

    private NetworkMetric metric() {
        protoBuilder.j();
        return (NetworkMetric) protoBuilder.d;
    }

    public NetworkMetricBuilder setUrl(String url) {
        // Stored as given; Firebase Performance first strips credentials from the URL and shortens
        // long ones.
        metric().url = url;
        return this;
    }

    public NetworkMetricBuilder setHttpMethod(String method) {
        // Kept as text; Firebase Performance maps it to an HttpMethod enum value.
        metric().httpMethod = method;
        return this;
    }

    public NetworkMetricBuilder setRequestStartTime(long time) {
        metric().clientStartTime = time;
        return this;
    }

    public NetworkMetricBuilder setHttpResponseCode(int code) {
        metric().httpResponseCode = code;
        return this;
    }

    public NetworkMetricBuilder setResponseContentType(String contentType) {
        metric().responseContentType = contentType;
        return this;
    }

    public NetworkMetricBuilder setRequestPayloadBytes(long bytes) {
        metric().requestPayloadBytes = bytes;
        return this;
    }

    public NetworkMetricBuilder setResponsePayloadBytes(long bytes) {
        metric().responsePayloadBytes = bytes;
        return this;
    }

    public NetworkMetricBuilder setTimeToResponseCompleted(long time) {
        metric().timeToResponseCompleted = time;
        return this;
    }

    public NetworkMetric build() {
        NetworkMetric built = (NetworkMetric) protoBuilder.build();
        if (!sent) {
            sent = true;
            transport.log(built);
        }
        return built;
    }
}
