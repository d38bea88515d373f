/*
 * Supplies the colors and drawables for a coupon that has been received and can be used;
 * StyleRegistry.find returns this style for status "3". Each method returns a fixed resource id.
 * The amount and sub-title colors match NormalCouponStyle.
 */
package com.dangdang.buy2.coupon.view.style;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.dangdang.buy2.R;
import com.dangdang.buy2.coupon.CouponContract;

/**
 * 可领取券不同样式实现
 */
public final class ButtonCouponStyle implements CouponContract.CouponTheme {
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
        // The divider takes the button text color, while the background and text colors below both
        // take the stroke color.
        return R.color.coupon_button_text_color;//分割线颜色
    }

    @Override
    public
    @ColorRes
    int backgroundColor() {
        return R.color.coupon_button_stroke_color;//收藏背景色
    }

    @Override
    public
    @ColorRes
    int textColor() {
        return R.color.coupon_button_stroke_color;//收藏字体颜色
    }

    @Override
    public
    @DrawableRes
    int iconRes() {
        return R.drawable.coupon_can_use_background;//侧面背景
    }

    @Override
    public @DrawableRes int styleId() {
        // Returns 0 here, where NormalCouponStyle and SoldOutCouponStyle return a drawable id.
        return 0;
    }
}
