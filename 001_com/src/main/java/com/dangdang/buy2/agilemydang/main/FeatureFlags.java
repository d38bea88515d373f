/*
 * Holds one global switch. It is off by default, and any code can change it at runtime.
 */
package com.dangdang.buy2.agilemydang.main;

public final class FeatureFlags {

  public static boolean enabled = false;
}
