/*
 * Turns a scan result into extras. After the PatchProxy hook declines, it sets from_sao when the
 * scan text contains "sao" and copies the text after the first "=" as qr_code. It ignores the
 * route URL and overrides requiresLogin to return true.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 扫码结果处理
 */
public final class QrCodeAction extends Route {
    
    QrCodeAction(PagerTransferAction action, Context routeContext, String url, final String scanResult) {
        super(routeContext, url);
        this.action = action;
        this.scanResult = scanResult;
    }
    
    public static ChangeQuickRedirect changeQuickRedirect;
    
    final PagerTransferAction action;
    final String scanResult;
    
    @Override
    public final Bundle createExtras(final String url, final String source, final int requestCode, final String triggerMethod) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { url, source, requestCode, triggerMethod },
                this, changeQuickRedirect, false, 23703, new Class[] { String.class, String.class,
                        int.class, String.class }, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        } else {
            // A bundle is always returned here. It is empty when the text has neither "sao" nor
            // "=" followed by a value.
            Bundle bundle = new Bundle();
            if (this.scanResult.contains("sao")) {
                bundle.putBoolean("from_sao", true);
            }
            // Example: "x=abc" gives qr_code "abc", and "x=abc=d" also gives "abc". "x=" gives no
            // qr_code, since split drops the trailing empty string.
            String[] parts = this.scanResult.split("=");
            if (parts.length > 1) {
                bundle.putString("qr_code", parts[1]);
            }
            return bundle;
        }
    }
    
    @Override
    public final boolean requiresLogin() {
        return true;
    }
}
