/*
 * Shows a coupon reward popup whose content comes from popupBean.reward in the parent
 * PopDialogFragment. newInstance hands the caller's Bundle straight to setArguments. initView
 * binds the views and makes the reward layout visible, and loadData then fills those views, so
 * views must be bound before data is applied. setCouponValue builds one styled string for the
 * value view, choosing a money layout or a discount layout from the coupon type.
 */
package com.dangdang.buy2.shop.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.helper.DDApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 优惠券弹框
 */
public class RewardDialogFragment extends PopDialogFragment {
    /**
     * Robust patch hook; each method below first passes its arguments to PatchProxy and returns
     * early when a patch reports the call as handled.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView couponValueView;       //优惠券值
    private TextView discountDescriptionView;   //优惠券描述
    private TextView scopeDescriptionView;      //优惠券使用描述
    /**
     * Container of the reward content; initView makes it visible, and nothing in this class hides
     * it again.
     */
    private RelativeLayout rewardLayout;

    /**
     * 新建奖励弹窗
     * @param args 奖励弹框参数
     * @return 新的弹框
     */
    public static PopDialogFragment newInstance(Bundle args) {

        // When a patch handles creation, its returned object is used and no new fragment is built.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, null, changeQuickRedirect, true, 23245, new Class[]{Bundle.class}, PopDialogFragment.class);
        if (result.isSupported) {
            return (PopDialogFragment) result.result;
        }
        PopDialogFragment fragment = new RewardDialogFragment();
        // The Bundle is attached as given, with no keys added or checked here.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getLayout() {
        return R.layout.dialog_coupons_reward;
    }

    @Override
    public final void initView(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23246, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The parent's setup runs first, then couponState is reset to 0 for this popup before the
        // child views are looked up.
        super.initView(v);
        couponState = 0;
        rewardLayout = (RelativeLayout) v.findViewById(R.id.rl_reward_pop);
        couponValueView = (TextView) v.findViewById(R.id.tv_couponValue);
        discountDescriptionView = (TextView) v.findViewById(R.id.tv_discount_description);
        scopeDescriptionView = (TextView) v.findViewById(R.id.tv_scope_description);
        rewardLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23247, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.loadData();
        // Reads through popupBean.reward without null checks, so a missing bean or reward throws
        // NullPointerException here.
        int couponApplyMoneyType = popupBean.reward.couponApplyMoneyType;
        String faceValue = popupBean.reward.faceValue;
        setCouponValue(couponApplyMoneyType, faceValue);
        discountDescriptionView.setText(popupBean.reward.memo);
        scopeDescriptionView.setText(popupBean.reward.couponMinDiscountDescription);

    }

    @Override
    public final void setupContent() {

    }

    /**
     * For types 0 and 1, the coupon_price_holder format is filled in and its characters are sized
     * by position: index 0 at 14dp, index 1 at 8dp, and index 2 up to the last character at 20dp
     * bold, with the last character left unstyled. The formatted text therefore needs at least
     * three characters or setSpan throws.
     */
    private void setCouponValue(int couponType, String couponPrice) {
        if (PatchProxy.proxy(new Object[]{couponType, couponPrice}, this, changeQuickRedirect, false, 23248, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString coupon = null;
        AbsoluteSizeSpan mathSpan;
        AbsoluteSizeSpan unitSpan;
        AbsoluteSizeSpan valueSpan;
        AbsoluteSizeSpan discountSpan;
        AbsoluteSizeSpan flagUnit;
        String couponValue = DDApplication.getInstance().getString(R.string.coupon_price_holder);
        switch (couponType) {
            case 0:
            case 1:
                coupon = new SpannableString(String.format(couponValue, couponPrice));
                // The second argument true makes the size density-independent pixels rather than
                // raw pixels.
                mathSpan = new AbsoluteSizeSpan(14, true);
                coupon.setSpan(mathSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                unitSpan = new AbsoluteSizeSpan(8, true);
                coupon.setSpan(unitSpan, 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                valueSpan = new AbsoluteSizeSpan(20, true);
                coupon.setSpan(valueSpan, 2, coupon.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                coupon.setSpan(new StyleSpan(Typeface.BOLD), 2, coupon.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(coupon);
                break;
            case 2:
            case 3:
                // Example: couponPrice "8.5" gives "8.5 折" (length 5). Offsets 0-3 ("8.5") get
                // 20dp bold, 3-4 (the space) gets 8dp, and 4-5 (the last character) gets 12dp.
                coupon = new SpannableString(String.format("%s 折", couponPrice));
                discountSpan = new AbsoluteSizeSpan(20, true);
                coupon.setSpan(discountSpan, 0, coupon.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                flagUnit = new AbsoluteSizeSpan(8, true);
                coupon.setSpan(flagUnit, coupon.length() - 2, coupon.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                flagUnit = new AbsoluteSizeSpan(12, true);
                coupon.setSpan(flagUnit, coupon.length() - 1, coupon.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                coupon.setSpan(new StyleSpan(Typeface.BOLD), 0, coupon.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(coupon);
                break;
            default:
                break;
        }
        // This runs even when the type matched no case, so an unknown type leaves the builder
        // empty and the view shows empty text instead of an earlier value.
        couponValueView.setText(builder);
    }
}
