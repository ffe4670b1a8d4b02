/*
 * Keeps a bounded queue of preloaded native ads and refills it through one AdLoader that the
 * singleton builds once in its constructor. Callers take ads with getNativeCacheAd, which can
 * schedule a delayed refreshNativeCache when the queue runs dry. The canRefresh flag is cleared
 * when a request starts and set again by the loader's success or failure callback, so requests
 * never overlap. An optional close listener is held weakly and told about ad closes 200 ms after
 * they happen.
 */
package translate.voice.photo.camera.languagetranslator.advertisement;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;

public class NativeManagerTransTransAd extends BaseManagerTransAd {

    /**
     * The capacity comes from getMaxNativeCacheSize, so the queue can never hold more ads than one
     * full batch request asks for.
     */
    public final LinkedBlockingQueue<NativeAd> adCache;
    public AdLoader adLoader;
    public String adUnitId;
    public WeakReference<AdCloseListener> cacheListenerRef;
    /**
     * True when no load request is in flight; refreshNativeCache does nothing while it is false.
     */
    public boolean canRefresh;
    /**
     * Counts onAdLoaded callbacks over the singleton's lifetime and is never reset.
     */
    public int loadedCount;
    /**
     * Set while a delayed refresh is pending, so only one refresh is queued at a time.
     */
    public boolean refreshScheduled;

    public NativeManagerTransTransAd() {
        this.canRefresh = true;
        this.refreshScheduled = false;
        this.loadedCount = 0;
        this.adUnitId = "";
        this.adCache = new LinkedBlockingQueue<>(DataManagerTransAd.getInstance().getMaxNativeCacheSize());

        if (DataManagerTransAd.getInstance().shouldUseTestIds()) {
            this.adUnitId = "ca-app-pub-3940256099942544/2247696110";
        } else {
            this.adUnitId = DataManagerTransAd.getInstance().getConfigString("preload_native_adunit_id_", "");
        }
        // The loader is built only with a non-empty unit ID, consent (when a consent manager
        // exists) and a premium flag other than 1; otherwise adLoader stays null and
        // refreshNativeCache never requests ads.
        if (!this.adUnitId.isEmpty() && (!DataManagerTransAd.getInstance().hasConsentManager() || ConsentManagerTransAd.getInstance().canRequestAds()) && DataManagerTransAd.getInstance().readFlag("is_premium_usr_") != 1 && this.adLoader == null) {
            NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(false).setCustomControlsRequested(true).build()).build();
            this.adLoader = new AdLoader.Builder(AppManagerTransAd.getInstance(), this.adUnitId).withNativeAdOptions(nativeAdOptions).forNativeAd(new NativeAdLoadHandler(this, 5)).withAdListener(new AdListener() {
                @Override // com.google.android.gms.ads.AdListener
                public void onAdClosed() {
                    // The close is forwarded on the main thread after 200 ms, and only if the
                    // weakly held listener has not been collected or cleared.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override // java.lang.Runnable
                        public void run() {
                            if (NativeManagerTransTransAd.this.cacheListenerRef != null && NativeManagerTransTransAd.this.cacheListenerRef.get() != null) {
                                NativeManagerTransTransAd.this.cacheListenerRef.get().onAdClosed();
                            }
                        }
                    }, 200L);
                }

                @Override // com.google.android.gms.ads.AdListener
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Failure also re-enables refreshing, so a later refreshNativeCache call can
                    // retry.
                    NativeManagerTransTransAd.this.canRefresh = true;
                }

                @Override // com.google.android.gms.ads.AdListener
                public void onAdLoaded() {
                    NativeManagerTransTransAd.this.canRefresh = true;
                    NativeManagerTransTransAd.this.loadedCount++;
                    super.onAdLoaded();
                }
            }).build();
        }
    }

    /**
     * The holder class is initialised on first call, so the constructor and its loader setup run
     * lazily and once.
     */
    public static NativeManagerTransTransAd getInstance() {
        return Holder.INSTANCE;
    }

    public static class Holder {
        public static final NativeManagerTransTransAd INSTANCE = new NativeManagerTransTransAd();
    }

    public void clearNativeCacheListener() {
        WeakReference<AdCloseListener> weakReference = this.cacheListenerRef;
        if (weakReference != null) {
            weakReference.clear();
            this.cacheListenerRef = null;
        }
    }

    /**
     * Takes one ad and may return null. Unless skipRefresh is true, an empty queue schedules a
     * single refresh 2 s later. refreshScheduled keeps repeated calls from stacking refreshes.
     */
    public synchronized NativeAd getNativeCacheAd(boolean skipRefresh) {
        NativeAd cachedAd;
        cachedAd = this.adCache.poll();
        // The check runs after poll, so taking the last ad also schedules a refill: a queue of one
        // returns that ad and leaves the queue empty, which triggers the refresh.
        if (!skipRefresh && (this.adCache.isEmpty() || cachedAd == null) && !this.refreshScheduled) {
            this.refreshScheduled = true;
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    NativeManagerTransTransAd.this.refreshNativeCache();
                    NativeManagerTransTransAd.this.refreshScheduled = false;
                }
            }, 2000L);
        }
        return cachedAd;
    }

    public synchronized void refreshNativeCache() {
        // A refill starts only when the queue is empty, so a partly filled queue waits until it is
        // drained.
        if (this.adLoader != null && this.adCache.isEmpty() && this.canRefresh) {
            this.canRefresh = false;
            // Once enough ads have been loaded, only one ad is requested at a time
            if (this.loadedCount >= DataManagerTransAd.getInstance().getMaxNativeCacheSize()) {
                // With a maximum of 3 and loadedCount at 3 or more, each later request asks for
                // one ad instead of 3.
                this.adLoader.loadAds(new AdRequest.Builder().build(), 1);
            } else {
                this.adLoader.loadAds(new AdRequest.Builder().build(), DataManagerTransAd.getInstance().getMaxNativeCacheSize());
            }
        }
    }

    public void setNativeCacheListener(AdCloseListener adCloseListener) {
        // Only a weak reference is kept, so the caller must keep its own reference for the
        // callback to arrive.
        this.cacheListenerRef = new WeakReference<>(adCloseListener);
    }
}
