/*
 * Holds a flat copy of one effect parameter: its type, name id, index, value, default, range and
 * visibility, together with the state flow it came from. It is a value object whose equals,
 * hashCode and toString use all nine fields. Two copies of the same parameter with equal values
 * and the same parent therefore compare equal.
 */
package app.effects;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Intrinsics;

public final class EffectDto {
    public final float defaultValue;
    public final float max;
    public final float min;
    public final int nameId;
    public final float value;
    public final int type;
    public final int indexParam;
    public final boolean isShow;

    /**
     * The MutableStateFlow of the EffectState the parameter was read from; AdjustItemViewHolder
     * sets it to the flow being walked.
     */
    public final MutableStateFlow parent;

    public EffectDto(int type, int nameId, int indexParam, float value, float defaultValue, float min, float max, boolean isShow, MutableStateFlow parent) {
        this.type = type;
        this.nameId = nameId;
        this.indexParam = indexParam;
        this.value = value;
        this.defaultValue = defaultValue;
        this.min = min;
        this.max = max;
        this.isShow = isShow;
        this.parent = parent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EffectDto)) {
            return false;
        }
        EffectDto effectDto = (EffectDto) obj;
        // Floats use Float.compare, so NaN equals NaN while 0.0f and -0.0f differ, in step with
        // Float.hashCode. The parent is compared with equals.
        return this.type == effectDto.type && this.nameId == effectDto.nameId && this.indexParam == effectDto.indexParam && Float.compare(this.value, effectDto.value) == 0 && Float.compare(this.defaultValue, effectDto.defaultValue) == 0 && Float.compare(this.min, effectDto.min) == 0 && Float.compare(this.max, effectDto.max) == 0 && this.isShow == effectDto.isShow && Intrinsics.areEqual(this.parent, effectDto.parent);
    }

    @Override
    public final String toString() {
        int type = this.type;
        int nameId = this.nameId;
        int indexParam = this.indexParam;
        float value = this.value;
        float defaultValue = this.defaultValue;
        float min = this.min;
        float max = this.max;
        boolean isShow = this.isShow;
        MutableStateFlow parent = this.parent;
        // The label reads EffectDTO, and the default value is printed as default=.
        StringBuilder sb = new StringBuilder("EffectDTO(type=");
        sb.append(type);
        sb.append(", nameId=");
        sb.append(nameId);
        sb.append(", indexParam=");
        sb.append(indexParam);
        sb.append(", value=");
        sb.append(value);
        sb.append(", default=");
        sb.append(defaultValue);
        sb.append(", min=");
        sb.append(min);
        sb.append(", max=");
        sb.append(max);
        sb.append(", isShow=");
        sb.append(isShow);
        sb.append(", parent=");
        sb.append(parent);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        int hash = (Float.hashCode(this.max) + ((Float.hashCode(this.min) + ((Float.hashCode(this.defaultValue) + ((Float.hashCode(this.value) + androidx.media3.extractor.text.cea.a_2.a(this.indexParam, androidx.media3.extractor.text.cea.a_2.a(this.nameId, Integer.hashCode(this.type) * 31, 31), 31)) * 31)) * 31)) * 31)) * 31;
        // Combines the fields in constructor order with multiplier 31. isShow adds 1 or 0 before
        // the last multiply, and the parent's hash is added at the end.
        return this.parent.hashCode() + (hash + (this.isShow ? 1 : 0)) * 31;
    }
}
