// Stand-in for kotlin.ResultKt.throwOnFailure (name support.ResultChecks): rethrows the exception a failed Result carries.
package support;

import kotlin.ResultKt;

public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
