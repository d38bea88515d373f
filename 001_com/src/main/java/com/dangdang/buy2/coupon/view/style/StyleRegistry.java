package com.dangdang.buy2.coupon.view.style;

import com.dangdang.buy2.coupon.CouponContract;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Map;

/**
 * 优惠券风格生成注册表
 */
public final class StyleRegistry {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Keyed by string. A second put under the same key replaces the earlier theme.
     */
    public Map<String, CouponContract.CouponTheme> styleMap = new HashMap<>();
}
