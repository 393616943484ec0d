/*
 * Applies values from a flow to an Mp3PlayerFrag's view binding, with kind deciding which kind of
 * value an instance expects. Kind 0 takes a MediaItem: it fills in the title and duration labels,
 * restarts the view model's MediaPlayer on that item's content URI and resets the slider. Kind 1
 * takes a position, which moves the slider and sets the position label. Any other kind takes a
 * Boolean that sets the binding's playing state and starts or stops the disc rotation. Every step
 * re-reads fragment.binding and runs Intrinsics.checkNotNull on it, so a value emitted after the
 * binding is gone throws. emit never suspends and returns Unit.
 */
package app.player;

import android.content.ContentUris;
import android.media.MediaPlayer;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.viewbinding.ViewBinding;

import audio.MediaItem;

import com.keego.voicechanger.voiceeffects.soundeffects.R;

import databinding.FragmentMp3PlayerBinding;

import dev.keego.voice.changer.activitity.mainactivity.fragment.mp3player.Mp3PlayerFrag;
import dev.keego.voice.changer.activitity.mainactivity.fragment.mp3player.Mp3PlayerVM;

import kotlin.ranges.RangesKt;
import kotlinx.coroutines.Job;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import app.media.AudioMediaStore;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import app.collect.AppContextProvider;

public final class PlayerStateCollector implements FlowCollector<Object> {
    /**
     * 0 for media items, 1 for positions, anything else for the playing flag; a value of the wrong
     * type makes the cast in emit throw ClassCastException.
     */
    public final int kind;
    public final Mp3PlayerFrag fragment;

    public PlayerStateCollector(Mp3PlayerFrag fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object unit = Unit.INSTANCE;
        int kind = this.kind;
        Mp3PlayerFrag mp3PlayerFrag = this.fragment;
        switch (kind) {
            case 0:
                MediaItem mediaItem = (MediaItem) obj;
                ViewBinding titleBinding = mp3PlayerFrag.binding;
                Intrinsics.checkNotNull(titleBinding);
                ((FragmentMp3PlayerBinding) titleBinding).tvTitle.setText(mediaItem.title);
                ViewBinding durationBinding = mp3PlayerFrag.binding;
                Intrinsics.checkNotNull(durationBinding);
                long duration = mediaItem.duration;
                ((FragmentMp3PlayerBinding) durationBinding).tvDuration.setText(n5.c.x(duration));
                Mp3PlayerVM mp3PlayerVM = mp3PlayerFrag.getViewModel();
                long audioId = mediaItem.id;
                MediaPlayer mediaPlayer = mp3PlayerVM.mediaPlayer;
                // reset returns the player to its idle state so setDataSource accepts a new
                // source; it sits outside the try, so an exception from reset is not caught here.
                mediaPlayer.reset();
                try {
                    Job job = mp3PlayerVM.job;
                    // A null job means there is nothing to cancel.
                    if (job != null) {
                        job.cancel(null);
                    }
                    Timber.Forest forest = Timber.Forest;
                    StringBuilder sb = new StringBuilder("playAudio: ");
                    sb.append(audioId);
                    forest.d(sb.toString());
                    // The URI is AudioMediaStore.audioUri with the id appended as a last path
                    // segment, e.g. id 42 gives that URI followed by /42.
                    mediaPlayer.setDataSource(AppContextProvider.getContext(), ContentUris.withAppendedId(AudioMediaStore.audioUri, audioId));
                    // prepare is synchronous, so emit blocks until the source is ready; a failure
                    // here or in start goes to the catch below.
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    mp3PlayerVM.onPlaybackStarted();
                    // Set only after start and onPlaybackStarted return, so the flag is left
                    // unchanged when any earlier step throws.
                    mp3PlayerVM.playingState.setValue(Boolean.TRUE);
                } catch (Exception e) {
                    // The exception is passed to c on the j4.e_2.a() object, logged and shown as a
                    // toast rather than rethrown, so the collector keeps receiving items.
                    j4.e_2.a().c(e);
                    Timber.Forest.e(e);
                    AppContextProvider.showToast(0, AppContextProvider.getContext().getString(R.string.something_went_wrong_please_try_again));
                }
                // Runs whether or not playback started: the value goes to 0 before the upper bound
                // becomes the item's duration, e.g. a duration of 180000 gives a range ending at
                // 180000.0.
                ViewBinding sliderResetBinding = mp3PlayerFrag.binding;
                Intrinsics.checkNotNull(sliderResetBinding);
                ((FragmentMp3PlayerBinding) sliderResetBinding).slider.setValue(0.0f);
                ViewBinding sliderRangeBinding = mp3PlayerFrag.binding;
                Intrinsics.checkNotNull(sliderRangeBinding);
                ((FragmentMp3PlayerBinding) sliderRangeBinding).slider.setValueTo((float) duration);
                return unit;
            case 1:
                // Any Number is accepted and truncated to int.
                int intValue = ((Number) obj).intValue();
                ViewBinding fromBinding = mp3PlayerFrag.binding;
                Intrinsics.checkNotNull(fromBinding);
                float valueFrom = ((FragmentMp3PlayerBinding) fromBinding).slider.getValueFrom();
                ViewBinding toBinding = mp3PlayerFrag.binding;
                Intrinsics.checkNotNull(toBinding);
                // Keeps the position inside the slider's range
                float clamped = RangesKt.coerceIn(intValue, valueFrom, ((FragmentMp3PlayerBinding) toBinding).slider.getValueTo());
                ViewBinding valueBinding = mp3PlayerFrag.binding;
                Intrinsics.checkNotNull(valueBinding);
                ((FragmentMp3PlayerBinding) valueBinding).slider.setValue(clamped);
                // The label uses intValue rather than the clamped value: with a range ending at
                // 180000, a position of 185000 puts the slider at 180000 but formats 185000.
                ViewBinding positionBinding = mp3PlayerFrag.binding;
                Intrinsics.checkNotNull(positionBinding);
                ((FragmentMp3PlayerBinding) positionBinding).tvPosition.setText(n5.c.x(intValue));
                return unit;
            default:
                // The same flag drives both the binding's playing state and the disc animation.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ViewBinding stateBinding = mp3PlayerFrag.binding;
                Intrinsics.checkNotNull(stateBinding);
                ((FragmentMp3PlayerBinding) stateBinding).setPlaying(booleanValue);
                if (booleanValue) {
                    // Clearing before starting means a repeated true restarts the rotation from
                    // its beginning.
                    ViewBinding clearBinding = mp3PlayerFrag.binding;
                    Intrinsics.checkNotNull(clearBinding);
                    ((FragmentMp3PlayerBinding) clearBinding).ivDisc.clearAnimation();
                    ViewBinding animBinding = mp3PlayerFrag.binding;
                    Intrinsics.checkNotNull(animBinding);
                    FragmentMp3PlayerBinding playerBinding = (FragmentMp3PlayerBinding) animBinding;
                    Animation animation = AnimationUtils.loadAnimation(mp3PlayerFrag.getContext(), R.anim.rotate_360);
                    // -1 equals Animation.INFINITE, so the disc spins until a false value clears
                    // the animation.
                    animation.setRepeatCount(-1);
                    playerBinding.ivDisc.startAnimation(animation);
                } else {
                    ViewBinding stopBinding = mp3PlayerFrag.binding;
                    Intrinsics.checkNotNull(stopBinding);
                    ((FragmentMp3PlayerBinding) stopBinding).ivDisc.clearAnimation();
                }
                return unit;
        }
    }
}
