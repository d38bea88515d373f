/*
 * Holds one static ChangeQuickRedirect field and nothing else; it starts out null.
 */
package com.dangdang.utils;

import com.meituan.robust.ChangeQuickRedirect;

public final class PatchRedirectHolder {
    public static ChangeQuickRedirect changeRedirect;
}
