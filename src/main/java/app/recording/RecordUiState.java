/*
 * Holds the record screen's UI state as an immutable value: three int states checked through
 * StateNames, a flag that disables recording, and the lens facing. equals and hashCode use all
 * five fields, so two snapshots with the same values are interchangeable. toString prints the
 * three states by their names. copy$default builds a changed copy in which only
 * mediaRecordingState and isDisableRecord can differ from the source.
 */
package app.recording;

import app.common.CommonUtils;
import app.state.StateNames;

public final class RecordUiState {
    public final int mediaRecordingState;
    public final int recordScreenState;
    public final boolean isDisableRecord;
    public final int cameraState;
    /**
     * lensFacing is the only int not passed through requireState, so the constructor accepts any
     * value for it.
     */
    public final int lensFacing;

    public RecordUiState(int mediaRecordingState, int recordScreenState, boolean isDisableRecord, int cameraState, int lensFacing) {
        // All three checks run before any field is assigned, each paired with its field name.
        StateNames.requireState(mediaRecordingState, "mediaRecordingState");
        StateNames.requireState(recordScreenState, "recordScreenState");
        StateNames.requireState(cameraState, "cameraState");
        this.mediaRecordingState = mediaRecordingState;
        this.recordScreenState = recordScreenState;
        this.isDisableRecord = isDisableRecord;
        this.cameraState = cameraState;
        this.lensFacing = lensFacing;
    }

    // Bits 1 and 4 of the mask keep the current mediaRecordingState and isDisableRecord.
    public static RecordUiState copy$default(RecordUiState recordUiState, int i10, boolean z10, int i11) {
        if ((i11 & 1) != 0) {
            i10 = recordUiState.mediaRecordingState;
        }
        if ((i11 & 4) != 0) {
            z10 = recordUiState.isDisableRecord;
        }
        // The other three fields always come from the source. For example, copy$default(s, 2,
        // true, 0) gives mediaRecordingState 2 and isDisableRecord true, while mask 5 returns a
        // copy equal to s whatever the other arguments are.
        int recordScreenState = recordUiState.recordScreenState;
        int cameraState = recordUiState.cameraState;
        int lensFacing = recordUiState.lensFacing;
        recordUiState.getClass();
        StateNames.requireState(i10, "mediaRecordingState");
        StateNames.requireState(recordScreenState, "recordScreenState");
        StateNames.requireState(cameraState, "cameraState");
        return new RecordUiState(i10, recordScreenState, z10, cameraState, lensFacing);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so null and objects of other classes compare unequal
        // without a cast.
        if (!(obj instanceof RecordUiState)) {
            return false;
        }
        RecordUiState recordUiState = (RecordUiState) obj;
        if (this.mediaRecordingState != recordUiState.mediaRecordingState) {
            return false;
        }
        if (this.recordScreenState != recordUiState.recordScreenState) {
            return false;
        }
        if (this.isDisableRecord != recordUiState.isDisableRecord) {
            return false;
        }
        if (this.cameraState != recordUiState.cameraState) {
            return false;
        }
        return this.lensFacing == recordUiState.lensFacing;
    }

    @Override
    public final int hashCode() {
        // A 31-based fold in field order, where isDisableRecord adds 1 or 0. If every
        // Integer.hashCode were 0, true with lensFacing 1 gives ((0+1)*31)*31+1 = 962.
        int iC = Integer.hashCode(this.mediaRecordingState) * 31;
        int iC2 = (Integer.hashCode(this.recordScreenState) + iC) * 31;
        boolean z10 = this.isDisableRecord;
        int i10 = z10 ? 1 : 0;
        if (i10 != 0) {
            i10 = 1;
        }
        // Every field that equals compares feeds the hash, so equal states always hash alike.
        return Integer.hashCode(this.lensFacing) + ((Integer.hashCode(this.cameraState) + ((iC2 + i10) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("RecordUiState(mediaRecordingState=");
        // The three states print by name via StateNames, while lensFacing goes to appendAndFinish
        // as a raw int with the closing parenthesis.
        sb2.append(StateNames.mediaRecordingStateName(this.mediaRecordingState));
        sb2.append(", recordScreenState=");
        sb2.append(StateNames.recordScreenStateName(this.recordScreenState));
        sb2.append(", isDisableRecord=");
        sb2.append(this.isDisableRecord);
        sb2.append(", cameraState=");
        sb2.append(StateNames.cameraStateName(this.cameraState));
        sb2.append(", lensFacing=");
        return CommonUtils.appendAndFinish(sb2, this.lensFacing, ")");
    }
}
