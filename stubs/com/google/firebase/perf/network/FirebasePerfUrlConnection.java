// Stand-in for Firebase Performance's FirebasePerfUrlConnection: opens the URL through perf/network/InstrumentedConnection, so the request's metric reaches MetricTransport.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import metrics.NetworkMetricBuilder;
import perf.network.InstrumentedConnection;
import timing.Timer;
import transport.MetricTransport;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static InputStream openStream(URL url) throws IOException {
        URLConnection connection = url.openConnection();
        if (connection instanceof HttpURLConnection) {
            return new InstrumentedConnection((HttpURLConnection) connection, new Timer(),
                    new NetworkMetricBuilder(MetricTransport.getInstance())).getInputStream();
        }
        // Only HTTP connections are measured; any other scheme is opened as is.
        return connection.getInputStream();
    }
}
