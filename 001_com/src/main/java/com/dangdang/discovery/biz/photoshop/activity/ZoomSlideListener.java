/*
 * Maps the zoom slider's progress onto the camera's zoom level, and applies it only when the
 * camera reports that zoom is supported.
 */
package com.dangdang.discovery.biz.photoshop.activity;

import android.hardware.Camera;

import com.dangdang.buy2.widget.ManualSlideProgressBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ZoomSlideListener implements ManualSlideProgressBar.OnProgressChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    final PhotoShopActivity activity;

    ZoomSlideListener(PhotoShopActivity photoShopActivity) {
        this.activity = photoShopActivity;
    }

    @Override
    public final void onProgressChanged(float f) {
        if (PatchProxy.proxy(new Object[]{new Float(f)}, this, patchRedirect, false, 26901, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        try {
            Camera.Parameters parameters = this.activity.cameraManager.getCamera().getParameters();
            if (parameters.isZoomSupported()) {
                // Progress is scaled by the maximum zoom and truncated toward zero. With a maximum
                // of 30, progress 0.5 gives zoom 15 and 0.99 gives 29.
                parameters.setZoom((int) (f * ((float) parameters.getMaxZoom())));
                this.activity.cameraManager.getCamera().setParameters(parameters);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
