// Stand-in for kotlin.time.TimeSource.Monotonic.ValueTimeMark (R8 name cf.e_2): a mark holding its reading c_3 (ns since cf.d_2.a).
package cf;

public final class e_2 {
    public final long c_3;

    public e_2(long reading) {
        this.c_3 = reading;
    }

    /** elapsedNow of the mark with this reading, as a duration in nanoseconds. */
    public static long a(long reading) {
        return (System.nanoTime() - d_2.a) - reading;
    }
}
