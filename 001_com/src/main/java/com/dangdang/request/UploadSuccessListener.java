/*
 * Handles a successful report upload only by writing the server's JSON reply to the debug log.
 */
package com.dangdang.request;

import com.android.volley.Response;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.json.JSONObject;

@NBSInstrumented
public final class UploadSuccessListener implements Response.Listener<JSONObject> {
    public static ChangeQuickRedirect changeQuickRedirect;

    final DataReportUploader owner;

    /**
     * DataReportUploader.upload creates a new instance for each request it sends, passing itself
     * as owner.
     */
    UploadSuccessListener(DataReportUploader uploader) {
        owner = uploader;
    }

    @Override
    public void onResponse(JSONObject result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 33031, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        DebugLog.debug("360----------360==" + result.toString());
    }


}
