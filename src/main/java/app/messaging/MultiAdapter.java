/*
 * Implements many single-method callback interfaces in one class and routes each call, by kind, to
 * an action on target, the object it was built around. Camera capture code uses it to attach
 * future completers, wait for 3A results and queue incoming images. Media code uses it to score
 * decoders and map FLAC seek times. Billing callbacks use it to unlock premium and restart the
 * app, and input code uses it to pass IME content to a text view. Each method casts target to the
 * type it expects, so a mismatched kind and target fails with ClassCastException.
 */
package app.messaging;

import androidx.camera.core.CameraControl.OperationCanceledException;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;

import android.content.ClipData;
import android.content.Intent;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import androidx.camera.camera2.internal.RequestTracker;
import androidx.camera.camera2.internal.TaskRunnable;
import com.google.android.exoplayer2.Format;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;

import com.google.common.util.concurrent.ListenableFuture;
import billing.BillingResponse;
import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.internal.Camera2CapturePipeline;
import androidx.camera.camera2.internal.FocusMeteringControl;
import androidx.camera.camera2.internal.CaptureStates;
import androidx.camera.camera2.internal.CompleterCallback;
import androidx.camera.camera2.internal.PreCaptureTask;
import androidx.camera.camera2.internal.ResultWaiter;
import androidx.camera.camera2.internal.StateObserver;
import androidx.camera.camera2.internal.ZslControlImpl;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil.ScoreProvider;
import app.common.Helpers;
import com.google.common.util.concurrent.AsyncFunction;
import androidx.camera.core.impl.utils.futures.ImmediateFuture;
import app.glue.ActionHandler;
import app.network.CallbackAdapter;
import app.content.ContentBuilder;
import app.content.ContentPayload;
import app.content.LegacyContentBuilder;
import app.content.ViewContent;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker.SeekTimestampConverter;
import app.function.Mapper;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImageHandle;
import androidx.camera.core.ImageProcessor;
import app.input.InputContent;
import app.listener.MultiCallbackListener;
import app.model.DataRecord;
import androidx.camera.camera2.impl.Camera2ImplConfig;
import futures.UiRunnable;
import app.support.Holder;
import app.util.MathUtil;
import app.widget.ContentEditText;

import translate.voice.photo.camera.languagetranslator.R;
import translate.voice.photo.camera.languagetranslator.activity.ActivityIntroRPremMix;
import translate.voice.photo.camera.languagetranslator.activity.ActivityPremiumDialog;
import translate.voice.photo.camera.languagetranslator.activity.SplassActivity;
import translate.voice.photo.camera.languagetranslator.advertisement.DataManagerTransAd;
import translate.voice.photo.camera.languagetranslator.tools.DialogHelper;
import translate.voice.photo.camera.languagetranslator.tools.WeeklyPriceRunnable;

public final class MultiAdapter implements OnCompleteListener, SeekTimestampConverter, r1.a_2, Resolver, androidx.lifecycle.Observer, AsyncFunction, OnImageAvailableListener, Mapper, ScoreProvider
{
    /**
     * Selects the branch in methods that serve several cases; methods with a single body ignore
     * it.
     */
    public final int kind;

    /**
     * Object the callbacks act on; its required type depends on which method is called and on
     * kind.
     */
    public final Object target;

    public MultiAdapter(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind at 9, so attachCompleter will add a completer callback to the given builder.
     */
    public MultiAdapter(Camera2CapturePipeline pipeline, CaptureConfig.Builder builder)
    {
        kind = 9;
        target = builder;
    }

    /**
     * Each branch hands the completer to the object that will finish the future, then returns a
     * label naming the operation. CallbackToFutureAdapter uses that label to describe the future.
     */
    @Override
    public Object attachCompleter(Completer completer)
    {
        switch (kind)
        {
            case 4:
            {
                Camera2CameraControlImpl control = (Camera2CameraControlImpl) target;
                // The completer goes to a TaskRunnable that runs on the control's executor rather
                // than on the caller's thread.
                TaskRunnable task = new TaskRunnable(11, control, completer);
                control.executor.execute(task);
                return "updateSessionConfigAsync";
            }
            case 7:
            {
                PreCaptureTask task = (PreCaptureTask) target;
                FocusMeteringControl state = task.control.captureState;
                if (!state.active)
                {
                    // With the camera inactive the future fails at once and no request is sent.
                    completer.setException(new OperationCanceledException("Camera is not active."));
                }
                else
                {
                    CaptureConfig.Builder builder = new CaptureConfig.Builder();
                    builder.templateType = state.templateType;
                    builder.useRepeatingSurface = true;
                    MutableOptionsBundle options = MutableOptionsBundle.create();
                    CaptureRequest.Key<Integer> key = CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER;
                    // 1 starts the AE precapture sequence
                    Integer trigger = 1;
                    options.insert(Camera2ImplConfig.createCaptureRequestOption(key), trigger);
                    builder.addImplementationOptions(new Camera2ImplConfig(OptionsBundle.from(options), 21));
                    // The completer travels with the request inside a mode 1 CompleterCallback,
                    // whereas the still-capture case uses mode 0.
                    builder.addCameraCaptureCallback(new CompleterCallback(completer, 1));
                    state.submitter.submitRequests(Collections.singletonList(builder.build()));
                }
                // Marked triggered in both branches, including when the camera was inactive and
                // nothing was submitted.
                task.status.triggered = true;
                return "AePreCapture";
            }
            case 9:
            {
                CompleterCallback callback = new CompleterCallback(completer, 0);
                ((CaptureConfig.Builder) target).addCameraCaptureCallback(callback);
                return "submitStillCapture";
            }
            // Only stores the completer on the ResultWaiter; nothing else is started here.
            case 10:
                ((ResultWaiter) target).completer = completer;
                return "waitFor3AResult";
            default:
            {
                // Any kind other than 4, 7, 9 and 10 lands here and needs a RequestTracker target;
                // the label includes the tracker's toString.
                RequestTracker tracker = (RequestTracker) target;
                tracker.startCompleter = completer;
                return "WaitForRepeatingRequestStart[" + tracker + "]";
            }
        }
    }

    @Override
    public int getScore(Object o)
    {
        MediaCodecInfo info = (MediaCodecInfo) o;
        Format format = (Format) target;
        String formatMimeType = format.mimeType;
        String codecMimeType = info.mimeType;
        // A decoder scores 1 when its MIME type equals the format's, or the alternative MIME type
        // MediaCodecUtil gives for the format, and it also supports the format with false passed.
        // Every other decoder scores 0, so the score is a match filter rather than a ranking.
        boolean mimeMatches = codecMimeType.equals(formatMimeType) || codecMimeType.equals(MediaCodecUtil.getAlternativeCodecMimeType(format));
        return mimeMatches && info.isFormatSupported(format, false) ? 1 : 0;
    }

    @Override
    public ListenableFuture apply(Object o)
    {
        Boolean converged = (Boolean) o;
        Camera2CapturePipeline pipeline = (Camera2CapturePipeline) target;
        ListenableFuture result;
        // Only Boolean.TRUE registers a waiter; false or null returns ImmediateFuture.EMPTY
        // without registering anything.
        if (Boolean.TRUE.equals(converged))
        {
            long timeout = pipeline.timeout;
            MultiCallbackListener checker = new MultiCallbackListener(9);
            Set states = CaptureStates.ALL;
            // The waiter is added to the pipeline's result listeners so later results reach it,
            // and it is given the pipeline's timeout.
            ResultWaiter waiter = new ResultWaiter(timeout, checker);
            pipeline.resultListeners.add(waiter);
            result = waiter.future;
        }
        else
        {
            result = ImmediateFuture.EMPTY;
        }
        return result;
    }

    @Override
    public Object map(Object o)
    {
        DataRecord record = (DataRecord) o;
        // Identity mapping apart from the cast; any input that is not a DataRecord throws
        // ClassCastException.
        return record;
    }

    @Override
    public long timeUsToTargetTime(long time)
    {
        FlacStreamMetadata metadata = (FlacStreamMetadata) target;
        // Converts microseconds to a sample index and clamps it to the valid range. For example,
        // at 44100 Hz, 2,000,000 us gives 88200, which a stream of 50000 samples clamps to 49999;
        // negative times clamp to 0.
        return MathUtil.constrain(time * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L);
    }

    @Override
    public void onImageAvailable(ImageReaderProxy source)
    {
        switch (kind)
        {
            case 12:
            {
                ZslControlImpl zslControl = (ZslControlImpl) target;
                // A null image is simply not queued, and an IllegalStateException is logged and
                // the image dropped instead of propagating.
                try
                {
                    ImageProxy image = source.acquireLatestImage();
                    if (image != null)
                    {
                        zslControl.imageQueue.enqueue(image);
                    }
                }
                catch (IllegalStateException e)
                {
                    Helpers.logError("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.getMessage());
                }
                return;
            }
            default:
            {
                ImageProcessor processor = (ImageProcessor) target;
                synchronized (processor.lock)
                {
                    // The pending count is raised under the processor's lock before process runs,
                    // so it already includes this image while it is being processed.
                    processor.pendingCount++;
                }
                processor.process(source);
                return;
            }
        }
    }

    /**
     * Kind 2 serves ActivityIntroRPremMix and every other kind serves ActivityPremiumDialog,
     * reached through handler, its UiRunnable target and that runnable's owner.
     */
    @Override
    public void d(BillingResponse status, List list)
    {
        switch (kind)
        {
            case 2:
            {
                WeeklyPriceRunnable holder = (WeeklyPriceRunnable) target;
                // Nothing happens unless the response code is 0 and at least one purchase came
                // back.
                if (status.responseCode == 0 && list.size() > 0)
                {
                    ActionHandler flow = holder.handler;
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext())
                    {
                        Purchase purchase = (Purchase) iterator.next();
                        // A purchase marks the activity purchased when b() returns 1 and d()
                        // returns true; this loop only ever sets the flag, never clears it.
                        if (purchase.b() == 1 && purchase.d())
                        {
                            ((ActivityIntroRPremMix) ((CallbackAdapter) ((UiRunnable) flow.target).owner).target).purchased = true;
                        }
                    }
                    CallbackAdapter owner = ((UiRunnable) flow.target).owner;
                    // The activity's own flag is read, not a local result, so a flag left true by
                    // an earlier callback also takes this path.
                    if (((ActivityIntroRPremMix) owner.target).purchased)
                    {
                        // Premium is stored as 1, a toast is shown, and SplassActivity starts with
                        // NEW_TASK and CLEAR_TOP before this activity finishes.
                        DataManagerTransAd.getInstance().setPremiumUser(1);
                        ActivityIntroRPremMix activity = (ActivityIntroRPremMix) owner.target;
                        String message = activity.getResources().getString(R.string.purchase_done);
                        DialogHelper.showToast(activity, message);
                        Intent intent = new Intent(activity, SplassActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    return;
                }
                return;
            }
            default:
            {
                // Same steps as kind 2 but for ActivityPremiumDialog.
                WeeklyPriceRunnable holder = (WeeklyPriceRunnable) target;
                if (status.responseCode == 0 && list.size() > 0)
                {
                    ActionHandler flow = holder.handler;
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext())
                    {
                        Purchase purchase = (Purchase) iterator.next();
                        if (purchase.b() == 1 && purchase.d())
                        {
                            ((ActivityPremiumDialog) ((CallbackAdapter) ((UiRunnable) flow.target).owner).target).purchased = true;
                        }
                    }
                    CallbackAdapter owner = ((UiRunnable) flow.target).owner;
                    if (((ActivityPremiumDialog) owner.target).purchased)
                    {
                        DataManagerTransAd.getInstance().setPremiumUser(1);
                        ActivityPremiumDialog dialog = (ActivityPremiumDialog) owner.target;
                        String message = dialog.getResources().getString(R.string.purchase_done);
                        DialogHelper.showToast(dialog, message);
                        Intent intent = new Intent(dialog, SplassActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        dialog.startActivity(intent);
                        dialog.finish();
                    }
                    return;
                }
                return;
            }
        }
    }

    /**
     * Passes each new observed value straight to the StateObserver's update.
     */
    @Override
    public void onChanged(Object o)
    {
        ((StateObserver) target).update(o);
    }

    /**
     * Passes content committed by an input method into the target ContentEditText. Returns true
     * only when performReceive returns null.
     */
    public boolean onCommitContent(Holder holder, int flags, Bundle bundle)
    {
        int sdk = Build.VERSION.SDK_INT;
        boolean handled = false;
        // flag 1 asks for read permission on the content URI
        if (sdk >= 25 && (flags & 1) != 0)
        {
            // Permission is requested only from API 25 up; if the request throws, the method
            // returns false before anything is sent.
            try
            {
                ((InputContent) holder.value).requestPermission();
            }
            catch (Exception e)
            {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return handled;
            }
            Parcelable parcelable = (Parcelable) ((InputContent) holder.value).unwrap();
            // The caller's bundle is copied rather than changed before the content info is added;
            // a null bundle becomes a new empty one.
            if (bundle == null)
            {
                bundle = new Bundle();
            }
            else
            {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContent content = (InputContent) holder.value;
        ClipData data = new ClipData(content.getDescription(), new ClipData.Item(content.getContentUri()));
        // source 2 marks the content as coming from an input method
        ContentBuilder builder;
        // API 31 and later use the Holder builder and older versions a LegacyContentBuilder; both
        // get the same clip, source, link URI and extras.
        if (sdk >= 31)
        {
            builder = new Holder(data, 2);
        }
        else
        {
            LegacyContentBuilder legacyBuilder = new LegacyContentBuilder();
            builder = legacyBuilder;
            legacyBuilder.clip = data;
            legacyBuilder.source = 2;
        }
        builder.setLinkUri(content.getLinkUri());
        builder.setExtras(bundle);
        ContentPayload payload = builder.build();
        if (ViewContent.performReceive((ContentEditText) target, payload) == null)
        {
            handled = true;
        }
        return handled;
    }

    /**
     * Runs whenever the task finishes, whatever its result. Kind 0 cancels the scheduled future
     * without interrupting it if it is running, and every other kind closes the image handle.
     */
    @Override
    public void onComplete(Task task)
    {
        switch (kind)
        {
            case 0:
                ((ScheduledFuture) target).cancel(false);
                return;
            default:
                ((ImageHandle) target).close();
                return;
        }
    }
}
