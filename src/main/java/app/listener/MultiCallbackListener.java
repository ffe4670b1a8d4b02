/*
 * Bundles several unrelated callback interfaces in one class, with the caseId fixed at
 * construction picking the behavior inside some of them. Inset handling pads a view so its content
 * clears the system bars. apply maps its input for a few caseId values, evaluate filters frames by
 * four ids and a major version, and onFailure logs a failed text detection. No method writes any
 * state, so calls can come in any order.
 */
package app.listener;

import android.hardware.camera2.TotalCaptureResult;
import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.List;

import androidx.arch.core.util.Function;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import translate.voice.photo.camera.languagetranslator.activity.LiveCameraActivityNotInUse;
import translate.voice.photo.camera.languagetranslator.activity.PhaseCategoryActivity;
import translate.voice.photo.camera.languagetranslator.activity.PhaseSubCategoryActivity;
import translate.voice.photo.camera.languagetranslator.activity.SearchResultActivity;
import translate.voice.photo.camera.languagetranslator.activity.SettingsActivity;
import translate.voice.photo.camera.languagetranslator.activity.SplassActivity;
import translate.voice.photo.camera.languagetranslator.activity.TextTranslateActivity;
import translate.voice.photo.camera.languagetranslator.activity.VoiceRealTimeActivityNotInUse;

public final class MultiCallbackListener implements OnApplyWindowInsetsListener, Function, r1.f_2, com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate, OnFailureListener, markers.CallbackMarker {
    public final int caseId;

    public MultiCallbackListener(int caseId) {
        this.caseId = caseId;
    }

    // Pads the view by the system bar insets on every side but the bottom.
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // All eight branches compute the same result, so caseId makes no difference here, and
        // returning the insets unconsumed lets child views still see them. Example: system bar
        // insets of left 0, top 63 and right 0 give padding (0, 63, 0, 0), and the bottom stays 0
        // even when a bottom bar is present.
        switch (caseId) {
            case 0:
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, 0);
                return insets;
            case 1:
                Insets systemBars2 = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(systemBars2.left, systemBars2.top, systemBars2.right, 0);
                return insets;
            case 2:
                Insets systemBars3 = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(systemBars3.left, systemBars3.top, systemBars3.right, 0);
                return insets;
            case 3:
                Insets systemBars4 = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(systemBars4.left, systemBars4.top, systemBars4.right, 0);
                return insets;
            case 4:
                Insets systemBars5 = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(systemBars5.left, systemBars5.top, systemBars5.right, 0);
                return insets;
            case 5:
                Insets systemBars6 = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(systemBars6.left, systemBars6.top, systemBars6.right, 0);
                return insets;
            case 6:
                Insets systemBars7 = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(systemBars7.left, systemBars7.top, systemBars7.right, 0);
                return insets;
            default:
                Insets systemBars8 = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(systemBars8.left, systemBars8.top, systemBars8.right, 0);
                return insets;
        }
    }

    @Override
    public Object apply(Object input) {
        // Only 8, 10, 12 and 16 have their own branches. Any other caseId falls to the default
        // branch and returns null.
        switch (caseId) {
            case 8:
                Void ignored = (Void) input;
                // The Void input is cast and dropped, and this branch always returns TRUE.
                return Boolean.TRUE;
            case 10:
                // Gives TRUE if any element equals Boolean.TRUE. An empty list gives FALSE, and
                // null elements are simply not matched.
                return ((List) input).contains(Boolean.TRUE);
            case 12:
                int i = androidx.camera.camera2.internal.CapturePipelineInit.marker;
                TotalCaptureResult result = (TotalCaptureResult) input;
                // The cast runs first, so a non-null input of another type throws
                // ClassCastException before FALSE is returned.
                return Boolean.FALSE;
            case 16:
                androidx.camera.core.impl.PassThroughValue value = (androidx.camera.core.impl.PassThroughValue) input;
                // Returns the same object it receives, once the cast has checked its type.
                return value;
            default:
                androidx.camera.core.ImageCapture.Defaults g = androidx.camera.core.ImageCapture.DEFAULT_CONFIG;
                List list = (List) input;
                // The cast to List still runs, so a non-list input throws instead of yielding
                // null.
                return null;
        }
    }

    @Override
    public void b(billing.BillingResponse c_2Var, List list) {
    }

    // Accepts the ASCII ids "COMM" and "MLLT", or their first three letters when the major version is 2.
    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // When majorVersion is 2 the fifth argument is ignored, so "COM" or "MLL" followed by any
        // character matches.
        if (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)) {
            return true;
        }
        return id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2);
    }

    @Override
    public void onFailure(Exception e) {
        // The exception is passed as the throwable argument, so its stack trace is logged under
        // the TextAnalyzer tag. Nothing is retried or shown to the user.
        Log.e("TextAnalyzer", "Failed to detect text", e);
    }
}
