// Stand-in for Firebase Performance's InstrHttpOutputStream: counts the bytes written and records them as the request size on close.
package perf.network;

import java.io.IOException;
import java.io.OutputStream;

import metrics.NetworkMetricBuilder;
import timing.Timer;

/**
 * Unlike Firebase's InstrHttpOutputStream, which also records on close when the request finished,
 * this stub sets only the byte count there.
 */
public final class InstrumentedOutputStream extends OutputStream {
    private final OutputStream out;
    private final NetworkMetricBuilder metrics;
    private final Timer timer;
    private long bytesWritten;

    public InstrumentedOutputStream(OutputStream out, NetworkMetricBuilder metrics, Timer timer) {
        this.out = out;
        this.metrics = metrics;
        this.timer = timer;
    }

    private IOException failed(IOException e) {
        com.google.android.gms.internal.play_billing.a_2.q(timer, metrics, metrics);
        return e;
    }

    @Override
    public void write(int b) throws IOException {
        try {
            out.write(b);
            bytesWritten++;
        } catch (IOException e) {
            throw failed(e);
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        try {
            out.write(buffer, offset, length);
            bytesWritten += length;
        } catch (IOException e) {
            throw failed(e);
        }
    }

    @Override
    public void flush() throws IOException {
        try {
            out.flush();
        } catch (IOException e) {
            throw failed(e);
        }
    }

    @Override
    public void close() throws IOException {
        metrics.setRequestPayloadBytes(bytesWritten);
        try {
            out.close();
        } catch (IOException e) {
            throw failed(e);
        }
    }
}
