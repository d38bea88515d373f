/*
 * Handles a tap on the camera entry of PhotoPickerFragment by asking for the CAMERA runtime
 * permission. The permission result goes to a CameraPermissionListener built around this listener,
 * which exposes the fragment through its field. The APM enter hook and the analytics click
 * tracking wrap the tap on both return paths, so every enter call is paired with an exit.
 */
package com.dangdang.buy2.widget.album.fragment;

import android.view.View;

import com.dangdang.core.permission.PermissionRequester;
import com.dangdang.utils.PermissionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Asks for camera permission and, once it is granted, opens capture through
 * CameraPermissionListener.
 */
@NBSInstrumented
public final class CameraClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PhotoPickerFragment fragment;

    CameraClickListener(PhotoPickerFragment photoPickerFragment) {
        this.fragment = photoPickerFragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When PatchProxy reports the call as supported, a replacement installed through
        // changeQuickRedirect has handled it and the permission request is skipped. The exit and
        // tracking calls still run here so the enter hook above stays paired.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26316, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The fragment's host activity makes the request, so this path expects the fragment to be
        // attached when tapped. The false flag and PermissionUtils.codeThree are passed through as
        // they are.
        PermissionRequester.create().setCallback(new CameraPermissionListener(this)).requestPermissionsWithOptions(this.fragment.getActivity(), false, PermissionUtils.codeThree, new String[]{"android.permission.CAMERA"});
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
