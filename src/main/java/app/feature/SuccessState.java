/*
 * Success event for the celebrity screen, holding a result path and an optional placement, with
 * value equality on both fields.
 */
package app.feature;

import kotlin.jvm.internal.Intrinsics;

import dev.keego.haki.controller.placement.Placement;

public final class SuccessState implements CelebrityEvent {
    public final String path;
    public final Placement placement;

    public SuccessState(String path, Placement placement) {
        this.path = path;
        this.placement = placement;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SuccessState) {
                SuccessState successState = (SuccessState) obj;
                // Intrinsics.areEqual is null-safe, so two results with the same path and null
                // placements are equal.
                if (Intrinsics.areEqual(this.path, successState.path)) {
                    return Intrinsics.areEqual(this.placement, successState.placement);
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // path must be non-null, because hashCode is called on it directly; a null placement adds
        // 0.
        int hashCode = this.path.hashCode() * 31;
        Object obj = this.placement;
        return hashCode + (obj == null ? 0 : obj.hashCode());
    }

    @Override
    public final String toString() {
        return "Success(path=" + this.path + ", placement=" + this.placement + ')';
    }
}
