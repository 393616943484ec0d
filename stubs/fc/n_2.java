// Stand-in for kotlin.collections.CollectionsKt (R8 name fc.n_2): collectionSizeOrDefault.
package fc;

import java.util.Collection;

public final class n_2 {
    private n_2() {
    }

    /** The size of a collection, or the default for any other iterable. */
    public static int y0(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
