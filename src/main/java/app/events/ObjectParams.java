package app.events;

import com.applovin.mediation.MaxAd;
import com.google.android.gms.ads.AdValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adds fields of an ad object to an event: 1 and 2 a paid value (with and without revenue), 3 an
 * earned reward.
 */
public final class ObjectParams implements Function1<Object, Object> {
    public final Object value;
    public final int kind;

    public ObjectParams(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        a4.b_2 params = (a4.b_2) obj;
        switch (kind) {
            case 1:
            case 2:
                if (value instanceof AdValue) {
                    params.a("value_micros", String.valueOf(((AdValue) value).getValueMicros()));
                } else if (value instanceof MaxAd) {
                    MaxAd ad = (MaxAd) value;
                    params.a("revenue", String.valueOf(ad.getRevenue()));
                    params.a("network", ad.getNetworkName());
                }
                break;
            default:
                params.a("reward", String.valueOf(value));
                break;
        }
        return Unit.INSTANCE;
    }
}
