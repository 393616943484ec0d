package app.result;

import kotlin.ResultKt;

/**
 * kotlin ResultKt.throwOnFailure: rethrows the exception a failed Result carries.
 */
public final class Results {
    private Results() {
    }

    public static void checkResult(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
