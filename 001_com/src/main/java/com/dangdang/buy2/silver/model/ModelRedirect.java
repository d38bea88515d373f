package com.dangdang.buy2.silver.model;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holds only a static patch redirect and no instance state.
 */
public final class ModelRedirect {
    public static ChangeQuickRedirect redirect;
}
