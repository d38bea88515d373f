/*
 * Dialog button handler used by the points fragment that only closes the dialog. The click is then
 * reported to Sensors tracking.
 */
package com.dangdang.buy2.cart.fragment;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 关闭对话框监听器
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    /**
     * 补丁代理使用的重定向对象
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * 所属父实例对象
     */
    final CartPointFragment patchedOuterThis;

    /**
     * DismissDialogListener 构造函数，初始化父实例
     *
     * @param fragment 父实例
     */
    DismissDialogListener(CartPointFragment fragment) {
        patchedOuterThis = fragment;
    }

    /**
     * 已经注册的回调方法，当一个事件发生时将会被调用
     */
    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialogInterface, int i) {
        // If the redirected implementation handled the click, the dialog is not dismissed here,
        // but the click is still tracked.
        if (PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(i)}, this, quickRedirect, false, 8794, new Class[]{
                DialogInterface.class, Integer.TYPE
        }, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
            return;
        } else {
            // Dismissal comes first. Tracking runs once in each branch, so every click is recorded
            // exactly once.
            dialogInterface.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
            return;
        }
    }
}
