// Stand-in for kotlin.collections.CollectionsKt.addAll (R8 name fc.p_2): adds the elements to the destination.
package fc;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class p_2 {
    private p_2() {
    }

    /** destination.addAll(elements); the elements come first, as the callers pass them. */
    public static void C0(Iterable elements, Collection destination) {
        CollectionsKt.addAll(destination, elements);
    }
}
