/*
 * Handles a click on the viewer details page that saves an image. If storage access has not been
 * granted, it first starts a request for the storage permissions with a ViewerPermissionCallback.
 * It then calls saveImage.
 */
package com.dangdang.live.viewer.ui;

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
 * 观看详情页点击监听,未授权时先申请权限
 */
@NBSInstrumented
public final class ViewerDetailsClickListener implements View.OnClickListener{
    public static ChangeQuickRedirect patchRedirect;
    final ViewerDetailsActivity activity;

    ViewerDetailsClickListener(ViewerDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // Enter and exit instrumentation calls are paired on both the patched and the normal path.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{
                view}, this, patchRedirect, false, 35824, new Class[]{View.class},
                Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (!activity.storageGranted) {
            // ViewerPermissionCallback is given this listener, and through it the activity.
            PermissionRequester.create().setCallback(new ViewerPermissionCallback(this)).requestPermissions(activity, PermissionUtils.storagePermissions());
        }
        // saveImage is called on every click in this same handler, right after a permission
        // request is started when one is needed.
        activity.saveImage();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
