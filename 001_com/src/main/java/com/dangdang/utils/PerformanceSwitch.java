package com.dangdang.utils;

import android.app.Application;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Switches of the list performance monitors (bind and measure time) of the debug test module
 * com.dangdang.test.bindtimechecker.TimeChecker. The module is reached by name, so builds without
 * it only print the failure and keep the monitors off.
 */
public final class PerformanceSwitch {
    public static ChangeQuickRedirect patchRedirect;

    private static final String TIME_CHECKER = "com.dangdang.test.bindtimechecker.TimeChecker";
    private static boolean bindMonitorEnabled;

    private PerformanceSwitch() {
    }

    /** Turns the bind monitor on for the application, or off (the application may then be null). */
    public static void setEnabled(boolean enabled, Application application) {
        try {
            Class<?> checker = Class.forName(TIME_CHECKER);
            if (enabled) {
                checker.getMethod("init", Application.class).invoke(null, application);
            }
            checker.getDeclaredMethod("switchBind", Boolean.class).invoke(null, enabled);
            bindMonitorEnabled = enabled;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isBindMonitorEnabled() {
        return bindMonitorEnabled;
    }

    /** The measure monitor is switched in the module itself, so its state is asked from there. */
    public static boolean isMeasureMonitorEnabled() {
        try {
            Object enabled = Class.forName(TIME_CHECKER).getDeclaredMethod("isMeasureEnabled").invoke(null);
            return Boolean.TRUE.equals(enabled);
        } catch (Exception e) {
            return false;
        }
    }
}
