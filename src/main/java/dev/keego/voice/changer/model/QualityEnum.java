package dev.keego.voice.changer.model;

/**
 * Export quality of a video.
 */
public enum QualityEnum {
    COMPRESSED,
    HIGH_QUALITY
}
