/*
 * Holds one full-screen loading dialog that cannot be cancelled, which subclasses show over an
 * activity and later dismiss; showing a new one first closes any dialog already showing.
 */
package translate.voice.photo.camera.languagetranslator.advertisement;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import translate.voice.photo.camera.languagetranslator.R;

public class BaseManagerTransAd {
    public Dialog loadingDialog;

    /**
     * Any exception from dismissing is swallowed, and the field is set to null only if the dialog
     * was still showing.
     */
    public final void dismissLoadingDialog() {
        try {
            Dialog dialog = this.loadingDialog;
            if (dialog != null && dialog.isShowing()) {
                this.loadingDialog.dismiss();
                this.loadingDialog = null;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Does nothing for a null, finishing or destroyed activity, so no dialog is built for a window
     * that is closing.
     */
    public final void showLoadingDialog(AppCompatActivity activity) {
        if (activity == null) {
            return;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Closes the previous dialog first so only one is held at a time.
        dismissLoadingDialog();
        Dialog dialog = new Dialog(activity);
        this.loadingDialog = dialog;
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View content = layoutInflater.inflate(R.layout.layout_loading_resume_full_ad_anim, new FrameLayout(
                activity), false);
        dialog.setContentView(content);
        this.loadingDialog.setCancelable(false);
        this.loadingDialog.setCanceledOnTouchOutside(false);
        Window window = this.loadingDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_load_app_open)));
        }
        // Checked again after the dialog is built, so show() is not called on an activity that
        // began closing in the meantime.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (!this.loadingDialog.isShowing()) {
            this.loadingDialog.show();
        }
        if (window != null) {
            // MATCH_PARENT for width and height is applied after show() so the dialog fills the
            // screen.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }
}
