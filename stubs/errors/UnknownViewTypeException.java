// Stand-in for an R8-merged exception class (name errors.UnknownViewTypeException); id 7 is kotlin.NoWhenBranchMatchedException.
package errors;

import kotlin.NoWhenBranchMatchedException;

public final class UnknownViewTypeException extends NoWhenBranchMatchedException {
    public final int id;

    public UnknownViewTypeException(int id) {
        super();
        this.id = id;
    }
}
