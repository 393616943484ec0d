/*
 * Adds the fields of an ad result to event parameters, choosing how to read the result by its
 * kind; any kind other than 3 or 2 treats it as a show failure. Loaded results and failed loads
 * also add their mediation and response network when they have network info.
 */
package app.ads.display;

import app.ads.FailedAdResult;
import app.ads.FailedOutcome;
import app.ads.LoadedAdResult;
import app.ads.NetworkInfo2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adds the fields of a load or show result to an event: 3 a loaded result, 2 a failed load, 4 a
 * failed show.
 */
public final class ResultParams implements Function1<Object, Object> {
    public final Object result;
    public final int kind;

    public ResultParams(Object result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        a4.b_2 params = (a4.b_2) obj;
        // A result whose type differs from what its kind expects throws ClassCastException.
        switch (kind) {
            case 3:
                putNetwork(params, ((LoadedAdResult) result).networkInfo);
                break;
            case 2: {
                FailedAdResult failed = (FailedAdResult) result;
                params.a("error_code", String.valueOf(failed.errorCode));
                // String.valueOf writes "null" when there is no error.
                params.a("error", String.valueOf(failed.result));
                putNetwork(params, failed.networkInfo);
                break;
            }
            default: {
                FailedOutcome failed = (FailedOutcome) result;
                params.a("error_code", String.valueOf(failed.errorCode));
                params.a("error", String.valueOf(failed.error));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    private static void putNetwork(a4.b_2 params, NetworkInfo2 info) {
        // Without network info, no network fields are added.
        if (info != null) {
            params.a("request_mediation", String.valueOf(info.requestMediation));
            params.a("response_network", info.responseNetwork);
        }
    }
}
