/*
 * Volley success listener that logs the raw result string through DebugLog.info. When the result's
 * JSON carries errorCode "0" and showToast is set, it also shows a completion toast using the
 * stored context. It does nothing else with the response.
 */
package com.dangdang.core.log;

import android.content.Context;

import com.android.volley.toolbox.ParsedResponse;
import com.android.volley.Response;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONObject;

@NBSInstrumented
public final class UploadSuccessListener implements Response.Listener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * @Fields showToast : 是否显示提示信息：true显示，false不显示
     */
    final boolean showToast;
    final Context context;

    /**
     * Package-private, so only code in this package builds it with a toast choice and a context.
     */
    UploadSuccessListener(boolean showMsg, Context applicationContext) {
        this.showToast = showMsg;
        this.context = applicationContext;
    }

    @Override
    public void onResponse(Object o) {
        // Expects the request to deliver a ParsedResponse<String>. Any other object fails here
        // with a ClassCastException before the patch check runs.
        ParsedResponse<String> response = (ParsedResponse<String>) o;
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 24358,
                new Class[]{ParsedResponse.class}, void.class).isSupported) {
            return;
        }
        // Printed only while the debug flag is on, and skipped when result is empty.
        DebugLog.info("response =" + response.result);
        // A toast appears only if the string in response.result is non-empty, parses as JSON and has
        // errorCode "0". A missing errorCode counts as "-1", and unparseable text shows nothing.
        if (!StringUtils.isNullOrEmpty(response.result)) {
            JSONObject jsonResult = null;
            try {
                // A parse failure is printed and leaves jsonResult null, which skips the toast.
                jsonResult = NBSJSONObjectInstrumentation.init(response.result);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (null != jsonResult
                    && "0".equals(jsonResult.optString("errorCode", "-1"))) {
                // When showToast is false, a successful response still produces no toast.
                if (showToast)
                    ToastManager.getInstance(context).showText(
                            "上传完成，感谢反馈!");
            }
        }

    }


}
