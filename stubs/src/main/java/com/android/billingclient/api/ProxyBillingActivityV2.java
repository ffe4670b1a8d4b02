/*
 * Stand-in for Play Billing's internal ProxyBillingActivityV2: the activity that relays a billing
 * dialog's result to its receiver (p0, the alternative-billing receiver).
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    public ResultReceiver p0;
}
