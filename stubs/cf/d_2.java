// Stand-in for kotlin.time.MonotonicTimeSource (R8 name cf.d_2): a is the System.nanoTime() reading time marks count from.
package cf;

public final class d_2 {
    public static final long a = System.nanoTime();

    private d_2() {
    }
}
