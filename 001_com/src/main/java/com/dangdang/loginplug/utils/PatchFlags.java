package com.dangdang.loginplug.utils;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The hot-fix hook of the login plug-in's static helpers.
 */
public class PatchFlags {
    public static ChangeQuickRedirect changeQuickRedirect;
}
