/*
 * Common base for the customer-service requests: it adds the user's session id as "token" to every
 * parameter map and holds the basePath that subclasses put in front of their gateway paths.
 */
package com.dangdang.buy2.im.ui.network;

import android.content.Context;

import com.dangdang.core.utils.AppConfig;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/*
 * http 请求基类
 */
public class KefuBaseRequest extends ApiRequest {
    // 调试环境下不加 /kefu 路径前缀
    public static String basePath = "/kefu";
    public static ChangeQuickRedirect patchRedirect;

    public KefuBaseRequest(Context context) {
        super(context);
        // basePath is static, so one debug-build instance clears the prefix for every later
        // request of any subclass.
        if (AppConfig.isDebug(mContext)) {
            basePath = "";
            setUseHttps(false);
        }
    }

    @Override
    public void request(Map<String, String> requestParams) {
        if (PatchProxy.proxy(new Object[]{requestParams}, this, patchRedirect, false, 12889, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(requestParams);
        requestParams.put("token", CommonUtils.getSessionId(mContext));
    }
}
