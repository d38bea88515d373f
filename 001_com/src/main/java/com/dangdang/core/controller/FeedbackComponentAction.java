/*
 * Route that logs event 4049 and returns extras naming the "Feedback" component and the bundle
 * file "feedback.android.bundle".
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FeedbackComponentAction extends Route {
    public static ChangeQuickRedirect changeRedirect;
    final PagerTransferAction action;
    final Context context;
    final String param;

    FeedbackComponentAction(PagerTransferAction action, Context context, String url, Context context2, String param) {
        super(context, url);
        this.action = action;
        this.context = context2;
        this.param = param;
    }

    @Override
    public final Bundle createExtras(String other, String pos, int pageID, String subjectId) {
        // Robust hot-patch hook with method id 23910: a loaded patch supplies the Bundle and the
        // body is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{other, pos, pageID, subjectId}, this, changeRedirect, false, 23910, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        DebugLog.logEventDetailed(this.context, pageID, 4049, this.param, subjectId, 0, other, pos);
        Bundle bundle = new Bundle();
        bundle.putString("ComponentName", "Feedback");
        bundle.putString("BundleName", "feedback.android.bundle");
        // CorrectRNAction carries CommonUtils.channel, not a value from the URL; pos and other go
        // only to the log.
        bundle.putString("CorrectRNAction", CommonUtils.channel);
        return bundle;
    }
}
