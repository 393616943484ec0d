// Stand-in for Firebase Performance's TransportManager: keeps every metric handed to it in memory, readable, never sent.
package transport;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import proto.NetworkMetric;

public final class MetricTransport {
    private static final MetricTransport INSTANCE = new MetricTransport();

    private final List<NetworkMetric> metrics = new CopyOnWriteArrayList<>();

    public static MetricTransport getInstance() {
        return INSTANCE;
    }

    public void log(NetworkMetric metric) {
        metrics.add(metric);
    }

    /** The metrics logged so far, oldest first. */
    public List<NetworkMetric> getMetrics() {
        return new ArrayList<>(metrics);
    }
}
