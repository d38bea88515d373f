/*
 * Holds only a static Robust patch slot, which nothing in this class reads.
 */
package com.dangdang.setting.verify;

import com.meituan.robust.ChangeQuickRedirect;

public final class RedirectHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
}
