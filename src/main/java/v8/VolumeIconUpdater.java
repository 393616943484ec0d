/*
 * Swaps the volume icon on the change-voice screen to match a muted flag, as a two-argument
 * coroutine body. invoke unboxes the flag, create stores it in a fresh copy's isMuted field, and
 * invokeSuspend reads the fragment's view model and binding to choose the drawable.
 */
package v8;

import androidx.viewbinding.ViewBinding;

import com.keego.voicechanger.voiceeffects.soundeffects.R;

import dev.keego.voice.changer.activitity.mainactivity.fragment.changevoice.ChangeVoiceFrag;

import ea.ChangeVoiceFragmentBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class VolumeIconUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean isMuted;
    public final ChangeVoiceFrag fragment;

    public VolumeIconUpdater(ChangeVoiceFrag fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        VolumeIconUpdater updater = new VolumeIconUpdater(fragment, continuation);
        updater.isMuted = (Boolean) value;
        return updater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Throws ClassCastException or NullPointerException if the value is not a non-null
        // Boolean.
        boolean muted = ((Boolean) value).booleanValue();
        VolumeIconUpdater updater = (VolumeIconUpdater) create(Boolean.valueOf(muted), (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean muted = isMuted;
        ChangeVoiceFrag frag = fragment;
        // Any other screen state leaves the icon untouched; for example, a muted value of true
        // that arrives while another screen is shown changes nothing.
        if (frag.getViewModel().state.screen.getValue() != VoiceScreen.ChangeVoice) return Unit.INSTANCE;

        if (muted) {
            ChangeVoiceFragmentBinding binding = (ChangeVoiceFragmentBinding) frag.binding;
            // Throws NullPointerException when the fragment has no binding, so this may run only
            // while its view exists.
            Intrinsics.checkNotNull(binding);
            binding.volumeIcon.setImageResource(R.drawable.volume_off);
        } else {
            ChangeVoiceFragmentBinding binding = (ChangeVoiceFragmentBinding) frag.binding;
            Intrinsics.checkNotNull(binding);
            binding.volumeIcon.setImageResource(R.drawable.volume_on);
        }
        return Unit.INSTANCE;
    }
}
