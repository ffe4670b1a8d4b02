package app.listener;

import android.hardware.camera2.TotalCaptureResult;
import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.List;

import n0.z0_2;

import translate.voice.photo.camera.languagetranslator.activity.LiveCameraActivityNotInUse;
import translate.voice.photo.camera.languagetranslator.activity.PhaseCategoryActivity;
import translate.voice.photo.camera.languagetranslator.activity.PhaseSubCategoryActivity;
import translate.voice.photo.camera.languagetranslator.activity.SearchResultActivity;
import translate.voice.photo.camera.languagetranslator.activity.SettingsActivity;
import translate.voice.photo.camera.languagetranslator.activity.SplassActivity;
import translate.voice.photo.camera.languagetranslator.activity.TextTranslateActivity;
import translate.voice.photo.camera.languagetranslator.activity.VoiceRealTimeActivityNotInUse;

/**
 * One object serves several callback interfaces. caseId picks the behaviour inside each method,
 * and each method gives it its own meaning.
 */
public final class MultiCallbackListener implements n0.t_2, o.a_2, r1.f_2, F2.g_2, OnFailureListener, H3.f_2 {
    public final int caseId;

    public MultiCallbackListener(int caseId) {
        this.caseId = caseId;
    }

    // Pads the view by the system bar insets on every side but the bottom.
    @Override
    public z0_2 E(View view, z0_2 insets) {
        // Every caseId pads the view the same way. The bottom padding is fixed at 0, and the
        // insets are returned as received, not consumed.
        switch (caseId) {
            case 0:
                int insetTop = LiveCameraActivityNotInUse.DEFAULT_REQUEST;
                f0.e_2 systemBars = insets.a.f(7);
                view.setPadding(systemBars.a, systemBars.b, systemBars.c, 0);
                return insets;
            case 1:
                int initialState = PhaseCategoryActivity.DEFAULT_CATEGORY;
                f0.e_2 systemBars2 = insets.a.f(7);
                view.setPadding(systemBars2.a, systemBars2.b, systemBars2.c, 0);
                return insets;
            case 2:
                int value = PhaseSubCategoryActivity.DEFAULT_INDEX;
                f0.e_2 systemBars3 = insets.a.f(7);
                view.setPadding(systemBars3.a, systemBars3.b, systemBars3.c, 0);
                return insets;
            case 3:
                int value2 = SearchResultActivity.DEFAULT_VALUE;
                f0.e_2 systemBars4 = insets.a.f(7);
                view.setPadding(systemBars4.a, systemBars4.b, systemBars4.c, 0);
                return insets;
            case 4:
                int value3 = SettingsActivity.DEFAULT_VALUE;
                f0.e_2 systemBars5 = insets.a.f(7);
                view.setPadding(systemBars5.a, systemBars5.b, systemBars5.c, 0);
                return insets;
            case 5:
                int pCode = SplassActivity.DEFAULT_VALUE;
                f0.e_2 systemBars6 = insets.a.f(7);
                view.setPadding(systemBars6.a, systemBars6.b, systemBars6.c, 0);
                return insets;
            case 6:
                int value4 = TextTranslateActivity.INITIAL_STATE;
                f0.e_2 systemBars7 = insets.a.f(7);
                view.setPadding(systemBars7.a, systemBars7.b, systemBars7.c, 0);
                return insets;
            default:
                int i = VoiceRealTimeActivityNotInUse.DEFAULT_STATE;
                f0.e_2 systemBars8 = insets.a.f(7);
                view.setPadding(systemBars8.a, systemBars8.b, systemBars8.c, 0);
                return insets;
        }
    }

    @Override
    public Object apply_2(Object o9) {
        // caseId 8 maps any input to TRUE. 10 is true if any list element is TRUE, 12 always gives
        // FALSE, and 16 returns its input. Any other value returns null.
        switch (caseId) {
            case 8:
                Void ignored = (Void) o9;
                return Boolean.TRUE;
            case 10:
                // An empty list gives false.
                return ((List) o9).contains(Boolean.TRUE);
            case 12:
                int i = s.F_2.f;
                TotalCaptureResult result = (TotalCaptureResult) o9;
                return Boolean.FALSE;
            case 16:
                v2.p_2 p_2Var = (v2.p_2) o9;
                return p_2Var;
            default:
                z.I_2 g = z.J_2.v;
                List list = (List) o9;
                return null;
        }
    }

    /**
     * This callback does nothing, so the results passed to it are dropped.
     */
    @Override
    public void b(r1.c_2 c_2Var, List list) {
    }

    // Accepts the ASCII ids "COMM" and "MLLT", or their first three letters when the first argument is 2.
    @Override
    public boolean c(int i, int i4, int i9, int i10, int i11) {
        // When i is 2 the fifth argument is ignored, so "COM" or "MLL" followed by any character
        // matches.
        if (i4 == 67 && i9 == 79 && i10 == 77 && (i11 == 77 || i == 2)) {
            return true;
        }
        return i4 == 77 && i9 == 76 && i10 == 76 && (i11 == 84 || i == 2);
    }

    /**
     * The failure is only logged under "TextAnalyzer". It is not rethrown and is not shown to the
     * user.
     */
    @Override
    public void onFailure(Exception e) {
        Log.e("TextAnalyzer", "Failed to detect text", e);
    }
}
