/*
 * Loads the waveform data for the current recording into the view model as a one-argument
 * coroutine body. invoke builds a fresh copy bound to the given continuation and runs
 * invokeSuspend, which reads the shared path and duration from AudioConstants, decodes amplitudes
 * through vm.amplituda, and publishes both results to the view model's stores.
 */
package v8;

import dev.keego.voice.changer.activitity.mainactivity.fragment.changevoice.ChangeVoiceVM;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import app.audio.AudioConstants;

import timber.log.Timber;

public final class AudioAmplitudeLoader extends SuspendLambda implements Function1<Object, Object> {
    public final ChangeVoiceVM vm;

    public AudioAmplitudeLoader(ChangeVoiceVM vm, Continuation continuation) {
        super(1, continuation);
        this.vm = vm;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new AudioAmplitudeLoader(vm, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        AudioAmplitudeLoader loader = (AudioAmplitudeLoader) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension point, so it runs to completion here, and invoke returns Unit
        // either way.
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure; on a normal start the value is Unit.
        ResultKt.throwOnFailure(obj);
        Timber.Forest forest = Timber.Forest;
        forest.i(ab.g_2.i("path init: ", AudioConstants.path));

        String audioPath = AudioConstants.path;
        ChangeVoiceVM viewModel = vm;
        viewModel.amplitudeStore.setValue(viewModel.amplituda.processAudio(audioPath).get(new androidx.media3.common.a_2(12)).amplitudesAsList());

        long duration = AudioConstants.duration;
        viewModel.durationStore.setValue(new Long(duration));

        forest.i(androidx.camera.core.impl.f.g("audioDuration: ", AudioConstants.duration));
        return Unit.INSTANCE;
    }
}
