// Stand-in for kotlinx.coroutines.Job (name async.JobState): the real Job type, with isDone() for isCompleted.
package async;

import kotlinx.coroutines.Job;

public interface JobState extends Job {
    default boolean isDone() {
        return isCompleted();
    }
}
