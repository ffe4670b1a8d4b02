/*
 * Implements many unrelated callback interfaces in one class, choosing behavior from the type code
 * and from the object in target, which each method casts to the kind it needs. The constructors
 * set both fields, for example wrapping a camera session or device in a compatibility
 * implementation chosen by platform level, or wrapping a TextView in an emoji helper. Some methods
 * act as a key-value store over an MMKV instance, as used through PrefsHolder. Others handle a
 * billing result, zoom limits, phrase and model picks, translate-model metadata and the splash
 * screen's Retrofit config request. A handler must be built with the target its methods expect, or
 * their casts throw ClassCastException.
 */
package app.glue;

import context.ContextHandle;

import okhttp3.ResponseBody;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.TotalCaptureResult;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.mlkit_translate.zzce;
import com.google.android.gms.internal.mlkit_translate.zzcg;
import com.google.android.gms.internal.mlkit_translate.zzci;
import com.google.android.gms.internal.mlkit_translate.zzoe;
import com.google.android.gms.internal.mlkit_translate.zzoq;
import com.google.android.gms.internal.mlkit_translate.zzor;
import com.google.android.gms.internal.mlkit_translate.zzoz;
import com.google.android.gms.internal.mlkit_translate.zzsc;
import com.google.android.gms.internal.mlkit_translate.zzup;
import com.google.android.gms.internal.mlkit_translate.zzvd;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.nl.translate.TranslateRemoteModel;

import translation.EventLogger;
import translation.ModelDownloadTracker;
import translation.ModelKeys;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicReference;

import com.google.common.util.concurrent.FutureCallback;

import picker.OnModelSelectedListener;

import app.listener.TextTranslateClickListener;

import app.network.CallbackAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.camera.camera2.internal.compat.CameraCaptureSessionCompatBaseImpl;

import androidx.camera.camera2.internal.ZoomControl;

import androidx.camera.camera2.internal.compat.CameraCaptureSessionCompatApi28Impl;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.camera2.internal.compat.CameraDeviceCompatBaseImpl;
import androidx.camera.camera2.internal.compat.CameraDeviceCompatApi28Impl;
import androidx.camera.camera2.internal.compat.CompatHandlerParams;
import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.camera.core.impl.utils.futures.OnSuccessRunnable;

import translate.voice.photo.camera.languagetranslator.R;
import translate.voice.photo.camera.languagetranslator.activity.ActivityIntroRPremMix;
import translate.voice.photo.camera.languagetranslator.activity.ActivityPremiumDialog;
import translate.voice.photo.camera.languagetranslator.activity.PhaseCategoryActivity;
import translate.voice.photo.camera.languagetranslator.activity.PhaseSubCategoryActivity;
import translate.voice.photo.camera.languagetranslator.activity.SplassActivity;
import translate.voice.photo.camera.languagetranslator.activity.TextTranslateActivity;
import translate.voice.photo.camera.languagetranslator.model.SplassDataModel;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.CameraQuirk;

import androidx.camera.core.ImageCapture;

public final class ActionHandler implements Callback, OnModelSelectedListener, ActivityResultCallback, ZoomControl.ZoomImpl, OnCompleteListener, FutureCallback {
    // Selects which role this shared handler plays for the object held in target.
    public final int type;
    /**
     * Set by a constructor or afterwards by the caller, as PrefsHolder does; it is never
     * type-checked, so each method's cast decides what it must hold.
     */
    public Object target;

    /**
     * Types 18 and 19 build their own target; any other type leaves target null until the caller
     * assigns it, as PrefsHolder does for type 0.
     */
    public ActionHandler(int type) {
        this.type = type;
        switch (type) {
            case 18:
                this.target = (CameraQuirk) DeviceQuirks.QUIRKS.get(CameraQuirk.class);
                break;
            case 19:
                this.target = new HashMap<String, Integer>();
                new HashMap();
                break;
        }
    }

    /**
     * Used when the caller already holds the object that the chosen role works on.
     */
    public ActionHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public ActionHandler(Context context) {
        this.type = 23;
        this.target = new ContextHandle(context, 2);
    }

    /**
     * On API 28 and up the session wrapper is built without the handler; below that, the handler
     * is packed into CompatHandlerParams for the base implementation.
     */
    public ActionHandler(CameraCaptureSession cameraCaptureSession, Handler handler) {
        this.type = 13;
        this.target = Build.VERSION.SDK_INT >= 28 ? new CameraCaptureSessionCompatApi28Impl(cameraCaptureSession, null) : new CameraCaptureSessionCompatBaseImpl(cameraCaptureSession, new CompatHandlerParams(handler));
    }

    /**
     * Same split by API level as the session constructor; only the API 28 path rejects a null
     * device up front through requireNonNull.
     */
    public ActionHandler(CameraDevice cameraDevice, Handler handler) {
        this.type = 14;
        this.target = Build.VERSION.SDK_INT >= 28 ? new CameraDeviceCompatApi28Impl(Objects.requireNonNull(cameraDevice), null) : new CameraDeviceCompatBaseImpl(cameraDevice, new CompatHandlerParams(handler));
    }

    public ActionHandler(TextView textView) {
        this.type = 20;
        this.target = new androidx.emoji2.viewsintegration.EmojiTextViewHelper(textView, false);
    }

    @Override
    public void onCaptureResult(TotalCaptureResult totalCaptureResult) {
    }

    @Override
    public void addRequestOption(Camera2ImplConfig.Builder option) {
    }

    @Override
    public void onActivityResult(Object result) {
        // Expects target to be a ProxyBillingActivityV2, which is finished in every case, after
        // the result has been forwarded and any non-OK outcome logged.
        ActivityResult activityResult = (ActivityResult) result;
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
        proxyBillingActivityV2.getClass();
        Intent intent = activityResult.getData();
        // The billing response code is read from the returned intent through zzb.zze, tagged with
        // the activity's name.
        int responseCode = zzb.zze(intent, "ProxyBillingActivityV2").responseCode;
        ResultReceiver resultReceiver = proxyBillingActivityV2.p0;
        // When p0 is non-null, the code is sent through it with the intent's extras, or with null
        // extras when no intent came back.
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
        }
        int resultCode = activityResult.getResultCode();
        // -1 is Activity.RESULT_OK, so a log line is written when either the dialog result was not
        // OK or billing gave a non-zero code; resultCode 0 with responseCode 0 still logs.
        if (resultCode != -1 || responseCode != 0) {
            zzb.zzk("ProxyBillingActivityV2", "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: " + responseCode);
        }
        proxyBillingActivityV2.finish();
    }

    @Override
    public float getMaxZoom() {
        // Reads the maximum digital zoom from the CameraCharacteristicsCompat in target; a missing
        // value or one below 1 is clamped to 1.0, so 0.5 gives 1.0 while 4.0 stays 4.0.
        Float f = (Float) ((CameraCharacteristicsCompat) this.target).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (f == null) {
            return 1.0f;
        }
        if (f.floatValue() < 1.0f) {
            return 1.0f;
        }
        return f.floatValue();
    }

    @Override
    public float getMinZoom() {
        // Together with the floor in getMaxZoom, the maximum is never below this minimum.
        return 1.0f;
    }

    @Override
    public void resetZoom() {
    }

    /**
     * Takes the default before the key, the reverse of MMKV's decodeInt(key, default); the default
     * comes back when the key is absent.
     */
    public Integer getInt(int defaultValue, String key) {
        return ((MMKV) this.target).decodeInt(key, defaultValue);
    }

    /**
     * Rewrites key with its current string, or with "en" when absent, so the key always holds a
     * value afterwards: a missing key becomes "en" and "fr" stays "fr".
     */
    public void saveDefaultLanguage(String key) {
        ((MMKV) this.target).encode(key, ((MMKV) this.target).decodeString(key, "en"));
    }

    /**
     * Target is a UiRunnable whose owner is a CallbackAdapter wrapping a screen; the result and
     * list go to a WeeklyPriceRunnable run on that screen's UI thread. Type 1 casts the screen to
     * ActivityIntroRPremMix and passes 11; any other type casts to ActivityPremiumDialog and
     * passes 13.
     */
    public void notifyActivity(billing.BillingResponse result, final ArrayList arrayList) {
        switch (this.type) {
            case 1:
                final ActivityIntroRPremMix context = (ActivityIntroRPremMix) ((CallbackAdapter) ((futures.UiRunnable) this.target).owner).target;
                context.runOnUiThread(new translate.voice.photo.camera.languagetranslator.tools.WeeklyPriceRunnable(this, result, arrayList, 11, false));
                return;
            default:
                ((ActivityPremiumDialog) ((CallbackAdapter) ((futures.UiRunnable) this.target).owner).target).runOnUiThread(new translate.voice.photo.camera.languagetranslator.tools.WeeklyPriceRunnable(this, result, arrayList, 13, false));
                return;
        }
    }

    /**
     * Value comes before key, matching getInt.
     */
    public void putInt(int value, String key) {
        ((MMKV) this.target).encode(key, value);
    }

    @Override
    public void onModelSelected(int id, String name, String imageUrl) {
        if (this.type == 4) {
            // A phrase category: POSITION is its index in the full, unfiltered list.
            PhaseCategoryActivity phaseCategoryActivity = (PhaseCategoryActivity) this.target;
            // id indexes the adapter's current items, and that item is looked up again in
            // categoryItems; indexOf yields -1 if the item is not there.
            int position = phaseCategoryActivity.categoryItems.indexOf(phaseCategoryActivity.categoryAdapter.items.get(id));
            phaseCategoryActivity.startActivity(new Intent(phaseCategoryActivity, PhaseSubCategoryActivity.class).putExtra("POSITION", position).putExtra("CATNAME", name));
            return;
        }
        // Any type other than 4 expects a TextTranslateClickListener: both language labels get the
        // model name and both flags load imageUrl through Glide.
        TextTranslateClickListener textTranslateClickListener = (TextTranslateClickListener) this.target;
        textTranslateClickListener.textTranslateActivity.modelNameLabel.setText(name);
        textTranslateClickListener.textTranslateActivity.targetLanguageLabel.setText(name);
        TextTranslateActivity textTranslateActivity = textTranslateClickListener.textTranslateActivity;
        com.bumptech.glide.Glide.with(textTranslateActivity).load(imageUrl).into(textTranslateClickListener.textTranslateActivity.fromFlag);
        TextTranslateActivity textTranslateActivity2 = textTranslateClickListener.textTranslateActivity;
        com.bumptech.glide.Glide.with(textTranslateActivity2).load(imageUrl).into(textTranslateClickListener.textTranslateActivity.toFlag);
        // Saved in the shared store rather than in this handler's target, which here is the
        // listener.
        PrefsHolder.prefs.putInt(id, "model_id");
    }

    /**
     * Key comes before value, the reverse of putInt.
     */
    public void putString(String key, String value) {
        ((MMKV) this.target).encode(key, value);
    }

    public void flushPending() {
        // Target is the ImageCapture; reading and clearing its locked flash mode happen under the
        // lock on lockedFlashMode.
        ImageCapture owner = (ImageCapture) this.target;
        AtomicReference atomicReference = owner.lockedFlashMode;
        synchronized (atomicReference) {
            Integer previous = (Integer) owner.lockedFlashMode.getAndSet(null);
            // Pushes the mode to camera control only when a locked value existed and differs from
            // the current one: locked 1 with current 2 pushes, while a null locked value does
            // nothing.
            if (previous != null && previous.intValue() != owner.getFlashMode()) {
                owner.trySetFlashModeToCameraControl();
            }
        }
    }

    /**
     * Builds the download list for one translate model by reading bundled metadata and finding the
     * model's hash. It returns two entries that share name and hash and differ only in host. Each
     * failure is logged through the EventLogger in target, then rethrown as MlKitException code
     * 13.
     */
    public ArrayList buildModelDownloads(Context context, TranslateRemoteModel remoteModel) throws MlKitException {
        EventLogger logger = (EventLogger) this.target;
        String modelKey = ModelKeys.forLanguage(remoteModel.language);
        String next;
        try (InputStream openRawResource = context.getResources().openRawResource(R.raw.translate_metadata)) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // resource as one string.
            next = new Scanner(openRawResource).useDelimiter("\\A").next();
        } catch (Resources.NotFoundException | IOException e) {
            logger.logFailure(zzsc.METADATA_FILE_UNAVAILABLE, zzoq.ON_DEVICE_TRANSLATOR_DOWNLOAD);
            throw new MlKitException(13, "Translate metadata could not be located.", e);
        }
        zzce metadata;
        try {
            metadata = zzcg.zzb(next).zzb();
        } catch (zzci e) {
            logger.logFailure(zzsc.METADATA_JSON_INVALID, zzoq.ON_DEVICE_TRANSLATOR_DOWNLOAD);
            throw new MlKitException(13, "Translate metadata could not be parsed.", e);
        }
        // A model may appear under PKG_HIGH or PKG_LOW; when both list it, the PKG_HIGH entry is
        // used.
        zzce highPackages = metadata.zzc("PKG_HIGH");
        zzce lowPackages = metadata.zzc("PKG_LOW");
        if (!highPackages.zzg(modelKey) && !lowPackages.zzg(modelKey)) {
            logger.logFailure(zzsc.METADATA_ENTRY_NOT_FOUND, zzoq.ON_DEVICE_TRANSLATOR_DOWNLOAD);
            throw new MlKitException("Could not locate the model metadata.", 13);
        }
        String hash;
        try {
            // Any shape mismatch while walking to the HASH string, whether a wrong type, a missing
            // element or a null, becomes the same code-13 error.
            hash = (highPackages.zzg(modelKey) ? highPackages.zza(modelKey) : lowPackages.zza(modelKey)).zzb().zzd("HASH").zze();
        } catch (ClassCastException | IllegalStateException | NullPointerException e) {
            logger.logFailure(zzsc.METADATA_HASH_NOT_FOUND, zzoq.ON_DEVICE_TRANSLATOR_DOWNLOAD);
            throw new MlKitException(13, "Could not locate model's hash.", e);
        }
        // Sized for the two mirror entries; both are named "COM.GOOGLE.BASE_TRANSLATE:" plus the
        // model key.
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new com.google.mlkit.common.sdkinternal.DownloadableModelFile(Uri.parse("https://redirector.gvt1.com/edgedl/translate/offline/v5/high/r29/" + modelKey + ".zip"), "COM.GOOGLE.BASE_TRANSLATE:".concat(modelKey), hash));
        arrayList.add(new com.google.mlkit.common.sdkinternal.DownloadableModelFile(Uri.parse("https://dl.google.com/translate/offline/v5/high/r29/" + modelKey + ".zip"), "COM.GOOGLE.BASE_TRANSLATE:".concat(modelKey), hash));
        return arrayList;
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        // When isCanceled() holds, it returns without telling the splash screen; otherwise every failure
        // ends in applyFallbackConfig.
        if (call.isCanceled()) {
            return;
        }
        error.printStackTrace();
        SplassActivity.applyFallbackConfig((SplassActivity) this.target);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        // Target is a ModelDownloadTracker; the task's Boolean result becomes the flag of a
        // BASE_TRANSLATE entry, which is wrapped in log objects and sent through owner.logger
        // under REMOTE_MODEL_IS_DOWNLOADED.
        final ModelDownloadTracker owner = (ModelDownloadTracker) this.target;
        owner.getClass();
        boolean booleanValue = ((Boolean) task.getResult()).booleanValue();
        zzor logEvent = new zzor();
        zzoe downloadInfo = new zzoe();
        downloadInfo.zzb(zzoz.BASE_TRANSLATE);
        downloadInfo.zza(Boolean.valueOf(booleanValue));
        logEvent.zzh(downloadInfo.zzc());
        zzup logEntry = zzvd.zzf(logEvent);
        owner.logger.zzd(logEntry, zzoq.REMOTE_MODEL_IS_DOWNLOADED);
    }

    @Override
    public void onFailure(Throwable error) {
    }

    /**
     * Ignores the value and runs the OnSuccessRunnable held in target.
     */
    @Override
    public void onSuccess(Object obj) {
        ((OnSuccessRunnable) this.target).run();
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The success path needs an HTTP 2xx status and a body; anything else goes straight to
        // applyFallbackConfig.
        ResponseBody body = (ResponseBody) response.body();
        if (!response.raw().isSuccessful() || body == null) {
            SplassActivity.applyFallbackConfig((SplassActivity) this.target);
        } else {
            // try-with-resources closes the body whether parsing succeeds or fails; any exception
            // inside, such as malformed JSON or a null resCode, also ends in the fallback.
            try (ResponseBody responseBody = body) {
                String json = responseBody.string();
                SplassDataModel splassDataModel = new Gson().fromJson(json, SplassDataModel.class);
                // Only result code 1 counts as success. The raw JSON is stored before
                // applyRemoteConfig runs.
                if (splassDataModel.getResCode().intValue() == 1) {
                    ((SplassActivity) this.target).initApiResponse(json);
                    SplassActivity.applyRemoteConfig((SplassActivity) this.target, splassDataModel);
                } else {
                    splassDataModel.getResMessage();
                    SplassActivity.applyFallbackConfig((SplassActivity) this.target);
                }
            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();
                SplassActivity.applyFallbackConfig((SplassActivity) this.target);
            }
        }
    }
}
