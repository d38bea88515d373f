/*
 * Supplies extra data to Bugly while a crash is handled: a map holding the X5 WebView kernel's
 * crash message, and a fixed byte payload. Both callbacks are synchronized on this instance, so
 * concurrent crash reports run them one at a time.
 */
package com.dangdang.utils;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.smtt.sdk.WebView;

import java.io.UnsupportedEncodingException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * bugly崩溃回调，附带X5内核的崩溃信息
 */
public final class CrashInfoCollector extends BuglyStrategy.a {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Only its application context is used, when the X5 crash message is read.
     */
    private Context context;

    public CrashInfoCollector(Context context) {
        this.context = context;
    }

    @Override
    public final synchronized Map<String, String> onCrashHandleStart(int crashType, String s, String s1, String s2) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{crashType, s, s1, s2}, this, changeRedirect, false, 33216, new Class[]{Integer.TYPE, String.class, String.class, String.class},
                Map.class);
        if (proxyResult.isSupported) {
            return (Map) proxyResult.result;
        } else {
            LinkedHashMap map = new LinkedHashMap();
            // Any exception while reading the X5 message is swallowed, so the returned map is then
            // empty rather than the crash callback failing.
            try {
                //x5Crash错误信息注入
                String x5CrashInfo = WebView.getCrashExtraMessage(context.getApplicationContext());
                map.put("x5crashInfo", x5CrashInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return map;
        }
    }

    @Override
    public final synchronized byte[] onCrashHandleStart2GetExtraDatas(int crashType, String s, String s1, String s2) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{crashType, s, s1, s2}, this, changeRedirect, false, 33217, new Class[]{Integer.TYPE, String.class, String.class, String.class},
                byte[].class);
        if (proxyResult.isSupported) {
            return (byte[]) proxyResult.result;
        }
        try {
            // UTF-8 is a charset every Java platform must support, so the null return below is not
            // expected in practice.
            return "Extra data.".getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }
}
