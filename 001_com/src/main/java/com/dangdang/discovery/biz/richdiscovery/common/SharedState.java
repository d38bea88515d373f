/*
 * Three public static mutable fields that any code in the process can read and overwrite.
 */
package com.dangdang.discovery.biz.richdiscovery.common;

public final class SharedState {
    public static String label = "";
    public static boolean enabled = true;
    public static int count = 0;
}
