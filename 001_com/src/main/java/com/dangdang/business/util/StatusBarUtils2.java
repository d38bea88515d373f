/*
 * Window and status bar helpers for activities. setStatusBarTransparent is the core: it clears the
 * translucent flag, lets the window paint its own bar background, makes that background
 * transparent and lays the page out underneath, with dark icons on request; the many one-line
 * entry points delegate to it. The rest read the status bar height by reflection, fetch the
 * default display, report whether the page lays out under the bar or has a display cutout, and
 * colour the bar of an activity or any window.
 */
package com.dangdang.business.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Field;

public final class StatusBarUtils2 {
    /**
     * Robust patch hook; a supporting patch's result replaces each method body.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * 获取手机屏幕顶部状态栏的高度，失败时返回 0
     */
    public static int getStatusBarHeight(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 2505, new Class[]{Context.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        final String dimenClassPath = "com.android.internal.R$dimen";
        Class<?> dimenClass;
        int statusBarHeight = 0;
        try {
            dimenClass = Class.forName(dimenClassPath);
            // The field is static, so the instance only serves as the argument to Field.get.
            Object entity = dimenClass.newInstance();
            final String statusBarFiledName = "status_bar_height";
            Field dimenField = dimenClass.getField(statusBarFiledName);
            // The field holds a resource id, read through its string form and turned into a pixel
            // size by the app's resources; any exception along the way leaves the height at 0.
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
        final String serviceType = Context.WINDOW_SERVICE;
        WindowManager wm = (WindowManager) context.getSystemService(serviceType);
        return wm.getDefaultDisplay();
    }

    /**
     * Lets the page draw under a transparent status bar; darkText asks for dark status bar icons
     * over a light page.
     */
    public static void setStatusBarTransparent(Activity activity, boolean darkText) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // FLAG_TRANSLUCENT_STATUS would override the colour set below, so it is cleared;
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS makes the window paint the bar with that colour.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN puts content under the bar, and LAYOUT_STABLE keeps insets fixed as
        // bars show or hide.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkText) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // This replaces all system UI flags, so darkText false also clears a light status bar flag
        // set earlier.
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * The one-argument entry points below all pass darkText true; the two-argument ones pass the
     * caller's flag through.
     */
    public static void setDefaultStatusBarTransparent(Activity activity) {
        setStatusBarTransparent(activity, true);
    }

    public static void setStatusBar(Activity activity) {
        setStatusBarTransparent(activity, true);
    }

    public static void setStatusBar(Activity activity, boolean darkText) {
        setStatusBarTransparent(activity, darkText);
    }

    public static void initStatusBar(Activity activity) {
        setStatusBarTransparent(activity, true);
    }

    public static void applyStatusBar(Activity activity) {
        setStatusBarTransparent(activity, true);
    }

    public static void setStatusBarStyle(Activity activity) {
        setStatusBarTransparent(activity, true);
    }

    public static void setTransparent(Activity activity) {
        setStatusBarTransparent(activity, true);
    }

    public static void setTransparent(Activity activity, boolean darkText) {
        setStatusBarTransparent(activity, darkText);
    }

    public static void setTransparentStatusBar(Activity activity, boolean darkText) {
        setStatusBarTransparent(activity, darkText);
    }

    public static void setTranslucentStatus(Activity activity) {
        setStatusBarTransparent(activity, true);
    }

    public static void setTranslucentStatus(Activity activity, boolean darkText) {
        setStatusBarTransparent(activity, darkText);
    }

    /** Whether the page draws under the status bar, as setStatusBarTransparent makes it do. */
    public static boolean isImmersive(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return false;
        }
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        // Only the layout-fullscreen bit is tested, so a page given that bit by other code also
        // counts.
        return (flags & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0;
    }

    /** Whether the page can draw under the status bar (Android 4.4 and later). */
    public static boolean isTranslucentSupported(Activity activity) {
        // The activity is unused; only the SDK level decides.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /** Whether the screen has a display cutout at the top. */
    public static boolean hasNotch(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        // Root insets are null until the decor view is attached, which gives false; any cutout
        // counts, not only one at the top.
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }

    public static void setStatusBarColor(Activity activity, int color) {
        if (activity != null) {
            setStatusBarColor(activity.getWindow(), color);
        }
    }

    /** Colours the status bar of the window, e.g. a dialog's window. */
    public static void setStatusBarColor(Window window, int color) {
        if (window == null) {
            return;
        }
        // Without this flag the window does not draw the bar background, so the colour would not
        // show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
