// Stand-in for CameraX's Camera2 ZoomControl, for its zoom implementation interface ZoomImpl:
// onCaptureResult(result) sees each capture result, addRequestOption(builder) adds request options,
// getMaxZoom() / getMinZoom() are the maximum and minimum zoom ratio, resetZoom() resets the zoom.
package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.camera2.impl.Camera2ImplConfig;

public final class ZoomControl {
    public interface ZoomImpl {
        void onCaptureResult(TotalCaptureResult result);

        void addRequestOption(Camera2ImplConfig.Builder builder);

        float getMaxZoom();

        float getMinZoom();

        void resetZoom();
    }
}
