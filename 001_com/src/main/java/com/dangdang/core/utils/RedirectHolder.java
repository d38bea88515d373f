/*
 * Holds only a static patch redirect slot and has no methods.
 */
package com.dangdang.core.utils;

import com.meituan.robust.ChangeQuickRedirect;

public final class RedirectHolder {
    public static ChangeQuickRedirect _globalPatchRedirect;
}
