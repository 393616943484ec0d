/*
 * Holds a set of pending items and checks, only on the main thread, that the set is empty.
 */
package app.viewmodel;

import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import util.MainThreadHolder;

public final class PendingItems {
    public final HashSet pendingItems = new HashSet<>();

    public final void assertNoPendingItems() {
        // On first use, stores the main looper's thread in a shared holder, so later calls compare
        // threads without querying Looper again.
        if (MainThreadHolder.mainThread == null) {
            MainThreadHolder.mainThread = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() != MainThreadHolder.mainThread) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }

        Iterator iterator = pendingItems.iterator();
        // If any item is present, the method throws instead of returning; an empty set returns
        // normally.
        if (iterator.hasNext()) {
            Intrinsics.checkNotNull(iterator.next());
            throw null;
        }
    }
}
