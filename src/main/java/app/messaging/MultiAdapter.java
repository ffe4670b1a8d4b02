package app.messaging;

import app.core.CameraOperationException;
import app.core.CaptureConfigBuilder;
import app.core.ImageAvailableListener;
import app.core.ImageSource;
import app.core.MutableOptions;
import app.core.OptionsBundle;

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

import app.shared.RequestTracker;
import app.shared.TaskRunnable;
import app.shared.TrackFormat;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;

import com.google.common.util.concurrent.ListenableFuture;
import billing.BillingResponse;
import app.camera.CameraControl;
import app.camera.CapturePipeline;
import app.camera.CaptureState;
import app.camera.CaptureStates;
import app.camera.CompleterCallback;
import app.camera.PreCaptureTask;
import app.camera.ResultWaiter;
import app.camera.StateObserver;
import app.camera.ZslControl;
import app.codec.CodecInfo;
import app.codec.CodecUtil;
import app.codec.ScoreProvider;
import app.common.Helpers;
import app.concurrent.AsyncTransform;
import app.concurrent.ImmediateFuture;
import app.glue.ActionHandler;
import app.network.CallbackAdapter;
import app.content.ContentBuilder;
import app.content.ContentPayload;
import app.content.LegacyContentBuilder;
import app.content.ViewContent;
import app.extractor.StreamMetadata;
import app.extractor.TimestampConverter;
import app.function.Mapper;
import app.futures.FutureCompleter;
import app.futures.FutureResolver;
import app.image.CameraImage;
import app.image.ImageHandle;
import app.image.ImageProcessor;
import app.input.InputContent;
import app.listener.MultiCallbackListener;
import app.model.DataRecord;
import app.options.CaptureOptions;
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

public final class MultiAdapter implements OnCompleteListener, TimestampConverter, r1.a_2, FutureResolver, androidx.lifecycle.Observer, AsyncTransform, ImageAvailableListener, Mapper, ScoreProvider
{
    public final int kind;

    public final Object target;

    public MultiAdapter(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    public MultiAdapter(CapturePipeline pipeline, CaptureConfigBuilder builder)
    {
        kind = 9;
        target = builder;
    }

    @Override
    public Object resolve(FutureCompleter completer)
    {
        switch (kind)
        {
            case 4:
            {
                CameraControl control = (CameraControl) target;
                TaskRunnable task = new TaskRunnable(11, control, completer);
                control.executor.execute(task);
                return "updateSessionConfigAsync";
            }
            case 7:
            {
                PreCaptureTask task = (PreCaptureTask) target;
                CaptureState state = task.control.captureState;
                if (!state.active)
                {
                    completer.setException(new CameraOperationException("Camera is not active."));
                }
                else
                {
                    CaptureConfigBuilder builder = new CaptureConfigBuilder();
                    builder.templateType = state.templateType;
                    builder.useRepeatingSurface = true;
                    MutableOptions options = MutableOptions.create();
                    CaptureRequest.Key<Integer> key = CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER;
                    // 1 starts the AE precapture sequence
                    Integer trigger = 1;
                    options.insert(CaptureOptions.keyFor(key), trigger);
                    builder.addOptions(new CaptureOptions(OptionsBundle.from(options), 21));
                    builder.addCallback(new CompleterCallback(completer, 1));
                    state.submitter.submitRequests(Collections.singletonList(builder.build()));
                }
                task.status.triggered = true;
                return "AePreCapture";
            }
            case 9:
            {
                CompleterCallback callback = new CompleterCallback(completer, 0);
                ((CaptureConfigBuilder) target).addCallback(callback);
                return "submitStillCapture";
            }
            case 10:
                ((ResultWaiter) target).completer = completer;
                return "waitFor3AResult";
            default:
            {
                RequestTracker tracker = (RequestTracker) target;
                tracker.startCompleter = completer;
                return "WaitForRepeatingRequestStart[" + tracker + "]";
            }
        }
    }

    @Override
    public int score(Object o)
    {
        CodecInfo info = (CodecInfo) o;
        TrackFormat format = (TrackFormat) target;
        String formatMimeType = format.mimeType;
        String codecMimeType = info.mimeType;
        boolean mimeMatches = codecMimeType.equals(formatMimeType) || codecMimeType.equals(CodecUtil.alternativeMimeType(format));
        return mimeMatches && info.isFormatSupported(format, false) ? 1 : 0;
    }

    @Override
    public ListenableFuture apply(Object o)
    {
        Boolean converged = (Boolean) o;
        CapturePipeline pipeline = (CapturePipeline) target;
        ListenableFuture result;
        if (Boolean.TRUE.equals(converged))
        {
            long timeout = pipeline.timeout;
            MultiCallbackListener checker = new MultiCallbackListener(9);
            Set states = CaptureStates.ALL;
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
        return record;
    }

    @Override
    public long convert(long time)
    {
        StreamMetadata metadata = (StreamMetadata) target;
        return MathUtil.constrain(time * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L);
    }

    @Override
    public void onImageAvailable(ImageSource source)
    {
        switch (kind)
        {
            case 12:
            {
                ZslControl zslControl = (ZslControl) target;
                try
                {
                    CameraImage image = source.acquireLatestImage();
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
                    processor.pendingCount++;
                }
                processor.process(source);
                return;
            }
        }
    }

    @Override
    public void d(BillingResponse status, List list)
    {
        switch (kind)
        {
            case 2:
            {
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
                            ((ActivityIntroRPremMix) ((CallbackAdapter) ((UiRunnable) flow.target).owner).target).purchased = true;
                        }
                    }
                    CallbackAdapter owner = ((UiRunnable) flow.target).owner;
                    if (((ActivityIntroRPremMix) owner.target).purchased)
                    {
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

    @Override
    public void onChanged(Object o)
    {
        ((StateObserver) target).update(o);
    }

    public boolean onCommitContent(Holder holder, int flags, Bundle bundle)
    {
        int sdk = Build.VERSION.SDK_INT;
        boolean handled = false;
        // flag 1 asks for read permission on the content URI
        if (sdk >= 25 && (flags & 1) != 0)
        {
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
