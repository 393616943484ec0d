package app.cache;

import common.Guards;

import functions.ErrorCallback;

public final class BlockRunner implements Runnable {
    public final int mode;

    public final ErrorCallback block;

    public BlockRunner(ErrorCallback block, int mode) {
        this.mode = mode;
        this.block = block;
    }

    @Override
    public final void run() {
        // Both branches run the block the same way and differ only in the name given to the null
        // check.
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
