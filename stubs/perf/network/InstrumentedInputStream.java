// Stand-in for Firebase Performance's InstrHttpInputStream: counts the bytes read and completes the metric at end of stream or close.
package perf.network;

import java.io.IOException;
import java.io.InputStream;

import metrics.NetworkMetricBuilder;
import timing.Timer;

/**
 * Unlike Firebase's InstrHttpInputStream, which also records when the first response bytes arrive,
 * this stub records only the payload size and the completion time.
 */
public final class InstrumentedInputStream extends InputStream {
    private final InputStream in;
    private final NetworkMetricBuilder metrics;
    private final Timer timer;
    private long bytesRead;
    private boolean completed;

    public InstrumentedInputStream(InputStream in, NetworkMetricBuilder metrics, Timer timer) {
        this.in = in;
        this.metrics = metrics;
        this.timer = timer;
    }

    private void complete() {
        if (!completed) {
            completed = true;
            metrics.setResponsePayloadBytes(bytesRead);
            metrics.setTimeToResponseCompleted(timer.getElapsedTime());
            metrics.build();
        }
    }

    private IOException failed(IOException e) {
        com.google.android.gms.internal.play_billing.a_2.q(timer, metrics, metrics);
        return e;
    }

    @Override
    public int read() throws IOException {
        try {
            int b = in.read();
            if (b == -1) {
                complete();
            } else {
                bytesRead++;
            }
            return b;
        } catch (IOException e) {
            throw failed(e);
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            int n = in.read(buffer, offset, length);
            if (n == -1) {
                complete();
            } else {
                bytesRead += n;
            }
            return n;
        } catch (IOException e) {
            throw failed(e);
        }
    }

    @Override
    public long skip(long n) throws IOException {
        try {
            long skipped = in.skip(n);
            bytesRead += skipped;
            return skipped;
        } catch (IOException e) {
            throw failed(e);
        }
    }

    @Override
    public int available() throws IOException {
        try {
            return in.available();
        } catch (IOException e) {
            throw failed(e);
        }
    }

    @Override
    public void close() throws IOException {
        complete();
        try {
            in.close();
        } catch (IOException e) {
            throw failed(e);
        }
    }
}
