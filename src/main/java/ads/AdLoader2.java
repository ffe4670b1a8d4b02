/*
 * Runs one purchase check per start. start opens a billing connection whose listener is a
 * CallbackAdapter of this loader's kind, and onPurchaseCheckDone clears checkingPurchases and
 * closes the connection.
 */
package ads;

import app.network.CallbackAdapter;

import billing.BillingConnection;

import translate.voice.photo.camera.languagetranslator.advertisement.AppManagerTransAd;

/**
 * The start-up purchase check: it connects billing, and the connection's listener (a
 * CallbackAdapter of this loader's kind) queries the user's subscriptions, acknowledges them and
 * sets the premium flag (PurchaseUpdateListener). onPurchaseCheckDone ends the check.
 */
public final class AdLoader2 {
    public final int kind;
    public BillingConnection billingClient;
    public boolean checkingPurchases = false, connected = false;

    public AdLoader2(int kind) {
        this.kind = kind;
    }

    public void start() {
        // checkingPurchases is raised before connecting, so it is already true when the listener
        // answers.
        checkingPurchases = true;
        billingClient = new BillingConnection(AppManagerTransAd.instance, null);
        billingClient.startConnection(new CallbackAdapter(this, kind));
    }

    public void onPurchaseCheckDone() {
        checkingPurchases = false;
        release();
    }

    public void release() {
        // Before start there is no connection, so release does nothing.
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }
}
