/*
 * Detects display cutouts and sets up a transparent status bar that the content draws behind.
 * hasNotch asks a chain of device-specific probes and then the platform DisplayCutout API. Each
 * probe catches its own errors and answers false, and the chain stops at the first true.
 * setStatusBarTransparent is setStatusBarLightMode with light icons, and getStatusBarHeight reads
 * the system dimension. Every method first asks PatchProxy and uses a redirected result when one
 * is supplied.
 */
package com.dangdang.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 状态栏设置
 * 
 */

public final class StatusBarUtil {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 是否有刘海屏
     *
     * @param activity Activity
     * @return boolean
     */
    public static boolean hasNotch(Activity activity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity}, null, patchRedirect, true, 33632, new Class[]{Activity.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // A finishing activity answers false without probing. Because the probes are joined with
        // ||, the later ones are skipped once one of them returns true.
        if (activity.isFinishing()) {
            return false;
        }
        return hasHuaweiNotch(activity) || hasFtNotch(activity) || hasOppoNotch(activity) || hasXiaomiNotch(activity) || hasAndroidPNotch(activity);
    }

    /**
     * 是否有小米刘海屏
     */
    private static boolean hasXiaomiNotch(Activity activity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity}, null, patchRedirect, true, 33633, new Class[]{Activity.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        int result = 0;
        // A second PatchProxy call may decide whether the manufacturer test passes. Without a
        // redirect, Build.MANUFACTURER is compared ignoring case, and on any other device result
        // stays 0, which gives false.
        PatchProxyResult isXiaomiResult = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 33644, new Class[0], Boolean.TYPE);
        if (isXiaomiResult.isSupported ? ((Boolean) isXiaomiResult.result).booleanValue() : "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            try {
                // The hidden SystemProperties class is reached by reflection. getInt is static, so
                // the first argument of invoke is ignored. Any value other than 1, including the
                // default 0 for a missing property, means no notch.
                Class SystemProperties = activity.getClassLoader().loadClass("android.os.SystemProperties");
                Method getInt = SystemProperties.getMethod("getInt", String.class, int.class);
                result = (int) getInt.invoke(SystemProperties, "ro.miui.notch", 0);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return result == 1;
    }

    /**
     * 是否有华为刘海屏
     */
    private static boolean hasHuaweiNotch(Activity activity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity}, null, patchRedirect, true, 33634, new Class[]{Activity.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        try {
            // The class exists only on some system builds, and ClassNotFoundException ends in
            // false. hasNotchInScreen is static and its Boolean result is unboxed.
            Class HwNotchSizeUtil = activity.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method getNotchSize = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            return ((Boolean) getNotchSize.invoke(HwNotchSizeUtil)).booleanValue();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 是否有欧珀刘海屏
     */
    private static boolean hasOppoNotch(Activity activity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity}, null, patchRedirect, true, 33635, new Class[]{Activity.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        try {
            // Any Throwable, including a missing PackageManager, is swallowed and gives false.
            return activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        } catch (Throwable ignore) {
        }
        return false;
    }

    /**
     * 是否有FT刘海屏
     */
    private static boolean hasFtNotch(Activity activity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity}, null, patchRedirect, true, 33636, new Class[]{Activity.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        try {
            Class ftFeature = activity.getClassLoader().loadClass("android.util.FtFeature");
            Method isFeatureSupport = ftFeature.getMethod("isFeatureSupport",
                    int.class);
            // isFeatureSupport is invoked statically with the constant. If the class or method is
            // missing, the Exception is ignored and the result is false.
            return (boolean) isFeatureSupport.invoke(ftFeature, 0x00000020);
        } catch (Exception ignore) {
        }
        return false;
    }

    /**
     * 是否有Android 9及以上系统刘海屏
     */
    private static boolean hasAndroidPNotch(Activity activity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity}, null, patchRedirect, true, 33637, new Class[]{Activity.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Works only on API 28 and above. getRootWindowInsets returns null until the decor view is
        // attached to a window, so a call made before attachment answers false.
        Window window = activity.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowInsets windowInsets = decorView.getRootWindowInsets();
                if (windowInsets != null) {
                    DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                    if (displayCutout != null) {
                        List<Rect> boundingRects = displayCutout.getBoundingRects();
                        if (boundingRects != null && boundingRects.size() > 0) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 33638, new Class[]{Context.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        int result = 0;
        try {
            // getIdentifier returns 0 when the system has no such dimension, and the height stays
            // 0. The value is in pixels.
            int resourceId = context.getResources().getIdentifier("status_bar_height",
                    "dimen", "android");
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 设置状态栏透明
     */
    public static void setStatusBarTransparent(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, patchRedirect, true, 33639, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        // false selects the light-icon branch of setStatusBarLightMode.
        setStatusBarLightMode(activity, false);
    }

    /**
     * 设置状态栏
     * @param isfontColorDark 状态栏文字是否为深色
     */
    public static void setStatusBarLightMode(Activity activity, boolean isfontColorDark) {
        if (PatchProxy.proxy(new Object[]{activity, new Byte(isfontColorDark ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 33640, new Class[]{Activity.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null or finishing activity is ignored. Below Lollipop nothing is done, because
        // setStatusBarColor needs API 21.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            if (window != null) {
                // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23, so Lollipop devices always get the
                // light-icon flags. Both branches request LAYOUT_FULLSCREEN, so the content lies
                // under the status bar, but the dark-icon branch leaves out LAYOUT_STABLE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (isfontColorDark) {
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    } else {
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    }
                } else {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take
                // effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }

}
