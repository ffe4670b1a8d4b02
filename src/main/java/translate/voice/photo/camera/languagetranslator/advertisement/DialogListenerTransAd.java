/*
 * The bottom sheet and its opener talk through this contract: onViewReady hands over the inflated
 * sheet view for wiring, and the other two methods report dismissal and a request for the premium
 * screen.
 */
package translate.voice.photo.camera.languagetranslator.advertisement;

import android.view.View;

/**
 * Implemented by whoever opens a BottomSheetDialogManagerTransAd: it wires the sheet's own views,
 * hears the dismissal and opens the premium screen for the premium promo's button.
 */
public interface DialogListenerTransAd {
    void onViewReady(View view);

    void onDialogDismissed();

    void openPremiumActivity();
}
