/*
 * Holds only a static Robust redirect hook, with no other members.
 */
package com.dangdang.buy2.categories.patch;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 补丁重定向的持有者
 */
public final class PatchRedirectHolder {
    public static ChangeQuickRedirect redirector;
}
