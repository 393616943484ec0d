// Stand-in for Play Billing BillingResult (obfuscated name): a response code and a debug message.
package x;

public class j_2 {
    public final int a;
    public final String b;

    public j_2(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }
}
