package dev.keego.voice.changer.model.effect;

/** A background sound mixed under the voice; an empty path means none. */
public abstract class AmbientSound extends VoiceModel {
    public final String path;

    protected AmbientSound(String name, String path) {
        super(name);
        this.path = path;
    }
}
