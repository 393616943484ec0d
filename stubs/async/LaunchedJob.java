// Stand-in for the job launch returns (name async.LaunchedJob); df.q1_2 is the one implementation.
package async;

public interface LaunchedJob extends JobState {
}
