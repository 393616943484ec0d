// Stand-in for kotlin.reflect.KProperty (R8 name uc.u_2): a real mutable property reference, as the compiler builds for delegated properties.
package uc;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public class u_2 extends MutablePropertyReference1Impl {
    public u_2(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
