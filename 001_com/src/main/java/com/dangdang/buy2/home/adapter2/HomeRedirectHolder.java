/*
 * Holds only a static Robust ChangeQuickRedirect hook, with no other state or behaviour.
 */
package com.dangdang.buy2.home.adapter2;

import com.meituan.robust.ChangeQuickRedirect;

public final class HomeRedirectHolder {
    public static ChangeQuickRedirect redirect;
}
