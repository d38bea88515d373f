package com.dangdang.buy2.im.ui.util;

import android.content.Context;

import com.dangdang.core.request.ApiHostResolver;
import com.dangdang.core.utils.AppConfig;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 根据当前环境标记返回客服服务器地址
 */
public final class ServerHostResolver {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Release builds always get the production host. Debug builds pick a host by the stored domain
     * flag "0" to "4".
     */
    public static String getServerHost(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 12945,
                new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (!AppConfig.isDebug(context)) {
            return ApiHostResolver.getProductionHost();
        }
        String flag = AppPreferences.getDomainFlag(CommonUtils.unwrapContext(context));
        if (flag.equals("0")) {
            return "api.mall.example/kefu";
        } else if (flag.equals("1")) {
            return "10.255.242.222:8092";
        } else if (flag.equals("2")) {
            return "10.255.209.100:8092";
        } else if (flag.equals("3")) {
            return "10.255.209.100:8092";
        } else if (flag.equals("4")) {
            return "api.mall.example/kefu";
        }
        // Any other flag value yields an empty string. A null flag throws at equals.
        return "";
    }

    /**
     * The chat socket: the customer-service host over wss (ws where files go over plain HTTP). A run's
     * setting "im.host" (host[:port], a system property) points it at a chat server on this machine,
     * which speaks plain ws.
     */
    public static String getSocketUrl(Context context) {
        String setting = System.getProperty("im.host");
        if (setting != null && !setting.isEmpty()) {
            return "ws://" + setting;
        }
        return (isFileServerHttps(context) ? "wss://" : "ws://") + getServerHost(context);
    }

    /** Chat files (pictures) go to the customer-service host itself. */
    public static String getServerFileHost(Context context) {
        return getServerHost(context);
    }

    /** Release builds send files over HTTPS; debug hosts are plain HTTP. */
    public static boolean isFileServerHttps(Context context) {
        return !AppConfig.isDebug(context);
    }
}
