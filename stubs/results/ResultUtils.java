// Stand-in for kotlin.ResultKt.throwOnFailure (name results.ResultUtils): rethrows the exception a failed Result carries.
package results;

import kotlin.ResultKt;

public final class ResultUtils {
    private ResultUtils() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
