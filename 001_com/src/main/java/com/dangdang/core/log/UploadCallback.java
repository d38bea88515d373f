/*
 * Handles the server's reply to an upload queued by ErrorReporter.uploadLog. It logs the raw body
 * through AppLogger.info, then parses the body as a JSON object. A thank-you toast appears only
 * when errorCode is "0" and the request was made with showToast, which reportInfo sets and
 * reportError does not.
 */
package com.dangdang.core.log;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.ParsedResponse;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONObject;

/**
 * 上传日志回调
 */
@NBSInstrumented
public final class UploadCallback implements Response.Listener {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Both values come from uploadLog; context is the application context, used only for the
     * toast.
     */
    final boolean showToast;
    final Context context;

    UploadCallback(boolean showToast, Context context) {
        this.showToast = showToast;
        this.context = context;
    }

    @Override
    final public void onResponse(Object response) {
        ParsedResponse<String> result = (ParsedResponse<String>) response;
        if (!PatchProxy.proxy(new Object[]{result}, this, changeRedirect, false, 28610, new Class[]{ParsedResponse.class}, Void.TYPE).isSupported) {
            AppLogger.info("response =" + result.result);
            if (!StringUtils.isEmpty(result.result)) {
                JSONObject jsonObject;
                try {
                    jsonObject = NBSJSONObjectInstrumentation.init(result.result);
                } catch (Exception e) {
                    e.printStackTrace();
                    jsonObject = null;
                }

                if (jsonObject != null) {
                    // A missing errorCode reads as "-1", so only an explicit "0" together with
                    // showToast shows the toast. An empty body or a parse failure shows nothing.
                    String errorCode = jsonObject.optString("errorCode", "-1");
                    if ("0".equals(errorCode) && this.showToast) {
                        ToastManager.getInstance(this.context).show("上传完成，感谢反馈!");
                    }

                }
            }
        }
    }
}
