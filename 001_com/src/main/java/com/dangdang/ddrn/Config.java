/*
 * Process-wide mutable statics: bundle file and module names, plus the time code and correction
 * action that BundleDelegate writes.
 */
package com.dangdang.ddrn;

public final class Config {
    public static String MODULE_NAME = "Feedback";
    public static String CORE_BUNDLE_FILE = "core.android.bundle";
    public static String FEEDBACK_BUNDLE_FILE = "feedback.android.bundle";
    public static String timeCode = "";
    public static String correctAction = "";
}
