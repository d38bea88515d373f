/*
 * Holds two mutable static fields shared by every user of the class; they start at 0 and false.
 */
package com.dangdang.business.videoview;

/**
 * 播放器全局状态
 */
public final class PlayerGlobals {
    public static int globalValue;
    public static boolean globalFlag;
}
