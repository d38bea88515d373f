/*
 * Holds a global switch, on by default, for whether activities may be launched.
 */
package com.dangdang.buy2.im.ui.receive;

/**
 * 是否开启跳转功能
 */
public final class LaunchSettings {
    public static boolean startActivityEnabled = true;
}
