/*
 * Two distinct UiResult singletons, idle and loading, told apart by identity.
 */
package app.results;

public final class EmptyResult implements UiResult {
	public static final EmptyResult idle = new EmptyResult();
	public static final EmptyResult loading = new EmptyResult();
}
