/*
 * Theme for a coupon that is not yet open, returned by StyleRegistry.find for status "1". It has
 * its own wait colors for the amount, sub-title and accent, and its own side background.
 */
package com.dangdang.buy2.coupon.view.style;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.dangdang.buy2.R;
import com.dangdang.buy2.coupon.CouponContract;

/**
 * 可领取券不同样式实现
 */
public final class WaitCouponStyle implements CouponContract.CouponTheme {
    @Override
    public
    @ColorRes
    int primaryColor() {
        return R.color.wait_title_price_color;//金额颜色
    }

    @Override
    public
    @ColorRes
    int secondaryColor() {
        return R.color.wait_title_color;//小标题颜色
    }

    @Override
    public
    @ColorRes
    int accentColor() {
        return R.color.wait_title_bottom_color;//满减金额颜色
    }

    @Override
    public
    @ColorRes
    int dividerColor() {
        // Like SoldOutCouponStyle, the divider, background and text colors here are 0.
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
        return R.drawable.coupon_wait_background;//侧面背景
    }

    @Override
    public @DrawableRes int styleId() {
        // styleId is 0, as in ButtonCouponStyle.
        return 0;
    }
}
