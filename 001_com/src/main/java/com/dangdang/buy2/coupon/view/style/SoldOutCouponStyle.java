/*
 * Theme for a coupon with none left, returned by StyleRegistry.find for status "4". One sold-out
 * color serves the amount, sub-title and accent text, alongside a sold-out side background and
 * drawable.
 */
package com.dangdang.buy2.coupon.view.style;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.dangdang.buy2.R;
import com.dangdang.buy2.coupon.CouponContract;

/**
 * 可领取券不同样式实现
 */
public final class SoldOutCouponStyle implements CouponContract.CouponTheme {
    @Override
    public
    @ColorRes
    int primaryColor() {
        return R.color.coupon_sell_out;//金额颜色
    }

    @Override
    public
    @ColorRes
    int secondaryColor() {
        return R.color.coupon_sell_out;//小标题颜色
    }

    @Override
    public
    @ColorRes
    int accentColor() {
        return R.color.coupon_sell_out;//满减金额颜色
    }

    @Override
    public
    @ColorRes
    int dividerColor() {
        // The divider, background and text colors are 0 rather than resource ids, as in
        // WaitCouponStyle.
        return 0;//分割线颜色
    }

    @Override
    public
    @ColorRes
    int backgroundColor() {
        return 0;//收藏背景色
    }

    @Override
    public
    @ColorRes
    int textColor() {
        return 0;//收藏字体颜色
    }

    @Override
    public
    @DrawableRes
    int iconRes() {
        return R.drawable.coupon_sell_out_background;//侧面背景
    }

    @Override
    public @DrawableRes int styleId() {
        return R.drawable.coupon_sell_out;
    }
}
