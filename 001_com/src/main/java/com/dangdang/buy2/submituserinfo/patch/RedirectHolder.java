package com.dangdang.buy2.submituserinfo.patch;

import com.meituan.robust.ChangeQuickRedirect;

// Hot-fix redirect hook for this package.
public final class RedirectHolder {
    /**
     * Static hook shared by this package; stays null until something assigns it.
     */
    public static ChangeQuickRedirect redirect;
}
