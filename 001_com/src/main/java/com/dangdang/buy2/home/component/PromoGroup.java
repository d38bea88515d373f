/*
 * Pairs a main promotion with a second one; either may be null.
 */
package com.dangdang.buy2.home.component;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 大促信息
 */
public class PromoGroup {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PromoInfo primary;
    public PromoInfo secondary;
}
