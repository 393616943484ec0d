/*
 * Downloads a voice sample from a link into the app cache and reports progress through a shared
 * flow of events. load records the link, sends a loading event and launches prepareResult in the
 * view model's scope. prepareResult is a suspend state machine. It runs UrlStreamFetcher on the IO
 * dispatcher and uses the result as an InputStream, copies that stream into the file in a second
 * IO step, and then calls finish.
 */
package dev.keego.voice.changer.activitity.mainactivity.fragment.celebrity;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import base.BaseViewModel;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.feature.CelebrityEvent;
import app.feature.CelebrityVMContinuation;
import app.feature.CoroutineErrorHandler;
import app.feature.LoadingState;
import app.feature.SuccessState;
import app.feature.UrlStreamFetcher;
import dev.keego.haki.controller.placement.Placement;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * The celebrity screen: a voice sample is downloaded from its link into a file, and the screen is
 * told through events (loading, then success or error).
 */
public final class CelebrityVM extends BaseViewModel {
    /**
     * No replay and a buffer of 8: tryEmit fails once eight events wait on a slow collector, since
     * SUSPEND applies only to emit; with no collector at all, events are dropped.
     */
    public final MutableSharedFlow<CelebrityEvent> events = SharedFlowKt.MutableSharedFlow(0, 8, BufferOverflow.SUSPEND);
    public final Context context;
    /**
     * prepareResult reads this when the fetch starts, so load must set it before launching.
     */
    public String sourceUrl;

    public CelebrityVM(Context context) {
        this.context = context;
    }

    /**
     * Shows the loading dialog and downloads the sample at url; a failure reaches the error
     * handler, which sends an error event.
     */
    public void load(String url, Placement placement) {
        sourceUrl = url;
        events.tryEmit(LoadingState.fallbackInstance);
        // The name comes from the link's hash in hex, so the same link reuses one cache file and a
        // new download overwrites it.
        String path = new File(context.getCacheDir(), "celebrity_" + Integer.toHexString(url.hashCode()) + ".mp3").getPath();
        // The lambda ignores its scope and passes the launch's continuation into prepareResult,
        // which starts at label 0.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), new CoroutineErrorHandler(this), CoroutineStart.DEFAULT,
                (Function2) (scope, continuation) -> prepareResult(this, placement, path, (Continuation) continuation));
    }

    /** Closes the loading dialog, so the user can try again. */
    public void reload() {
        events.tryEmit(LoadingState.instance);
    }

    /**
     * Downloads the sample into path, then closes the loading dialog and sends the success event.
     * A resumed frame carries the view model, placement and path in its fields.
     */
    public static Object prepareResult(CelebrityVM viewModel, Placement placement, String path, Continuation continuation) {
        CelebrityVMContinuation frame;
        // A frame of this type with the sign bit set means this call is being resumed: the bit is
        // cleared and the stored label decides where to go on; otherwise a fresh frame wraps the
        // caller's continuation.
        if (continuation instanceof CelebrityVMContinuation
                && (((CelebrityVMContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (CelebrityVMContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new CelebrityVMContinuation(viewModel, continuation);
        }
        Object result = frame.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (frame.label) {
            case 0:
                // Label 0 is the first entry; the arguments are saved so that a resume at label 1
                // can restore them.
                ResultKt.throwOnFailure(result);
                frame.celebrityVm = viewModel;
                frame.placement = placement;
                frame.path = path;
                frame.label = 1;
                // withContext returns either the stream at once or the suspend marker; in the
                // second case the frame later resumes with the stream in result.
                result = BuildersKt.withContext(Dispatchers.getIO(), new UrlStreamFetcher(viewModel.sourceUrl, null), frame);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                viewModel = frame.celebrityVm;
                placement = frame.placement;
                path = frame.path;
                ResultKt.throwOnFailure(result);
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                // Label 2 means the copy finished after suspending, so the saved fields supply
                // what finish needs.
                return finish(frame.celebrityVm, frame.placement, frame.path);
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The stream is open: copy it into the file.
        final InputStream stream = (InputStream) result;
        final String target = path;
        // Set before the copy so that a resume after suspension goes straight to finish.
        frame.label = 2;
        result = BuildersKt.withContext(Dispatchers.getIO(), (Function2) (scope, c) -> copy(stream, target), frame);
        if (result == suspended) {
            return suspended;
        }
        return finish(viewModel, placement, path);
    }

    private static Object finish(CelebrityVM viewModel, Placement placement, String path) {
        viewModel.events.tryEmit(LoadingState.instance);
        viewModel.events.tryEmit(new SuccessState(path, placement));
        return Unit.INSTANCE;
    }

    private static Object copy(InputStream stream, String path) {
        // try-with-resources closes both the stream and the file, even when a read or write fails.
        try (InputStream in = stream; OutputStream out = new FileOutputStream(path)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KiB chunks until read returns -1; only the n bytes read are written, so
            // a last read of 3000 bytes writes exactly 3000.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // Wraps the checked IOException so it can leave the lambda and propagate out of
            // withContext.
            throw new RuntimeException(e);
        }
        return Unit.INSTANCE;
    }
}
