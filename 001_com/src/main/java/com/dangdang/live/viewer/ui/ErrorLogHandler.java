/*
 * Receives error-log text posted by LogFileReaderTask and reports it through DebugLog.reportError
 * under the Err_UserFeedback tag, using the activity's context. It is built with the no-argument
 * Handler constructor, so it dispatches on the thread that creates it.
 */
package com.dangdang.live.viewer.ui;

import android.os.Handler;
import android.os.Message;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ErrorLogHandler extends Handler {
    public static ChangeQuickRedirect quickRedirect;
    final ViewerDetailsActivity activity;
    ErrorLogHandler(ViewerDetailsActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, quickRedirect, false, 31038, new Class[]{Message.class}, Void.TYPE).isSupported) {
        } else {
            // Only what == 0 is handled, matching what LogFileReaderTask sends; msg.obj must be a
            // String or the cast throws.
            if (msg.what == 0) {
                DebugLog.reportError(this.activity.mContext, "Err_UserFeedback", String.format("用户反馈错误日志%s,errorMsg%s,loadttime%s", "", (String) msg.obj, ""));
            }

        }
    }
}
