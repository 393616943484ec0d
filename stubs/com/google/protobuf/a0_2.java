// Stand-in for protobuf-lite's GeneratedMessageLite.Builder (R8 name a0_2): holds the message under construction.
package com.google.protobuf;

public abstract class a0_2 {
    /** The message being built. */
    public Object d;
    private boolean built;

    protected a0_2(Object message) {
        this.d = message;
    }

    /** copyOnWrite: after a build, the next change goes to a fresh copy, so a built message never changes. */
    public final void j() {
        if (built) {
            d = copy(d);
            built = false;
        }
    }

    public final Object build() {
        built = true;
        return d;
    }

    protected abstract Object copy(Object message);
}
