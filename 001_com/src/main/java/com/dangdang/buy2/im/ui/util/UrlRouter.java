package com.dangdang.buy2.im.ui.util;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.controller.PageRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 链接路由类：http/https链接用webview打开，扫码登录链接转到扫码登录，其他链接交给路由处理
 * <br/>
 */
public final class UrlRouter {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Routes a link: http(s) opens a web page, and http(s) with "scan_source=pc" goes to scan
     * login. Anything else goes to PageRouter unchanged. url must not be null.
     */
    public static void open(Context context, String url) {
        if (PatchProxy.proxy(new Object[]{context, url}, null, patchRedirect, true, 12940,
                new Class[]{Context.class, String.class}, void.class).isSupported) {
            return;
        }
        if (url.startsWith("http://") ||url.startsWith("https://")) {//http协议开头，打开webview显示链接
            //此处判断扫码登录WEB
            if (url.contains("scan_source=pc")) {
                if (PatchProxy.proxy(new Object[]{context, url}, null, patchRedirect, true, 12941,
                        new Class[]{Context.class, String.class}, void.class).isSupported) {
                    return;
                }
                // Takes the value of every query piece starting with "code", and the last match
                // wins. For "...?a=1&code=abc", code is "abc".
                String[] params = url.split("&");
                String code = null;
                for (String param : params){
                    if(param.startsWith("code")){
                        code = param.split("=")[1];
                    }
                }
                PageRouter.getInstance().route(context, "scanlogin://saocode=" + code).start();
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("action_webview", "http://");
            bundle.putBoolean("is_show_title", true);
            PageRouter.getInstance().route(context, "webhttp://").start(bundle);
        } else {
            PageRouter.getInstance()
                    .route(context, url)
                    .start();
        }
    }
}
