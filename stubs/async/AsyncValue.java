// Stand-in for kotlinx.coroutines.Deferred (name async.AsyncValue): the real Deferred type, with getResult() for getCompleted().
package async;

import kotlinx.coroutines.Deferred;

public interface AsyncValue extends Deferred<Object>, JobState {
    default Object getResult() {
        return getCompleted();
    }
}
