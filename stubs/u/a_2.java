// Stand-in for an R8-merged exception class (R8 name u.a_2); id 7 is kotlin.NoWhenBranchMatchedException.
package u;

import kotlin.NoWhenBranchMatchedException;

public final class a_2 extends NoWhenBranchMatchedException {
    public final int a;

    public a_2(int id) {
        super();
        this.a = id;
    }
}
