// Stand-in for Hilt's ThreadUtil main-thread cache (name util.MainThreadHolder): the main thread, once looked up.
package util;

public final class MainThreadHolder {
    public static volatile Thread mainThread;

    private MainThreadHolder() {
    }
}
