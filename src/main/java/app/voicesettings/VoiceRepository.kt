/*
 * Keeps the user's current voice effect and two ambient-sound selections in state flows, starting
 * from NormalVoice and NoSound, and supplies fixed catalogs of 42 voice effects and 21 ambient
 * sounds. Callers pick entries from the catalogs and store them through the setters.
 * getActiveAmbientPath then derives one file path from the ambient selections, preferring the
 * primary one. The state is read only as snapshots through .value, so this class offers no way to
 * observe changes.
 */
package app.voicesettings

import android.content.Context
import dev.keego.voice.changer.model.effect.AmbientSound
import dev.keego.voice.changer.model.effect.VoiceModel
import dev.keego.voice.changer.model.effect.voiceambient.AlarmSound
import dev.keego.voice.changer.model.effect.voiceambient.BarSound
import dev.keego.voice.changer.model.effect.voiceambient.BirdSound
import dev.keego.voice.changer.model.effect.voiceambient.CarOnStreetSound
import dev.keego.voice.changer.model.effect.voiceambient.CatSound
import dev.keego.voice.changer.model.effect.voiceambient.ChildrenPlayingSound
import dev.keego.voice.changer.model.effect.voiceambient.DogBarkSound
import dev.keego.voice.changer.model.effect.voiceambient.DoorBellSound
import dev.keego.voice.changer.model.effect.voiceambient.FartSound
import dev.keego.voice.changer.model.effect.voiceambient.FireWorksSound
import dev.keego.voice.changer.model.effect.voiceambient.HeavyRainSound
import dev.keego.voice.changer.model.effect.voiceambient.NoSound
import dev.keego.voice.changer.model.effect.voiceambient.PoliceSirenSound
import dev.keego.voice.changer.model.effect.voiceambient.SeaSound
import dev.keego.voice.changer.model.effect.voiceambient.SnoringSound
import dev.keego.voice.changer.model.effect.voiceambient.StrongWindSound
import dev.keego.voice.changer.model.effect.voiceambient.SummerNightSound
import dev.keego.voice.changer.model.effect.voiceambient.TelephoneRingSound
import dev.keego.voice.changer.model.effect.voiceambient.TigerSound
import dev.keego.voice.changer.model.effect.voiceambient.TrainSound
import dev.keego.voice.changer.model.effect.voiceambient.WolfSound
import dev.keego.voice.changer.model.effect.voiceeffects.AlienVoice
import dev.keego.voice.changer.model.effect.voiceeffects.AmRadioVoice
import dev.keego.voice.changer.model.effect.voiceeffects.AstronautVoice
import dev.keego.voice.changer.model.effect.voiceeffects.AuditoriumVoice
import dev.keego.voice.changer.model.effect.voiceeffects.BathroomVoice
import dev.keego.voice.changer.model.effect.voiceeffects.BigGuyVoice
import dev.keego.voice.changer.model.effect.voiceeffects.CartoonVoice
import dev.keego.voice.changer.model.effect.voiceeffects.CaveMonsterVoice
import dev.keego.voice.changer.model.effect.voiceeffects.CaveVoice
import dev.keego.voice.changer.model.effect.voiceeffects.ChildVoice
import dev.keego.voice.changer.model.effect.voiceeffects.ChipmunkVoice
import dev.keego.voice.changer.model.effect.voiceeffects.ConcertHallVoice
import dev.keego.voice.changer.model.effect.voiceeffects.CyborgVoice
import dev.keego.voice.changer.model.effect.voiceeffects.DarthVaderVoice
import dev.keego.voice.changer.model.effect.voiceeffects.DemonVoice
import dev.keego.voice.changer.model.effect.voiceeffects.Ethereal2Voice
import dev.keego.voice.changer.model.effect.voiceeffects.EtherealVoice
import dev.keego.voice.changer.model.effect.voiceeffects.FemaleVoice
import dev.keego.voice.changer.model.effect.voiceeffects.FrankensteinVoice
import dev.keego.voice.changer.model.effect.voiceeffects.FunnyVoice
import dev.keego.voice.changer.model.effect.voiceeffects.GoblinVoice
import dev.keego.voice.changer.model.effect.voiceeffects.GrandCanyonVoice
import dev.keego.voice.changer.model.effect.voiceeffects.HangarVoice
import dev.keego.voice.changer.model.effect.voiceeffects.HeroicVoice
import dev.keego.voice.changer.model.effect.voiceeffects.JumpinJackVoice
import dev.keego.voice.changer.model.effect.voiceeffects.LolitaVoice
import dev.keego.voice.changer.model.effect.voiceeffects.LostInSpaceVoice
import dev.keego.voice.changer.model.effect.voiceeffects.MaleVoice
import dev.keego.voice.changer.model.effect.voiceeffects.NormalVoice
import dev.keego.voice.changer.model.effect.voiceeffects.OldManVoice
import dev.keego.voice.changer.model.effect.voiceeffects.OldWomanVoice
import dev.keego.voice.changer.model.effect.voiceeffects.PirateVoice
import dev.keego.voice.changer.model.effect.voiceeffects.PixieVoice
import dev.keego.voice.changer.model.effect.voiceeffects.ProtocolDroidVoice
import dev.keego.voice.changer.model.effect.voiceeffects.RobotVoice
import dev.keego.voice.changer.model.effect.voiceeffects.SlowDownVoice
import dev.keego.voice.changer.model.effect.voiceeffects.SpeedUpVoice
import dev.keego.voice.changer.model.effect.voiceeffects.StuckInAWellVoice
import dev.keego.voice.changer.model.effect.voiceeffects.SuperVillainVoice
import dev.keego.voice.changer.model.effect.voiceeffects.TelephoneVoice
import dev.keego.voice.changer.model.effect.voiceeffects.ThrillerVoice
import dev.keego.voice.changer.model.effect.voiceeffects.UncleVoice
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

/**
 * Selections live only in memory in this object's flows, so a new instance starts again from
 * NormalVoice and NoSound.
 */
class VoiceRepository(private val context: Context, tag: String) : VoiceSource {

    /**
     * Starts at NormalVoice, which is also the first entry of getVoiceModels.
     */
    private val currentVoice = MutableStateFlow<VoiceModel>(NormalVoice())
    /**
     * Both ambient slots start at NoSound, the first entry of getAmbientSounds, so
     * getActiveAmbientPath can cast them to AmbientSound from the start.
     */
    private val primaryAmbient = MutableStateFlow<VoiceModel>(NoSound())
    private val secondaryAmbient = MutableStateFlow<VoiceModel>(NoSound())

    /**
     * Each call builds fresh instances, so an element is never identical (===) to a voice stored
     * earlier; whether == matches depends on how the model classes define equals.
     */
    fun getVoiceModels() = listOf<VoiceModel>(
        NormalVoice(),
        LolitaVoice(),
        UncleVoice(),
        ThrillerVoice(),
        FunnyVoice(),
        EtherealVoice(),
        BigGuyVoice(),
        ChildVoice(),
        FemaleVoice(),
        MaleVoice(),
        OldManVoice(),
        OldWomanVoice(),
        CaveMonsterVoice(),
        DemonVoice(),
        FrankensteinVoice(),
        GoblinVoice(),
        HeroicVoice(),
        PixieVoice(),
        PirateVoice(),
        SuperVillainVoice(),
        AstronautVoice(),
        AlienVoice(),
        CyborgVoice(),
        DarthVaderVoice(),
        LostInSpaceVoice(),
        ProtocolDroidVoice(),
        RobotVoice(),
        ChipmunkVoice(),
        CartoonVoice(),
        Ethereal2Voice(),
        JumpinJackVoice(),
        AmRadioVoice(),
        TelephoneVoice(),
        AuditoriumVoice(),
        BathroomVoice(),
        CaveVoice(),
        ConcertHallVoice(),
        GrandCanyonVoice(),
        HangarVoice(),
        StuckInAWellVoice(),
        SpeedUpVoice(),
        SlowDownVoice()
    )

    /**
     * Declared as a list of AmbientSound, so every entry here satisfies the casts in
     * getActiveAmbientPath when passed to setPrimaryAmbient. Like getVoiceModels, each call
     * allocates new objects.
     */
    fun getAmbientSounds() = listOf<AmbientSound>(
        NoSound(),
        AlarmSound(),
        BarSound(),
        BirdSound(),
        CarOnStreetSound(),
        CatSound(),
        ChildrenPlayingSound(),
        DogBarkSound(),
        DoorBellSound(),
        FartSound(),
        FireWorksSound(),
        HeavyRainSound(),
        PoliceSirenSound(),
        SeaSound(),
        SnoringSound(),
        StrongWindSound(),
        SummerNightSound(),
        TelephoneRingSound(),
        TigerSound(),
        TrainSound(),
        WolfSound()
    )

    /**
     * These return the current snapshot only; the flows stay private, so callers cannot collect
     * updates through this class.
     */
    fun getCurrentVoice(): VoiceModel = currentVoice.value
    fun getPrimaryAmbient(): VoiceModel = primaryAmbient.value
    fun getSecondaryAmbient(): VoiceModel = secondaryAmbient.value

    /**
     * Returns the first non-empty path, checking primary before secondary. For example, primary
     * NoSound with an empty path and secondary with a non-empty path yields the secondary path. If
     * both are empty, the primary's empty path is returned, so callers get an empty string and
     * never null.
     */
    fun getActiveAmbientPath(): String {
        // Each branch re-reads the flow value, so a concurrent setter call between the check and
        // the read could return the path of a different sound than the one tested.
        return when {
            (getPrimaryAmbient() as AmbientSound).path.isNotEmpty() -> (getPrimaryAmbient() as AmbientSound).path
            (getSecondaryAmbient() as AmbientSound).path.isNotEmpty() -> (getSecondaryAmbient() as AmbientSound).path
            else -> (getPrimaryAmbient() as AmbientSound).path
        }
    }

    /**
     * Replaces the selection outright. MutableStateFlow ignores assignments equal to the current
     * value, so re-selecting an equal voice emits nothing to collectors.
     */
    fun setCurrentVoice(voice: VoiceModel) {
        Timber.i("setCurrentVoice: $voice")
        currentVoice.value = voice
    }

    /** The ambient sound the user taps; its path becomes the active ambient path (none for NoSound). */
    fun setPrimaryAmbient(ambient: VoiceModel) {
        // Any VoiceModel is accepted here, but getActiveAmbientPath casts this value to
        // AmbientSound, so storing a voice effect makes that later call throw ClassCastException.
        Timber.i("setPrimaryAmbient: $ambient")
        primaryAmbient.value = ambient
    }
}
