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

    /**
     * The theme of a coupon status (CouponItemBinder.getStatus): 1 not yet open, 2 can get,
     * 3 got (can use), 4 none left; null for any other.
     */
    public final CouponContract.CouponTheme find(String status) {
        if (styleMap.isEmpty()) {
            styleMap.put("1", new WaitCouponStyle());
            styleMap.put("2", new NormalCouponStyle());
            styleMap.put("3", new ButtonCouponStyle());
            styleMap.put("4", new SoldOutCouponStyle());
        }
        return styleMap.get(status);
    }
}
