// Stand-in for kotlinx.coroutines.CoroutineScope (name async.TaskScope): an alias interface of the real scope type.
package async;

import kotlinx.coroutines.CoroutineScope;

public interface TaskScope extends CoroutineScope {
}
