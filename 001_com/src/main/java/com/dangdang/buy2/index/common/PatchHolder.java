/*
 * Holds only a static PatchProxy redirect and has no behavior of its own.
 */
package com.dangdang.buy2.index.common;

import com.meituan.robust.ChangeQuickRedirect;

public final class PatchHolder {
    public static ChangeQuickRedirect patchRedirect;
}
