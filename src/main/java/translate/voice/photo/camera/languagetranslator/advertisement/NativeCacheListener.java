/*
 * Registered with the native ad cache while a cached ad fills a FragmentBannerNativeTransAd slot.
 * When that ad closes, it waits one second and, if the host activity is alive and the network is
 * available, reloads the slot with the owner's stored fallbackOnFailure.
 */
package translate.voice.photo.camera.languagetranslator.advertisement;

import android.os.Handler;
import android.os.Looper;

class NativeCacheListener implements AdCloseListener{
    public final FragmentBannerNativeTransAd owner;

    public NativeCacheListener(FragmentBannerNativeTransAd owner){
        this.owner = owner;
    }

    @Override
    public void onAdClosed(){
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (owner.getActivity() == null || owner.getActivity().isDestroyed() || owner.getActivity().isFinishing()) {
                    return;
                }
                if (!UtilTransAd.isNetworkAvailable()){
                    return;
                }
                owner.loadNativeAd(owner.fallbackOnFailure);
            }
        }, 1000);
    }
}
