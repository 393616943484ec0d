/*
 * List entry wrapping one MediaContentDTO; two entries are equal exactly when their DTOs are equal
 * by the DTO's own equals, and the hash is the DTO's hash.
 */
package app.mediaList;

import dev.keego.voice.changer.model.MediaContentDTO;

import kotlin.jvm.internal.Intrinsics;

public final class MediaItem implements MediaListEntry {
    public final MediaContentDTO mediaContent;

    public MediaItem(MediaContentDTO mediaContent) {
        this.mediaContent = mediaContent;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MediaItem)) {
            return false;
        }
        MediaItem other = (MediaItem) object;
        // Intrinsics.areEqual treats two null contents as equal and otherwise calls the DTO's
        // equals.
        return Intrinsics.areEqual(this.mediaContent, other.mediaContent);
    }

    @Override
    public int hashCode() {
        return this.mediaContent.hashCode();
    }

    @Override
    public String toString() {
        return "MediaItem(mediaContent=" + this.mediaContent + ")";
    }
}
