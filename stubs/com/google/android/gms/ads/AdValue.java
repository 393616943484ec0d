// Stand-in for Google Mobile Ads AdValue: the revenue of one paid event, in micros.
package com.google.android.gms.ads;

public final class AdValue {
    private final long valueMicros;

    public AdValue(long valueMicros) {
        this.valueMicros = valueMicros;
    }

    public long getValueMicros() {
        return valueMicros;
    }

    @Override
    public String toString() {
        return "AdValue(valueMicros=" + valueMicros + ')';
    }
}
