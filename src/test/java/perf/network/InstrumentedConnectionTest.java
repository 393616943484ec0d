/*
 * Checks that HTTP traffic through the instrumented wrappers produces NetworkMetric records in the
 * MetricTransport singleton. A local HttpServer is started before each test and stopped after it.
 * Tests read the newest metric with last(), so they depend on metrics being appended in order into
 * a store shared across tests. Covered are a download through UrlStreamFetcher, an HTTP error and
 * a refused connection through InstrumentedConnection, and the callback and Apache
 * response-handler wrappers, which must record before handing control on.
 */
package perf.network;

import static org.junit.Assert.*;

import app.feature.UrlStreamFetcher;
import call.HttpCall;
import com.sun.net.httpserver.HttpServer;
import http.CallResponse;
import http.HttpCallback;
import http.RequestUrl;
import java.io.*;
import java.net.*;
import java.util.ArrayList;
import java.util.List;
import metrics.NetworkMetricBuilder;
import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import proto.NetworkMetric;
import request.HttpRequest;
import timing.Timer;
import transport.MetricTransport;

@RunWith(RobolectricTestRunner.class)
public class InstrumentedConnectionTest {
    private HttpServer server;
    private String base;

    /** A server on this machine: /missing answers 404, anything else "hello". */
    @Before
    public void startServer() throws IOException {
        // Port 0 lets the OS pick a free port, which is read back into base, so tests never clash
        // over a fixed port. A backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "text/plain");
            // The declared length of 5 matches "hello" exactly, so the client reads the whole body
            // and then stops.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200, 5);
            exchange.getResponseBody().write("hello".getBytes());
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Throws if nothing has been recorded yet.
     */
    private static NetworkMetric last() {
        List<NetworkMetric> metrics = MetricTransport.getInstance().getMetrics();
        return metrics.get(metrics.size() - 1);
    }

    @Test
    public void downloadThroughTheAppGivesOneMetric() throws IOException {
        // Counts first, because metrics from earlier tests stay in the singleton.
        int before = MetricTransport.getInstance().getMetrics().size();
        try (InputStream in = (InputStream) new UrlStreamFetcher(base + "/voice", null).invoke(null, null)) {
            assertEquals("hello", new String(in.readAllBytes()));
        }
        assertEquals(before + 1, MetricTransport.getInstance().getMetrics().size());
        NetworkMetric metric = last();
        assertEquals(base + "/voice", metric.url);
        assertEquals("GET", metric.httpMethod);
        assertEquals(200, (int) metric.httpResponseCode);
        assertEquals("text/plain", metric.responseContentType);
        assertEquals(5L, (long) metric.responsePayloadBytes);
        // A plain 200 needs a start time set, a non-negative completion time and no client error.
        assertTrue(metric.clientStartTime > 0 && metric.timeToResponseCompleted >= 0 && !metric.networkClientError);
    }

    @Test
    public void failuresAreRecordedAndRethrown() throws IOException {
        try {
            new UrlStreamFetcher(base + "/missing", null).invoke(null, null);
            fail();
        } catch (Exception e) {
            // HttpURLConnection raises FileNotFoundException when the body of a 404 is read. The
            // metric still keeps the status, and an HTTP error does not count as a client error.
            assertTrue(e instanceof FileNotFoundException);
        }
        assertEquals(base + "/missing", last().url);
        assertEquals(404, (int) last().httpResponseCode);
        assertFalse(last().networkClientError);

        int closedPort;
        // Binds a free port and closes it at once, so a connect to that port right after is
        // refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        base = "http://127.0.0.1:" + closedPort;
        // Built directly because the failure happens before any response exists. The metric then
        // has no response code and flags a client error.
        InstrumentedConnection connection = new InstrumentedConnection((HttpURLConnection) new URL(base + "/voice").openConnection(),
                new Timer(), new NetworkMetricBuilder(MetricTransport.getInstance()));
        try {
            connection.connect();
            fail();
        } catch (IOException expected) {
        }
        assertEquals(base + "/voice", last().url);
        assertNull(last().httpResponseCode);
        assertTrue(last().networkClientError);
    }

    @Test
    public void wrappedClientsRecordBeforeTheCallerSeesTheResult() throws IOException {
        // getResponseCode runs the real request up front, so the response object carries the
        // server's code, type and length.
        HttpURLConnection raw = (HttpURLConnection) new URL(base + "/voice").openConnection();
        HttpRequest request = new HttpRequest(new RequestUrl(raw.getURL()), "GET");
        CallResponse response = new CallResponse(request, raw.getResponseCode(), raw.getContentType(), raw.getContentLengthLong());
        List<NetworkMetric> seen = new ArrayList<>();
        HttpCallback caller = new HttpCallback() {
            public void onFailure(HttpCall call, IOException e) {
                seen.add(last());
            }

            public void onResponse(HttpCall call, CallResponse r) {
                seen.add(last());
            }
        };
        Timer timer = new Timer();
        // The caller calls last() from inside each callback, so seen holds what was recorded
        // before the caller ran. The 7 passed in comes back as clientStartTime.
        new InstrumentedCallback(caller, MetricTransport.getInstance(), timer, 7).onResponse(new HttpCall(request), response);
        new InstrumentedCallback(caller, MetricTransport.getInstance(), timer, 7).onFailure(new HttpCall(request), new IOException());
        // A call with a null request is still recorded, and its url stays null.
        new InstrumentedCallback(caller, MetricTransport.getInstance(), timer, 7).onFailure(new HttpCall(null), new IOException());
        assertEquals(base + "/voice", seen.get(0).url);
        assertEquals(200, (int) seen.get(0).httpResponseCode);
        assertEquals(5L, (long) seen.get(0).responsePayloadBytes);
        assertEquals(7L, (long) seen.get(0).clientStartTime);
        assertEquals("GET", seen.get(1).httpMethod);
        assertTrue(seen.get(1).networkClientError && seen.get(2).url == null);

        // The Apache handler: code, size and type from the response, recorded before the delegate runs.
        HttpResponse apache = new HttpResponse() {
            public StatusLine getStatusLine() {
                return () -> response.code;
            }

            public Header getFirstHeader(String name) {
                return () -> raw.getHeaderField(name);
            }
        };
        NetworkMetricBuilder builder = new NetworkMetricBuilder(MetricTransport.getInstance()).setUrl(base + "/voice");
        // The delegate returns last(), which is the metric the handler recorded just before
        // calling it. Asserting on its fields therefore proves that recording came first.
        NetworkMetric metric = (NetworkMetric) new InstrumentedResponseHandler(r -> last(), new Timer(), builder).handleResponse(apache);
        assertEquals(base + "/voice", metric.url);
        assertEquals(200, (int) metric.httpResponseCode);
        assertEquals(5L, (long) metric.responsePayloadBytes);
        assertEquals("text/plain", metric.responseContentType);
        assertNotNull(metric.timeToResponseCompleted);
    }
}
