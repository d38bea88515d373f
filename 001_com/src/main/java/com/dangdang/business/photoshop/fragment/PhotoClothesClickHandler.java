/*
 * Click handling for the photo-clothes camera screen, reading the PhotoClothesFragment's
 * previewActive, context, cameraFacing, photoPaths and cameraManager fields directly. While the
 * preview is active, the shutter view logs an event and takes a picture, the local-image view logs
 * and opens the album picker, and the auto-focus view asks the camera to focus. Otherwise a click
 * only runs the tracking calls.
 */
package com.dangdang.business.photoshop.fragment;

import android.app.Activity;
import android.view.View;

import com.dangdang.business.R;
import com.dangdang.buy2.widget.album.AlbumPicker;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

@NBSInstrumented
public final class PhotoClothesClickHandler implements View.OnClickListener {
    final PhotoClothesFragment photoClothesFragment;

    public static ChangeQuickRedirect patchRedirect;

    PhotoClothesClickHandler(PhotoClothesFragment photoClothesFragment) {
        this.photoClothesFragment = photoClothesFragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the patch proxy reports the call as handled, the body is skipped but the click-exit
        // and tracking calls still run, so every enter stays paired with an exit.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 1931, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (this.photoClothesFragment.previewActive) {
            int id = v.getId();
            if (id == R.id.iv_start_photo) {
                // The floor value follows cameraFacing: 0 logs "前置", any other value logs "后置".
                AppLogger.logEvent(this.photoClothesFragment.context, 1850, 6936, "", "", 0, "floor=" + (this.photoClothesFragment.cameraFacing == 0 ? "前置" : "后置"));
                PhotoClothesFragment.takePicture(this.photoClothesFragment);
            } else if (id == R.id.iv_local_img) {
                if (this.photoClothesFragment.context != null) {
                    AppLogger.logEvent(this.photoClothesFragment.context, 1850, 6725, "", "", 0, "");
                    // The fragment's context must be an Activity here, or this cast throws.
                    Activity activity = (Activity) this.photoClothesFragment.context;
                    ArrayList<String> photoPaths = this.photoClothesFragment.photoPaths;
                    // onGoAlbum runs only when no patch handles the picker call; it gets the
                    // fragment's photoPaths list, a count of 1 and the flags true and false.
                    if (!PatchProxy.proxy(new Object[]{activity, photoPaths, 1, (byte) 1, (byte) 0}, null, AlbumPicker.changeQuickRedirect, true, 26223,
                            new Class[]{Activity.class, ArrayList.class, int.class, boolean.class, boolean.class}, Void.TYPE).isSupported) {
                        AlbumPicker.onGoAlbum(activity, photoPaths, 1, true, false);
                    }
                }
            } else if (id == R.id.v_auto_focus && this.photoClothesFragment.cameraManager != null) {
                try {
                    // Focus errors are caught and printed so they never leave the click handler.
                    this.photoClothesFragment.cameraManager.getCamera().autoFocus(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
