/*
 * Wraps a Kotlin no-argument block as a Runnable so it can go to APIs that take Runnable; each
 * call to run invokes the block once.
 */
package app.cache;

import common.Guards;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BlockRunner implements Runnable {
    public final int mode;

    public final Function0<Unit> block;

    public BlockRunner(Function0<Unit> block, int mode) {
        this.mode = mode;
        this.block = block;
    }

    @Override
    public final void run() {
        // Both branches invoke the block the same way; mode changes only the label passed to the
        // Guards check.
        switch (this.mode) {
            case 0:
                Guards.requireNotNullParam(this.block, "$block");
                this.block.invoke();
                return;
            default:
                Guards.requireNotNullParam(this.block, "$tmp0");
                this.block.invoke();
                return;
        }
    }
}
