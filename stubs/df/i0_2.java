// Stand-in for kotlinx.coroutines.Dispatchers (R8 name df.i0_2): b is the real Dispatchers.IO.
package df;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class i0_2 {
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private i0_2() {
    }
}
