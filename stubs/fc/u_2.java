// Stand-in for kotlin.collections.EmptySet: hands on the stdlib's empty set.
package fc;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class u_2 {
    public static final Set<Object> c = SetsKt.emptySet();

    private u_2() {
    }
}
