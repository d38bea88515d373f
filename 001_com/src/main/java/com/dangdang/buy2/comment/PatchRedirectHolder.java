/*
 * Holds only a static Robust patch redirect field and has no other members.
 */
package com.dangdang.buy2.comment;

import com.meituan.robust.ChangeQuickRedirect;

public final class PatchRedirectHolder {
    public static ChangeQuickRedirect patchRedirect;
}
