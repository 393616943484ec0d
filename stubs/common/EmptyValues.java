// Stand-in for kotlin.collections.CollectionsKt.emptyList (name common.EmptyValues): empty is the real shared empty list.
package common;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyValues {
    public static final List empty = CollectionsKt.emptyList();

    private EmptyValues() {
    }
}
