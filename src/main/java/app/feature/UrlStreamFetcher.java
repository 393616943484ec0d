/*
 * Coroutine body that opens an input stream on a URL string through the Firebase Performance
 * instrumented connection and returns that stream. The caller owns the stream and must close it.
 */
package app.feature;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import java.io.IOException;
import java.net.URL;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

public final class UrlStreamFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String url;

    public UrlStreamFetcher(String url, Continuation continuation) {
        super(2, continuation);
        this.url = url;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UrlStreamFetcher(this.url, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((UrlStreamFetcher) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            URL url = new URL(this.url);
            return FirebasePerfUrlConnection.openStream(url);
        } catch (IOException e) {
            // A malformed URL or a failed connection surfaces as the original IOException, not
            // wrapped, by way of sneakyThrow.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time. The RuntimeException return type only
        // lets the caller write throw.
        throw (T) thrown;
    }
}
