/*
 * Serves as both the button handler and the cancel handler of one dialog, so either way of leaving
 * the dialog finishes the given activity.
 */
package com.dangdang.client;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * 相机出错对话框：点击按钮或取消时关闭页面
 */
public final class CameraErrorListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    private final Activity activity;

    public CameraErrorListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Which button was pressed does not matter.
        activity.finish();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
