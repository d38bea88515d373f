package com.dangdang.business.util;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Field;

public final class StatusBarUtils2 {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * 获取手机屏幕顶部状态栏的高度，失败时返回 0
     */
    public static int getStatusBarHeight(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 2505, new Class[]{Context.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // Reads the resource id of status_bar_height by reflection on the internal dimen class. It
        // then resolves that id to pixels for this context.
        final String dimenClassPath = "com.android.internal.R$dimen";
        Class<?> dimenClass;
        int statusBarHeight = 0;
        try {
            dimenClass = Class.forName(dimenClassPath);
            Object entity = dimenClass.newInstance();
            final String statusBarFiledName = "status_bar_height";
            Field dimenField = dimenClass.getField(statusBarFiledName);
            // The field value is parsed through its string form to get the resource id.
            int fieldValue = Integer.parseInt(dimenField.get(entity).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(fieldValue);
        } catch (Exception e) {
        }
        return statusBarHeight;
    }

    /**
     * 获取默认显示屏
     *
     * @param context 上下文环境
     * @return 默认 Display
     */
    public static Display getDisplay(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 2506, new Class[]{Context.class}, Display.class);
        if (proxyResult.isSupported) {
            return (Display) proxyResult.result;
        }
        // Takes the default display from the window service of the given context.
        final String serviceType = Context.WINDOW_SERVICE;
        WindowManager wm = (WindowManager) context.getSystemService(serviceType);
        return wm.getDefaultDisplay();
    }
}
