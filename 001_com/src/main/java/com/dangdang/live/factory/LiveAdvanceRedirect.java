package com.dangdang.live.factory;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holds only the static patch redirect field; it has no methods.
 */
public final class LiveAdvanceRedirect {
    public static ChangeQuickRedirect patchRedirect;
}
