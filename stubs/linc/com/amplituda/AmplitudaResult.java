// Stand-in for Amplituda's AmplitudaResult: the amplitudes computed for one input (T is the input's type, a path here).
package linc.com.amplituda;

import java.util.ArrayList;
import java.util.List;

public final class AmplitudaResult<T> {
    private final List<Integer> amplitudes;

    AmplitudaResult(List<Integer> amplitudes) {
        this.amplitudes = amplitudes;
    }

    public List<Integer> amplitudesAsList() {
        return new ArrayList<>(amplitudes);
    }
}
