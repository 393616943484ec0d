// Stand-in for an R8-merged lambda class that R8 placed in a Media3 package (not Media3 API): the Amplituda error listener, which logs the error.
package androidx.media3.common;

import linc.com.amplituda.callback.AmplitudaErrorListener;
import linc.com.amplituda.exceptions.AmplitudaException;

import timber.log.Timber;

public final class a_2 implements AmplitudaErrorListener {
    /** Which merged lambda this is; only 12 (the change-voice screen's error listener) is used. */
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onError(AmplitudaException exception) {
        Timber.Forest.e(exception);
    }
}
