// Stand-in for kotlinx.coroutines.flow.StateFlowKt (R8 name gf.f0_2): b(value) is MutableStateFlow(value).
package gf;

public final class f0_2 {
    private f0_2() {
    }

    public static <T> j0_2<T> b(T initial) {
        return new j0_2<>(initial);
    }
}
