// Stand-in for Play Billing BillingResult: the descriptive name of x.j_2, with its builder.
package playbilling;

import x.j_2;

public class BillingResult extends j_2 {
    public BillingResult(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }

    public int getResponseCode() {
        return a;
    }

    public String getDebugMessage() {
        return b;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private int responseCode;
        private String debugMessage = "";

        public int getResponseCode() {
            return responseCode;
        }

        /**
         * Returns nothing here, so calls can't be chained; the library's setter returns the
         * builder.
         */
        public void setResponseCode(int responseCode) {
            this.responseCode = responseCode;
        }

        public String getDebugMessage() {
            return debugMessage;
        }

        public void setDebugMessage(String debugMessage) {
            this.debugMessage = debugMessage;
        }

        public BillingResult build() {
            return new BillingResult(responseCode, debugMessage);
        }
    }
}
