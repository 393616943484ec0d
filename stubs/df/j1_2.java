// Stand-in for kotlinx.coroutines.Job (R8 name df.j1_2): the real Job type, with a(cause) for cancel(cause).
package df;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

public interface j1_2 extends Job {
    /** cancel(cause) */
    default void a(CancellationException cause) {
        cancel(cause);
    }

    /** The given job seen as a j1_2. */
    static j1_2 of(Job job) {
        return job instanceof j1_2 ? (j1_2) job : new q1_2(job);
    }
}
