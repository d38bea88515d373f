/*
 * Posts a non-empty message string through the shared Volley request queue and throws away the
 * reply. Nothing is sent when PatchProxy takes the call or the message is empty.
 */
package com.dangdang.helper;

import android.content.Context;

import com.android.volley.toolbox.PostStringRequest;
import com.android.volley.toolbox.RequestQueueHolder;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CpmReporter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 发送CPM消息
     *
     * @param cpmMsg
     */
    public static void sendCpmMessage(Context context, String cpmMsg) {
        if (PatchProxy.proxy(new Object[]{context, cpmMsg}, null, changeQuickRedirect, true, 28767,
                new Class[]{Context.class, String.class}, void.class).isSupported) {
            return;
        }
        // Empty messages are dropped before any logging or network work.
        if (CommonUtils.isEmptyString(cpmMsg)) {
            return;
        }
        DebugLog.debug("cpm", "msg: " + cpmMsg);
        // The no-op listener ignores the response, so the caller learns nothing about success or
        // failure.
        RequestQueueHolder.send(context, new PostStringRequest(cpmMsg, new NoOpResponseListener()));

    }
}
