/*
 * Gathers many unrelated callback and adapter roles in one class, chosen by an int kind and an
 * untyped target object fixed at construction. Most methods ignore kind and cast target to the one
 * type they need, so an instance only works for the methods that match how it was built; any other
 * call fails with ClassCastException. The roles include resuming a coroutine from Retrofit
 * callbacks, billing and purchase listeners, list item actions, a content-info builder, ML Kit
 * model download and load continuations, and parsing caption descriptors. Both fields are final,
 * so one instance keeps a single role for its lifetime.
 */
package app.network;

import config.ConfigBody;
import config.ConfigSource;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Intent;
import android.media.Image;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.ContentInfo;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_common.zzmu;
import com.google.android.gms.internal.mlkit_common.zzna;
import com.google.android.gms.internal.mlkit_common.zzry;
import com.google.android.gms.internal.mlkit_common.zzsh;
import com.google.android.gms.internal.mlkit_common.zzsk;
import com.google.android.gms.internal.mlkit_translate.zze;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.model.CustomRemoteModel;
import com.google.mlkit.common.model.RemoteModel;
import com.google.mlkit.common.sdkinternal.ModelType;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;

import billing.BillingConnection;
import billing.BillingResponse;
import app.media.dispatch.MultiTypeCallback;
import com.google.common.collect.ImmutableList;
import com.google.common.base.Charsets;
import common.QueryParams;
import contentflags.ContentFlags;
import contentinfo.PlatformContentInfo;
import kotlinx.coroutines.CancellableContinuationImpl;
import retrofit2.HttpException;
import retrofit2.Invocation;
import executors.SerialExecutor;
import com.google.common.util.concurrent.FutureCallback;
import futures.UiRunnable;
import okhttp3.Request;
import okhttp3.ResponseBody;
import androidx.camera.core.CloseableImage;
import inject.DependencyPair;
import inputcontent.InputContentApi25;
import inputcontentlegacy.InputContentLegacy;
import androidx.core.view.SoftwareKeyboardControllerCompat;
import kotlin.ResultKt;
import kotlin.KotlinNullPointerException;
import app.listener.PhaseSubCategoryItemListener;
import app.listener.TextTranslateClickListener;
import com.google.android.exoplayer2.Format;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;
import com.google.mlkit.common.sdkinternal.model.RemoteModelDownloadManager;
import picker.OnModelSelectedListener;
import com.google.android.exoplayer2.util.ParsableByteArray;
import app.glue.MainClickListener;
import app.glue.ActionHandler;
import app.glue.PrefsHolder;
import provider.InstanceFactory;
import ads.AdLoader2;
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.TargetQuirk;
import adapter.PhaseAdapter;
import kotlin.jvm.internal.Intrinsics;
import settings.StoreSettings;
import store.ConfiguredStore;
import com.google.mlkit.nl.translate.TranslateLanguage;
import com.google.mlkit.nl.translate.Translation;
import com.google.mlkit.nl.translate.TranslatorOptions;
import translation.ModelLoader;
import translation.RetryBackoff;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader.EsInfo;
import viewcompat.ContentInfoBuilder;
import viewcompat.ContentInfoHelper;
import viewcompat.ContentInfoWrapper;
import viewcompat.InsetsControllerApi26;
import viewcompat.InsetsControllerApi30;
import viewcompat.InsetsControllerLegacy;

import translate.voice.photo.camera.languagetranslator.R;
import translate.voice.photo.camera.languagetranslator.MainActivity;
import translate.voice.photo.camera.languagetranslator.TranslateApp;
import translate.voice.photo.camera.languagetranslator.activity.ActivityIntroRPremMix;
import translate.voice.photo.camera.languagetranslator.activity.ActivityPremiumDialog;
import translate.voice.photo.camera.languagetranslator.activity.DictionaryActivity;
import translate.voice.photo.camera.languagetranslator.activity.SearchResultActivity;
import translate.voice.photo.camera.languagetranslator.activity.FullTextViewerActivity;
import translate.voice.photo.camera.languagetranslator.activity.PhaseSubCategoryActivity;
import translate.voice.photo.camera.languagetranslator.activity.TextTranslateActivity;
import translate.voice.photo.camera.languagetranslator.model.TextState;
import translate.voice.photo.camera.languagetranslator.tools.ApiPathConnection;
import translate.voice.photo.camera.languagetranslator.tools.PurchaseUpdateListener;
import translate.voice.photo.camera.languagetranslator.tools.PhaseModelDownloader;

public class CallbackAdapter implements CallAdapter, Callback, Converter, ContentInfoBuilder, SuccessContinuation, OnModelSelectedListener, Continuation, InstanceFactory, ConfigSource, FutureCallback, billing.BillingStateListener {
    /**
     * Among the methods, only notifyOnce, onPurchaseResult, onItemAction and onModelSelected read
     * this, and each treats any value it does not list as its default branch.
     */
    public final int kind;
    /**
     * Its runtime type depends on which constructor ran and which kind was passed; every method
     * casts it without checking.
     */
    public final Object target;

    /**
     * Kind 24 gets a new empty ArrayDeque; every other kind gets whatever DeviceQuirks.shared
     * finds for TargetQuirk, looked up once at construction.
     */
    public CallbackAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 24:
                this.target = new ArrayDeque();
                return;
            default:
                this.target = (TargetQuirk) DeviceQuirks.shared.find(TargetQuirk.class);
                return;
        }
    }

    /**
     * Always kind 3; build, setLinkUri, setFlags and setExtras cast target to ContentInfo.Builder
     * and rely on the builder made here from the clip and source.
     */
    public CallbackAdapter(ClipData clipData, int source) {
        this.kind = 3;
        this.target = ContentInfoHelper.createBuilder(clipData, source);
    }

    /**
     * Always kind 14; on API 25 (N_MR1) and later the holder is InputContentApi25, below that
     * InputContentLegacy, and both receive the same three arguments.
     */
    public CallbackAdapter(Uri uri, ClipDescription clipDescription, Uri linkUri) {
        this.kind = 14;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            this.target = new InputContentApi25(uri, clipDescription, linkUri);
        } else {
            this.target = new InputContentLegacy(uri, clipDescription, linkUri);
        }
    }


    /**
     * Always kind 4; the API level picks the insets controller, e.g. API 31 wraps the window's own
     * insets controller, API 28 uses the API 26 variant and API 23 the legacy one, all sharing one
     * keyboard controller built from the view.
     */
    public CallbackAdapter(Window window, View view) {
        this.kind = 4;
        SoftwareKeyboardControllerCompat keyboardController = new SoftwareKeyboardControllerCompat(view);
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            InsetsControllerApi30 insetsController = new InsetsControllerApi30(window.getInsetsController(), keyboardController);
            // The API 30 controller is built from the window's insets controller, so the window
            // itself is set on it afterwards; the other variants take the window in their
            // constructors.
            insetsController.window = window;
            this.target = insetsController;
        } else if (sdkInt >= 26) {
            this.target = new InsetsControllerApi26(window, keyboardController);
        } else {
            this.target = new InsetsControllerLegacy(window, keyboardController);
        }
    }

    /**
     * General form for every other role: the caller must pair kind with a target of the type the
     * intended methods cast to, e.g. SuspendableServiceMethod passes kind 25 with a
     * CancellableContinuationImpl for onResponse and onFailure.
     */
    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * For kinds 8 and 9 the activity's flag is set before connecting, so a second call returns
     * without reconnecting, and the flag stays set even when no billing client exists. Any other
     * kind only sets the global billingCheckDone flag.
     */
    public void notifyOnce() {
        switch (this.kind) {
            case 8:
                ActivityIntroRPremMix activityIntroRPremMix = (ActivityIntroRPremMix) this.target;
                if (!activityIntroRPremMix.trialEnabled) {
                    activityIntroRPremMix.trialEnabled = true;
                    BillingConnection billingClient = activityIntroRPremMix.billingClient;
                    if (billingClient != null) {
                        billingClient.startConnection(activityIntroRPremMix.billingListener);
                        return;
                    }
                    return;
                }
                return;
            case 9:
                ActivityPremiumDialog activityPremiumDialog = (ActivityPremiumDialog) this.target;
                if (!activityPremiumDialog.isRestoring) {
                    activityPremiumDialog.isRestoring = true;
                    BillingConnection billingHelper = activityPremiumDialog.billingHelper;
                    if (billingHelper != null) {
                        billingHelper.startConnection(activityPremiumDialog.purchaseCallback);
                        return;
                    }
                    return;
                }
                return;
            default:
                TranslateApp.billingCheckDone = true;
                return;
        }
    }

    /**
     * Kinds 8 and 9 move the response onto the activity's UI thread through UiRunnable; every
     * other kind treats target as an AdLoader2 and handles the response here on the calling
     * thread.
     */
    public void onPurchaseResult(BillingResponse response) {
        switch (this.kind) {
            case 8:
                ((ActivityIntroRPremMix) this.target).runOnUiThread(new UiRunnable(this, response, 11, false));
                return;
            case 9:
                ((ActivityPremiumDialog) this.target).runOnUiThread(new UiRunnable(this, response, 13, false));
                return;
            default:
                int responseCode = response.responseCode;
                AdLoader2 purchaseChecker = (AdLoader2) this.target;
                // Only response code 0 goes on to the purchase query; any other code ends the
                // check at once, and an exception from onPurchaseCheckDone is printed, not
                // rethrown.
                if (responseCode != 0) {
                    try {
                        TranslateApp.billingCheckDone = true;
                        purchaseChecker.onPurchaseCheckDone();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                // The loader is marked connected before the subscription query is sent, and the
                // listener passed to queryPurchases is a PurchaseUpdateListener wrapping this
                // adapter.
                purchaseChecker.connected = true;
                BillingConnection billingConnection = purchaseChecker.billingClient;
                QueryParams queryParams = new QueryParams();
                queryParams.productType = "subs";
                billingConnection.queryPurchases(queryParams.build(), new PurchaseUpdateListener(this));
                return;
        }
    }

    /**
     * A position of -1 is ignored for every kind. Outside kind 10, target is a
     * PhaseSubCategoryActivity and action picks the work on that row: 0 toggles saved, 1 speaks, 2
     * copies, 3 shares and 4 opens the translated text; any other action does nothing.
     */
    public void onItemAction(int position, int action, String text) {
        if (position == -1) {
            return;
        }
        if (this.kind == 10) {
            // Dictionary history: a tapped word is searched again, as the search box does.
            DictionaryActivity dictionaryActivity = (DictionaryActivity) this.target;
            dictionaryActivity.startActivity(new Intent(dictionaryActivity, SearchResultActivity.class).putExtra("Textt", text));
            return;
        }
        ActionHandler prefsStore = PrefsHolder.prefs;
        // Both codes come from MMKV and default to "en" when unset; they are read for every
        // action, though only saving a row uses them.
        String fromCode = ((MMKV) prefsStore.target).decodeString("selected_from_lang_code", "en");
        String toCode = ((MMKV) prefsStore.target).decodeString("selected_to_lang_code", "en");
        PhaseSubCategoryActivity phaseSubCategoryActivity = (PhaseSubCategoryActivity) this.target;
        if (action == 0) {
            // Unsaving only clears the flag; saving sets it and starts a new translation of text,
            // and both the success and the failure listener receive the row position.
            if (((TextState) phaseSubCategoryActivity.items.get(position)).saved) {
                ((TextState) phaseSubCategoryActivity.items.get(position)).saved = false;
            } else {
                ((TextState) phaseSubCategoryActivity.items.get(position)).saved = true;
                PhaseModelDownloader translatorHolder = PhaseModelDownloader.getInstance();
                String fromTag = TranslateLanguage.fromLanguageTag(fromCode);
                String toTag = TranslateLanguage.fromLanguageTag(toCode);
                translatorHolder.getClass();
                // Each expand builds a new translator and closes and replaces the holder's.
                // checkNotNull throws if a code maps to a null tag.
                if (translatorHolder.translator != null) translatorHolder.translator.close();
                translatorHolder.translator = Translation.getClient(new TranslatorOptions(Preconditions.checkNotNull(fromTag), Preconditions.checkNotNull(toTag)));
                translatorHolder.translator.translate(text).addOnSuccessListener(new PhaseSubCategoryItemListener(this, position)).addOnFailureListener(new PhaseSubCategoryItemListener(this, position));
            }
            // The list is refreshed in both toggle directions, before any translation result
            // arrives; a null adapter skips the refresh.
            PhaseAdapter itemAdapter = phaseSubCategoryActivity.adapter;
            if (itemAdapter != null) {
                itemAdapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        if (action == 1) {
            // Stopping first and speaking with QUEUE_FLUSH drops any earlier utterance, so only
            // the tapped row's translation is heard.
            if (phaseSubCategoryActivity.textToSpeech.isSpeaking()) {
                phaseSubCategoryActivity.textToSpeech.stop();
            }
            phaseSubCategoryActivity.textToSpeech.speak(((TextState) phaseSubCategoryActivity.items.get(position)).translated, TextToSpeech.QUEUE_FLUSH, null, null);
            return;
        }
        // Copies the row's translation under the clip label "text" and confirms with a short
        // toast.
        if (action == 2) {
            ((ClipboardManager) phaseSubCategoryActivity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("text", ((TextState) phaseSubCategoryActivity.items.get(position)).translated));
            Toast.makeText(phaseSubCategoryActivity, "copy", Toast.LENGTH_SHORT).show();
            return;
        }
        if (action != 3) {
            if (action != 4) {
                return;
            }
            Intent intent = new Intent(phaseSubCategoryActivity, FullTextViewerActivity.class);
            intent.putExtra("Textt", ((TextState) phaseSubCategoryActivity.items.get(position)).translated);
            phaseSubCategoryActivity.startActivity(intent);
            return;
        }
        // Sharing goes through a chooser; any exception while starting it is swallowed, so a
        // failed share shows nothing to the user.
        try {
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.setType("text/plain");
            shareIntent.putExtra("android.intent.extra.TEXT", ((TextState) phaseSubCategoryActivity.items.get(position)).translated);
            phaseSubCategoryActivity.startActivity(Intent.createChooser(shareIntent, phaseSubCategoryActivity.getString(R.string.share)));
        } catch (Exception unused) {
        }
    }

    /**
     * Needs the ContentInfo.Builder set by the ClipData constructor; each call builds a new
     * ContentInfo and wraps it in PlatformContentInfo and then ContentInfoWrapper.
     */
    @Override
    public ContentInfoWrapper build() {
        return new ContentInfoWrapper(new PlatformContentInfo(((ContentInfo.Builder) this.target).build()));
    }

    /**
     * Delegates to the Converter held in target and wraps its result, so a null conversion comes
     * back as Optional.empty() and never as null.
     */
    @Override
    public Object convert(Object value) {
        ResponseBody responseContent = (ResponseBody) value;
        return Optional.ofNullable(((Converter) this.target).convert(responseContent));
    }

    /**
     * Kind 7 updates the main screen's title and source flag; every other kind puts the same name
     * on both labels and the same image on both flags of the text translation screen. Both
     * branches then hand modelId and the key "model_id" to the shared prefs.
     */
    @Override
    public void onModelSelected(int modelId, String name, String imageUrl) {
        switch (this.kind) {
            case 7:
                MainClickListener mainModelListener = (MainClickListener) this.target;
                mainModelListener.activity.adTitleText.setText(name);
                MainActivity mainActivity = mainModelListener.activity;
                com.bumptech.glide.Glide.with(mainActivity).load(imageUrl).into(mainActivity.fromLangFlag);
                PrefsHolder.prefs.putInt(modelId, "model_id");
                return;
            default:
                TextTranslateClickListener textModelListener = (TextTranslateClickListener) this.target;
                textModelListener.textTranslateActivity.modelNameLabel.setText(name);
                TextTranslateActivity textTranslateActivity = textModelListener.textTranslateActivity;
                textTranslateActivity.targetLanguageLabel.setText(name);
                com.bumptech.glide.Glide.with(textTranslateActivity).load(imageUrl).into(textTranslateActivity.fromFlag);
                com.bumptech.glide.Glide.with(textTranslateActivity).load(imageUrl).into(textTranslateActivity.toFlag);
                PrefsHolder.prefs.putInt(modelId, "model_id");
                return;
        }
    }

    /**
     * Builds a new ConfiguredStore on every call from the pair's first value as StoreSettings and
     * second as SerialExecutor.
     */
    @Override
    public Object createInstance() {
        DependencyPair dependencyPair = (DependencyPair) this.target;
        return new ConfiguredStore((StoreSettings) dependencyPair.first, (SerialExecutor) dependencyPair.second);
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.target, uri);
    }

    /**
     * Returns target itself, so this role needs a ConfigBody as target.
     */
    @Override
    public ConfigBody getBody() {
        return (ConfigBody) this.target;
    }

    /**
     * Resumes the waiting coroutine with a failed Result, so the suspended caller sees error
     * thrown; a null call throws before anything is resumed.
     */
    @Override
    public void onFailure(Call call, Throwable error) {
        Intrinsics.checkNotNullParameter(call, "call");
        Object failure = ResultKt.createFailure(error);
        ((CancellableContinuationImpl) this.target).resumeWith(failure);
    }

    /**
     * Only closes the image held in target and ignores the failure passed in; any error from close
     * escapes unchecked through rethrow.
     */
    @Override
    public void onFailure(Throwable error) {
        try {
            ((CloseableImage) this.target).close();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onSuccess(Object value) {
        Void result = (Void) value;
    }

    @Override
    public Type responseType() {
        return (Type) this.target;
    }

    @Override
    public void setFlags(int flags) {
        ContentFlags.apply((ContentInfo.Builder) this.target, flags);
    }

    /**
     * A successful (2xx) status with a body resumes the coroutine with that body, a 2xx with no
     * body resumes it with KotlinNullPointerException, and any other status resumes it with an
     * HttpException built from the response.
     */
    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        boolean isSuccessful = response.raw().isSuccessful();
        CancellableContinuationImpl continuation = (CancellableContinuationImpl) this.target;
        if (isSuccessful) {
            Object body = response.body();
            if (body != null) {
                continuation.resumeWith(body);
                return;
            }
            // The message comes from the Invocation tag on the request, and checkNotNull throws if
            // the request has none. E.g. a 204 reply with no body to method m gives "Response from
            // <ApiPathConnection class name>.m was null but response body type was declared as
            // non-null".
            Request request = call.request();
            request.getClass();
            Object tag = request.tag(Invocation.class);
            Intrinsics.checkNotNull(tag);
            Invocation invocation = (Invocation) tag;
            StringBuilder sb = new StringBuilder("Response from ");
            Class cls = ApiPathConnection.class;
            sb.append(cls.getName());
            sb.append('.');
            sb.append(invocation.method().getName());
            sb.append(" was null but response body type was declared as non-null");
            continuation.resumeWith(ResultKt.createFailure(new KotlinNullPointerException(sb.toString())));
            return;
        }
        continuation.resumeWith(ResultKt.createFailure(new HttpException(response)));
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoHelper.setExtras((ContentInfo.Builder) this.target, bundle);
    }

    /**
     * Starts the call asynchronously and returns the future at once; MultiTypeCallback is given
     * the future for the outcome, and cancelling the future with interruption allowed also cancels
     * the call.
     */
    @Override
    public Object adapt(Call call) {
        CancellableFuture cancellableFuture = new CancellableFuture(call);
        call.enqueue(new MultiTypeCallback(cancellableFuture, 1));
        return cancellableFuture;
    }

    /**
     * Logs an explicit-request event, asks the coordinator for a download, then chooses the task
     * from the stored state. An existing model file or status 8 gives a null result; status 16
     * fails with the coordinator's error for the id and clears the download; status 1, 2 or 4 with
     * an id and a recorded model hash returns the task that waits on that download.
     */
    @Override
    public Task then(Object obj) {
        RemoteModelDownloadManager coordinator = (RemoteModelDownloadManager) this.target;
        zzry zzg = zzsk.zzg();
        zzmu zzmuVar = zzmu.NO_ERROR;
        ModelType modelType = ModelType.UNKNOWN;
        zzna zznaVar = zzna.EXPLICITLY_REQUESTED;
        CustomRemoteModel remoteModel = coordinator.remoteModel;
        coordinator.eventLogger.zzf(zzg, remoteModel, zzmuVar, false, modelType, zznaVar);
        MlKitException requestFailure = null;
        try {
            if (false) {
                throw (MlKitException) null;
            }
            coordinator.requestDownload();
        } catch (MlKitException e) {
            requestFailure = e;
        }
        // Whether or not the request went through, the download's state decides the result.
        {
            Task task;
            try {
                if (false) {
                    throw (MlKitException) null;
                }
                Integer status = coordinator.getDownloadStatus();
                Long downloadId = coordinator.getDownloadId();
                String uniqueModelNameForPersist = coordinator.remoteModel.getUniqueModelNameForPersist();
                ModelType unknownType = ModelType.UNKNOWN;
                ModelType currentType = coordinator.modelType;
                ModelFileHelper fileStore = coordinator.fileStore;
                boolean modelExists = false;
                // With an UNKNOWN model type no file is looked up, so modelExists stays false and
                // the status alone decides.
                if (currentType == unknownType) {
                    fileStore.getClass();
                } else {
                    // look for model.tflite in the newest version folder of the model
                    File modelDir = fileStore.getModelDir(uniqueModelNameForPersist, currentType, false);
                    // E.g. latestVersion 3 checks <modelDir>/3/model.tflite, while -1 means there
                    // is no version folder and modelExists stays false.
                    int latestVersion = ModelFileHelper.latestVersion(modelDir);
                    String versionPath;
                    if (latestVersion == -1) {
                        versionPath = null;
                    } else {
                        versionPath = modelDir.getAbsolutePath() + "/" + latestVersion;
                    }
                    if (versionPath != null) {
                        File versionDir = new File(versionPath);
                        if (versionDir.exists()) {
                            File modelFile = new File(versionDir, "model.tflite");
                            String message = "Model file path: ".concat(String.valueOf(modelFile.getAbsolutePath()));
                            ModelFileHelper.logger.i("ModelFileHelper", message);
                            modelExists = modelFile.exists();
                        }
                    }
                }
                // A model file found on disk wins over any status, so status 16 is only reported
                // when no model file exists.
                if (!modelExists && (status == null || status.intValue() != 8)) {
                    if (status != null && status.intValue() == 16) {
                        MlKitException failure = coordinator.failureFor(downloadId);
                        coordinator.clearDownload();
                        task = Tasks.forException(failure);
                    } else {
                        if (status != null
                                && (status.intValue() == 4 || status.intValue() == 2 || status.intValue() == 1)
                                && downloadId != null) {
                            String downloadingModelHash;
                            synchronized (coordinator) {
                                downloadingModelHash = coordinator.downloadStore.getDownloadingModelHash(coordinator.remoteModel);
                            }
                            // A null hash means nothing is recorded as downloading for this model,
                            // so the code falls through to the failure below even with status 1, 2
                            // or 4.
                            if (downloadingModelHash != null) {
                                zzsh eventLogger = coordinator.eventLogger;
                                zzry event = zzsk.zzg();
                                RemoteModel model = coordinator.remoteModel;
                                eventLogger.zzf(event, model, zzmu.NO_ERROR, false, model.getModelType(), zzna.DOWNLOADING);
                                return coordinator.awaitDownload(downloadId);
                            }
                        }
                        // Every other state fails with code 13 and keeps the request failure,
                        // if there was one, as the cause.
                        task = Tasks.forException(new MlKitException(13, "Failed to schedule the download task", requestFailure));
                    }
                } else {
                    task = Tasks.forResult(null);
                }
            } catch (MlKitException e) {
                // Any MlKitException raised while reading the state is returned as a failed task
                // with code 13; this method never throws it.
                task = Tasks.forException(new MlKitException(13, "Failed to ensure the model is downloaded.", e));
            }
            return task;
        }
    }

    /**
     * Runs after the download task: it clears pendingTask, grows the retry delay on failure, and
     * throws MlKitException code 13 unless the download succeeded and an existing model file
     * loads. Success resets the delay to 0.
     */
    @Override
    public Object then(Task task) throws MlKitException {
        ModelLoader modelLoader = (ModelLoader) this.target;
        modelLoader.pendingTask = null;
        Exception exception = task.getException();
        RetryBackoff backoff = modelLoader.backoff;
        if (exception != null) {
            // double the delay, cap it at 60 and add random jitter
            double base = Math.max(backoff.delaySeconds, 0.5);
            double delay = base + base;
            backoff.delaySeconds = delay;
            if (delay > 60.0) {
                backoff.delaySeconds = 60.0;
                delay = 60.0;
            }
            backoff.delaySeconds = Math.random() * backoff.delaySeconds + delay;
        }
        // A failed task and a result that reports false both throw; in the second case the cause
        // is null.
        if (exception != null || !((zze) task.getResult()).zza()) {
            throw new MlKitException(13, "Model not downloaded.", exception);
        }
        backoff.delaySeconds = 0.0d;
        if (!modelLoader.modelFiles.loadExisting()) {
            ModelLoader.LOGGER.d("TranslateModelLoader", "No existing model file");
            throw new MlKitException("No existing model file", 13);
        }
        return null;
    }

    /**
     * This and the two stride getters below read straight from the Image.Plane held in target.
     */
    public ByteBuffer getPlaneBuffer() {
        return ((Image.Plane) this.target).getBuffer();
    }

    /**
     * Walks a loop of descriptors, each a tag byte, a length byte and a body. Only tag 134 is
     * decoded into caption formats; if none appears, the list in target is returned unchanged, and
     * a later tag 134 replaces the list built from an earlier one.
     */
    public List parseCaptionTracks(EsInfo descriptor) {
        ParsableByteArray reader = new ParsableByteArray((byte[]) descriptor.descriptorBytes);
        List captionFormats = (ImmutableList) this.target;
        while (reader.bytesLeft() > 0) {
            int tag = reader.readUnsignedByte();
            int length = reader.readUnsignedByte();
            // The body start is saved so the reader can jump to start + length afterwards, which
            // skips unknown tags and any bytes the parse left unread.
            int start = reader.position;
            if (tag == 134) {
                ArrayList formats = new ArrayList();
                captionFormats = formats;
                // The low 5 bits give the entry count, 0 to 31; each entry then takes 6 bytes: 3
                // of language, a flags byte, a second byte and one skipped byte.
                int count = 31 & reader.readUnsignedByte();
                for (int i = 0; i < count; i++) {
                    String language = reader.readString(3, Charsets.UTF_8);
                    int flags = reader.readUnsignedByte();
                    // E.g. flags 0x85 has bit 7 set, so the entry is CEA-708 on channel 0x85 & 63
                    // = 5; flags 0x05 gives CEA-608 on channel 1.
                    boolean isDigital = (flags & 128) != 0;
                    String mimeType = "application/cea-608";
                    int channel = 1;
                    if (isDigital) {
                        channel = flags & 63;
                        mimeType = "application/cea-708";
                    }
                    byte flagsByte = (byte) reader.readUnsignedByte();
                    reader.skipBytes(1);
                    // Only 708 entries get init data: one byte, 1 when bit 6 of the second byte is
                    // set and 0 otherwise; 608 entries get null.
                    List initData = isDigital ? Collections.singletonList((flagsByte & 64) != 0 ? new byte[]{1} : new byte[]{0}) : null;
                    Format.Builder formatBuilder = new Format.Builder();
                    formatBuilder.mimeType = mimeType;
                    formatBuilder.language = language;
                    formatBuilder.channel = channel;
                    formatBuilder.initData = initData;
                    formats.add(new Format(formatBuilder));
                }
            }
            reader.setPosition(start + length);
        }
        return captionFormats;
    }

    public int getPixelStride2() {
        return ((Image.Plane) this.target).getPixelStride();
    }

    public int getRowStride2() {
        return ((Image.Plane) this.target).getRowStride();
    }

    /**
     * Throws any Throwable as unchecked through the generic cast; the RuntimeException return type
     * lets callers write throw rethrow(e), so the compiler sees that the method ends there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
