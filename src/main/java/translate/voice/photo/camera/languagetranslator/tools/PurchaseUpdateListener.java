/*
 * Turns billing results into the premium flag in DataManagerTransAd, working on the AdLoader2 held
 * in the CallbackAdapter. d takes a response code and a purchase list, walks the purchases while
 * AdLoader2.checkingPurchases is true, and for each one grants premium, clears it, or asks
 * billingClient to acknowledge it with a new listener on the same adapter. d then finishes with
 * AdLoader2.onPurchaseCheckDone, or, for a non-empty list, with an ActivityRunnable posted 1.8
 * seconds later on the main thread. g sets premium from a single result code.
 */
package translate.voice.photo.camera.languagetranslator.tools;

import ads.AdLoader2;

import android.os.Handler;
import android.os.Looper;

import app.network.CallbackAdapter;

import billing.BillingConnection;
import billing.BillingResponse;

import com.android.billingclient.api.Purchase;

import java.util.Iterator;
import java.util.List;

import tasks.ActivityRunnable;

import translate.voice.photo.camera.languagetranslator.TranslateApp;
import translate.voice.photo.camera.languagetranslator.advertisement.DataManagerTransAd;

public final class PurchaseUpdateListener implements r1.e_2, r1.a_2 {
    /**
     * Its target must be an AdLoader2, because both callbacks cast it, and any other target throws
     * ClassCastException.
     */
    public final CallbackAdapter manager;

    public PurchaseUpdateListener(CallbackAdapter callbackAdapter) {
        this.manager = callbackAdapter;
    }

    @Override // r1.a_2
    public final void d(BillingResponse billingResult, List list) {
        CallbackAdapter callbackAdapter = this.manager;
        int responseCode = billingResult.responseCode;
        AdLoader2 adLoader2 = (AdLoader2) callbackAdapter.target;
        if (responseCode == 0) {
            // On a success code, appReady is cleared before the list is examined, whatever the
            // list holds.
            TranslateApp.appReady = false;
            if (list.size() > 0) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Purchase purchase = (Purchase) it.next();
                    // Once checkingPurchases turns false, the remaining purchases are skipped.
                    // Example: with two purchases where the first has b() == 1 and d() true,
                    // premium becomes 1, checking stops, and the second purchase is never
                    // examined.
                    if (adLoader2.checkingPurchases) {
                        if (purchase.b() == 1) {
                            if (!purchase.d()) {
                                BillingConnection billingClient = adLoader2.billingClient;
                                String purchaseToken = purchase.c();
                                // A null token throws IllegalArgumentException out of d, so
                                // neither the delayed task nor onPurchaseCheckDone runs.
                                if (purchaseToken == null) {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                } else {
                                    U0.a_2 acknowledgeParams = new U0.a_2();
                                    acknowledgeParams.T = purchaseToken;
                                    // The acknowledgement gets a new PurchaseUpdateListener built
                                    // on the same adapter, so its result acts on the same
                                    // AdLoader2.
                                    billingClient.acknowledgePurchase(acknowledgeParams, new PurchaseUpdateListener(callbackAdapter));
                                }
                            } else if (purchase.d()) {
                                DataManagerTransAd.getInstance().setPremiumUser(1);
                                adLoader2.checkingPurchases = false;
                            }
                        } else if (adLoader2.checkingPurchases) {
                            DataManagerTransAd.getInstance().setPremiumUser(0);
                        }
                    }
                }
                // Posted for any non-empty list, even when no purchase changed the premium flag.
                new Handler(Looper.getMainLooper()).postDelayed(new ActivityRunnable(callbackAdapter, 29), 1800L);
                return;
            }
            // A success code with an empty list clears premium to 0 before the check ends.
            DataManagerTransAd.getInstance().setPremiumUser(0);
            adLoader2.onPurchaseCheckDone();
            return;
        }
        // A non-zero code leaves the premium flag unchanged and only ends the check.
        adLoader2.onPurchaseCheckDone();
    }

    @Override // r1.e_2
    public final void g(BillingResponse billingResult) {
        CallbackAdapter callbackAdapter = this.manager;
        int responseCode = billingResult.responseCode;
        AdLoader2 adLoader2 = (AdLoader2) callbackAdapter.target;
        // A success code grants premium and stops checking; a failure clears premium only while a
        // check is still in progress.
        if (responseCode == 0) {
            DataManagerTransAd.getInstance().setPremiumUser(1);
            adLoader2.checkingPurchases = false;
        } else if (adLoader2.checkingPurchases) {
            DataManagerTransAd.getInstance().setPremiumUser(0);
        }
    }
}
