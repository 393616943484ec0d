// Stand-in for R8's cast to a class it removed (name util.TypeChecks), e.g. the SkuDetails of an empty
// SKU list: no instance of that class exists, so only null passes.
package util;

public final class TypeChecks {
    private TypeChecks() {
    }

    public static void check(Object value) {
        if (value != null) {
            throw new ClassCastException(value.getClass().getName());
        }
    }
}
