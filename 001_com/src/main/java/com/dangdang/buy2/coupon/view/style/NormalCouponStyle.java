/*
 * Supplies the colors and drawables for a coupon that can still be received; StyleRegistry.find
 * returns this style for status "2". Each method returns a fixed resource id.
 */
package com.dangdang.buy2.coupon.view.style;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.dangdang.buy2.R;
import com.dangdang.buy2.coupon.CouponContract;

/**
 * 可领取券不同样式实现
 */
public final class NormalCouponStyle implements CouponContract.CouponTheme {
    @Override
    public
    @ColorRes
    int primaryColor() {
        return R.color.coupon_title_text_color;//金额颜色
    }

    @Override
    public
    @ColorRes
    int secondaryColor() {
        return R.color.coupon_title;//小标题颜色
    }

    @Override
    public
    @ColorRes
    int accentColor() {
        return R.color.coupon_title_text_color;//满减金额颜色
    }

    @Override
    public
    @ColorRes
    int dividerColor() {
        // The divider and background reuse the amount color, so of the collection colors only
        // textColor differs from it.
        return R.color.coupon_title_text_color;//分割线颜色
    }

    @Override
    public
    @ColorRes
    int backgroundColor() {
        return R.color.coupon_title_text_color;//收藏背景色
    }

    @Override
    public
    @ColorRes
    int textColor() {
        return R.color.coupon_button_text_color;//收藏字体颜色
    }

    @Override
    public
    @DrawableRes
    int iconRes() {
        return R.drawable.coupon_can_use_background;//侧面背景
    }

    @Override
    public @DrawableRes int styleId() {
        // Besides SoldOutCouponStyle, this is the one style whose styleId is a drawable rather
        // than 0.
        return R.drawable.coupon_get;
    }
}
