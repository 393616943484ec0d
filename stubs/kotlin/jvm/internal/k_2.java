// Stand-in for Play Billing's API-failure log builder (R8 placed it as kotlin.jvm.internal.k_2): j builds the record the billing event logger keeps.
package kotlin.jvm.internal;

import playbilling.BillingResult;

public final class k_2 {
    public final int reason;
    public final int operation;
    public final BillingResult result;

    private k_2(int reason, int operation, BillingResult result) {
        this.reason = reason;
        this.operation = operation;
        this.result = result;
    }

    public static k_2 j(int reason, int operation, BillingResult result) {
        return new k_2(reason, operation, result);
    }

    @Override
    public String toString() {
        return "ApiFailure(reason=" + reason + ", operation=" + operation + ", result=" + result + ')';
    }
}
