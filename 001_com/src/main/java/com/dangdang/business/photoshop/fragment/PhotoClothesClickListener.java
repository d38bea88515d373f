/*
 * Throttled click listener that switches the PhotoClothesFragment between cameras, acting only
 * while its preview is active and a camera manager exists, and logging an event before each
 * switch.
 */
package com.dangdang.business.photoshop.fragment;

import android.view.View;

import com.dangdang.business.photoshop.utils.ThrottledClickListener;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PhotoClothesClickListener extends ThrottledClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final PhotoClothesFragment photoClothesFragment;

    PhotoClothesClickListener(PhotoClothesFragment photoClothesFragment) {
        this.photoClothesFragment = photoClothesFragment;
    }

    @Override
    public final void onThrottledClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 1930, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.photoClothesFragment.previewActive && this.photoClothesFragment.cameraManager != null) {
            AppLogger.logEvent(this.photoClothesFragment.context, 1850, 6937, "", "", 0, "");
            try {
                // Any Throwable from switchCamera is caught and printed, so a failed switch does
                // not propagate out of the click.
                this.photoClothesFragment.switchCamera();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
