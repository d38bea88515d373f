/*
 * Handler that receives log text posted by ReadLogFileTask and reports it as a user feedback error
 * under the tag Err_UserFeedback.
 */
package com.dangdang.live.viewer.ui;

import android.os.Handler;
import android.os.Message;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 用户反馈错误日志上报
 */
public final class FeedbackLogHandler extends Handler {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ViewerDetailsActivity activity;

    FeedbackLogHandler(ViewerDetailsActivity act) {
        activity = act;
    }

    @Override
    public void handleMessage(Message msg) {
        String errorMsg;
        String loadtime;
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 35853, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only what == 0 is handled, and obj must then be the String built by ReadLogFileTask;
        // loadtime is empty, so its two format slots stay blank.
        if (msg.what == 0) {
            errorMsg = (String) msg.obj;
            loadtime = "";
            AppLogger.logError(activity.mContext, "Err_UserFeedback", String.format("用户反馈错误日志%s,errorMsg%s,loadttime%s", loadtime, errorMsg, loadtime));
        }
    }
}
