/*
 * Holds only a static Robust patch redirect field; it has no other members.
 */
package com.dangdang.buy2.home.helper;

import com.meituan.robust.ChangeQuickRedirect;

public final class HelperPatch {
    public static ChangeQuickRedirect patchRedirect;
}
