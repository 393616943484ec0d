// Stand-in for Play Billing ProxyBillingActivity: there is no Play purchase screen to show, so the buy
// ends as cancelled by the user (RESPONSE_CODE 1), broadcast to the client as the library does, and it closes.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import playbilling.BillingClientImpl;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent(BillingClientImpl.PURCHASES_UPDATED).setPackage(getPackageName());
        result.putExtra("RESPONSE_CODE", 1);
        result.putExtra("DEBUG_MESSAGE", "User canceled.");
        sendBroadcast(result);
        finish();
    }
}
