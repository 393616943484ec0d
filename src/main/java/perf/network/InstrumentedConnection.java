/*
 * Wraps an HttpURLConnection, passes each call through to it, and records one request's timing and
 * response details in a NetworkMetricBuilder. The first call to connect or recordRequestMethod
 * resets the shared timer and stores the request start time; connectStartTime keeps later calls
 * from resetting it again. Response accessors record the code and content type. Streams are
 * wrapped with the same metrics and timer so measuring goes on while they are read or written.
 * When the connection throws IOException, the timer and metrics go to a helper before the
 * exception is rethrown.
 */
package perf.network;

import com.google.protobuf.a0_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import logging.PerfLogger;

import metrics.NetworkMetricBuilder;

import proto.NetworkMetric;

import timing.Timer;

public final class InstrumentedConnection {

    /**
     * One logger shared by every instance; only getErrorStream uses it, when reading the response
     * code fails.
     */
    public static final PerfLogger logger = PerfLogger.getInstance();

    public final HttpURLConnection connection;
    public final NetworkMetricBuilder networkMetrics;
    /**
     * -1 means no start has been recorded; any other value stops connect and recordRequestMethod
     * from resetting the timer again.
     */
    public long connectStartTime = -1;
    /**
     * Stays -1 until getResponseCode or getResponseMessage first records the time to response
     * initiated.
     */
    public long responseStartTime = -1;
    /**
     * The same timer is given to wrapped streams, so their timings count from the request start
     * recorded here.
     */
    public final Timer timer;

    public InstrumentedConnection(HttpURLConnection connection, Timer timer, NetworkMetricBuilder metrics) {
        this.connection = connection;
        this.networkMetrics = metrics;
        this.timer = timer;
        // The URL is set at construction, before any request work, so it is in the metric even if
        // connecting fails.
        metrics.setUrl(connection.getURL().toString());
    }

    public final void connect() throws IOException {
        boolean notStarted = this.connectStartTime == -1;
        Timer timer = this.timer;
        NetworkMetricBuilder metrics = this.networkMetrics;
        // Only the first start resets the timer; a repeated connect keeps the original start time.
        if (notStarted) {
            timer.reset();
            this.connectStartTime = timer.startTime;
            metrics.setRequestStartTime(this.connectStartTime);
        }
        try {
            this.connection.connect();
        } catch (IOException e) {
            com.google.android.gms.internal.play_billing.a_2.q(timer, metrics, metrics);
            throw e;
        }
    }

    public final Object getContent() throws IOException {
        Timer timer = this.timer;
        // Recording the method first also starts the timer when connect was never called, which
        // matters because getResponseCode connects implicitly.
        recordRequestMethod();
        HttpURLConnection httpURLConnection = this.connection;
        int responseCode = httpURLConnection.getResponseCode();
        NetworkMetricBuilder metrics = this.networkMetrics;
        // The code is recorded before the content is read, so it stays in the metric even if
        // getContent then fails.
        metrics.setHttpResponseCode(responseCode);
        Object content;
        try {
            content = httpURLConnection.getContent();
        } catch (IOException e) {
            com.google.android.gms.internal.play_billing.a_2.q(timer, metrics, metrics);
            throw e;
        }
        // Stream content is wrapped with the same metrics and timer, and those are not built here.
        // Any other content is already complete, so its length and completion time are set and the
        // metric is built at once.
        if (content instanceof InputStream) {
            metrics.setResponseContentType(httpURLConnection.getContentType());
            return new InstrumentedInputStream((InputStream) content, metrics, timer);
        }
        metrics.setResponseContentType(httpURLConnection.getContentType());
        // getContentLength returns -1 when the length is unknown, and -1 is recorded as it is.
        metrics.setResponsePayloadBytes(httpURLConnection.getContentLength());
        metrics.setTimeToResponseCompleted(timer.getElapsedTime());
        metrics.build();
        return content;
    }

    /**
     * Follows the same steps as getContent, except the connection returns the first of the given
     * classes it can supply.
     */
    public final Object getContentWithTypes(Class[] classes) throws IOException {
        Timer timer = this.timer;
        recordRequestMethod();
        HttpURLConnection httpURLConnection = this.connection;
        int responseCode = httpURLConnection.getResponseCode();
        NetworkMetricBuilder metrics = this.networkMetrics;
        metrics.setHttpResponseCode(responseCode);
        Object content;
        try {
            content = httpURLConnection.getContent(classes);
        } catch (IOException e) {
            com.google.android.gms.internal.play_billing.a_2.q(timer, metrics, metrics);
            throw e;
        }
        if (content instanceof InputStream) {
            metrics.setResponseContentType(httpURLConnection.getContentType());
            return new InstrumentedInputStream((InputStream) content, metrics, timer);
        }
        metrics.setResponseContentType(httpURLConnection.getContentType());
        metrics.setResponsePayloadBytes(httpURLConnection.getContentLength());
        metrics.setTimeToResponseCompleted(timer.getElapsedTime());
        metrics.build();
        return content;
    }

    public final InputStream getErrorStream() {
        HttpURLConnection httpURLConnection = this.connection;
        NetworkMetricBuilder metrics = this.networkMetrics;
        recordRequestMethod();
        // Unlike the other accessors, a failure reading the code is only logged, and the error
        // stream is still returned.
        try {
            metrics.setHttpResponseCode(httpURLConnection.getResponseCode());
        } catch (IOException unused) {
            logger.log("IOException thrown trying to obtain the response code");
        }
        InputStream errorStream = httpURLConnection.getErrorStream();
        // getErrorStream returns null when there is no error body, and that null is returned
        // unwrapped.
        return errorStream != null ? new InstrumentedInputStream(errorStream, metrics, this.timer) : errorStream;
    }

    public final InputStream getInputStream() throws IOException {
        Timer timer = this.timer;
        recordRequestMethod();
        HttpURLConnection connection = this.connection;
        int responseCode = connection.getResponseCode();
        NetworkMetricBuilder metrics = this.networkMetrics;
        metrics.setHttpResponseCode(responseCode);
        // Code and content type are recorded before the stream is opened, so they are kept if
        // getInputStream throws, as it does for an error status such as 404.
        metrics.setResponseContentType(connection.getContentType());
        try {
            InputStream inputStream = connection.getInputStream();
            return inputStream != null ? new InstrumentedInputStream(inputStream, metrics, timer) : inputStream;
        } catch (IOException e) {
            com.google.android.gms.internal.play_billing.a_2.q(timer, metrics, metrics);
            throw e;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // equals and hashCode both delegate to the wrapped connection, so they stay consistent
        // with each other.
        return this.connection.equals(obj);
    }

    public final OutputStream getOutputStream() throws IOException {
        HttpURLConnection httpURLConnection = this.connection;
        Timer timer = this.timer;
        NetworkMetricBuilder metrics = this.networkMetrics;
        try {
            OutputStream outputStream = httpURLConnection.getOutputStream();
            // A non-null stream is wrapped with the same metrics and timer; a null stream is
            // returned as it is.
            return outputStream != null ? new InstrumentedOutputStream(outputStream, metrics, timer) : outputStream;
        } catch (IOException e) {
            com.google.android.gms.internal.play_billing.a_2.q(timer, metrics, metrics);
            throw e;
        }
    }

    public final int getResponseCode() throws IOException {
        recordRequestMethod();
        // Whichever of getResponseCode and getResponseMessage runs first stores the elapsed time
        // as time to response initiated. Later calls skip this and only record the code again.
        boolean notStarted = this.responseStartTime == -1;
        Timer timer = this.timer;
        NetworkMetricBuilder metrics = this.networkMetrics;
        if (notStarted) {
            long elapsed = timer.getElapsedTime();
            this.responseStartTime = elapsed;
            a0_2 protoBuilder = metrics.protoBuilder;
            protoBuilder.j();
            NetworkMetric.setTimeToResponseInitiated((NetworkMetric) protoBuilder.d, elapsed);
        }
        try {
            HttpURLConnection httpURLConnection = this.connection;
            int responseCode = httpURLConnection.getResponseCode();
            metrics.setHttpResponseCode(responseCode);
            return responseCode;
        } catch (IOException e) {
            com.google.android.gms.internal.play_billing.a_2.q(timer, metrics, metrics);
            throw e;
        }
    }

    public final String getResponseMessage() throws IOException {
        HttpURLConnection httpURLConnection = this.connection;
        recordRequestMethod();
        boolean notStarted = this.responseStartTime == -1;
        Timer timer = this.timer;
        NetworkMetricBuilder metrics = this.networkMetrics;
        if (notStarted) {
            long elapsed = timer.getElapsedTime();
            this.responseStartTime = elapsed;
            a0_2 protoBuilder = metrics.protoBuilder;
            protoBuilder.j();
            NetworkMetric.setTimeToResponseInitiated((NetworkMetric) protoBuilder.d, elapsed);
        }
        try {
            String responseMessage = httpURLConnection.getResponseMessage();
            // The code is recorded as well, so a caller that reads only the message still gets the
            // code in the metric.
            metrics.setHttpResponseCode(httpURLConnection.getResponseCode());
            return responseMessage;
        } catch (IOException e) {
            com.google.android.gms.internal.play_billing.a_2.q(timer, metrics, metrics);
            throw e;
        }
    }

    @Override
    public final int hashCode() {
        return this.connection.hashCode();
    }

    /**
     * Called first by every response and content accessor: it starts timing if nothing has yet and
     * records the HTTP method.
     */
    public final void recordRequestMethod() {
        boolean notStarted = this.connectStartTime == -1;
        NetworkMetricBuilder metrics = this.networkMetrics;
        if (notStarted) {
            Timer timer = this.timer;
            timer.reset();
            long startTime = timer.startTime;
            this.connectStartTime = startTime;
            metrics.setRequestStartTime(startTime);
        }
        HttpURLConnection httpURLConnection = this.connection;
        String requestMethod = httpURLConnection.getRequestMethod();
        // When the connection reports no method, doOutput decides: true gives POST, false gives
        // GET. For example, a connection with setDoOutput(true) and no method is recorded as POST.
        if (requestMethod != null) {
            metrics.setHttpMethod(requestMethod);
        } else if (httpURLConnection.getDoOutput()) {
            metrics.setHttpMethod("POST");
        } else {
            metrics.setHttpMethod("GET");
        }
    }

    @Override
    public final String toString() {
        // Delegates, so the wrapper prints the same text as the wrapped connection.
        return this.connection.toString();
    }
}
