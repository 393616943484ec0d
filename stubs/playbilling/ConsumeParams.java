// Stand-in for Play Billing AcknowledgePurchaseParams: the token of the purchase to acknowledge.
package playbilling;

public final class ConsumeParams {
    public String token;

    public ConsumeParams(int kind, int flags) {
    }
}
