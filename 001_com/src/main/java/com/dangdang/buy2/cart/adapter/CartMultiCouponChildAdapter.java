/*
 * Binds each MyCoupon into a claimable coupon row inside a SuperAdapter that starts with no items.
 * The coupon type picks how the face value appears: types 2 and 3 show the raw value with a
 * discount unit, and all others show a currency icon with the value passed through getMoneyText.
 * The haveGet flag selects the button text and whether the iv_have_get marker shows. A non-empty
 * couponAppUrl turns the remark into a label with an arrow icon. Taps on the remark and on the
 * price area go to two listener objects built with this adapter.
 */
package com.dangdang.buy2.cart.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CartMultiCouponChildAdapter extends SuperAdapter<MyCoupon> {

    public static ChangeQuickRedirect patchRedirect;

    public CartMultiCouponChildAdapter(Context context) {
        // No items are given at construction, so rows come only from data supplied to the
        // SuperAdapter later.
        super(context, null, R.layout.cart_multi_coupon_child_item);
    }

    @Override
    public void onBind(SuperViewHolder superViewHolder, int viewType, int layoutPosition, MyCoupon item) {
        if (PatchProxy.proxy(new Object[]{superViewHolder, new Integer(viewType), new Integer(layoutPosition), item}, this, patchRedirect, false, 7258, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, MyCoupon.class}, Void.TYPE).isSupported) {
            return;
        }
        EasyTextView priceTextView = (EasyTextView) superViewHolder.findViewById(R.id.tv_price);
        // Calling equals on the literal keeps a null couponType from throwing; a null type simply
        // takes the currency branch.
        if ("2".equals(item.couponType) || "3".equals(item.couponType)) {
            priceTextView.setIcon("").setValue(item.face_value).setUnit(" 折").build();
        } else {
            priceTextView.setIconRes(R.string.icon_font_67c).setValue(getMoneyText(item.face_value)).setUnit("").build();
        }
        superViewHolder.setText(R.id.tv_gift_category, item.name);
        superViewHolder.setText(R.id.tv_gift_date, item.valid_date);
        // Both branches set the button text and the marker visibility, so a recycled row never
        // keeps the previous coupon's claim state.
        if (item.haveGet) {
            superViewHolder.setText(R.id.tv_submit, "已领取");
            superViewHolder.setVisibility(R.id.iv_have_get, View.VISIBLE);
        } else {
            superViewHolder.setText(R.id.tv_submit, "点击领取");
            superViewHolder.setVisibility(R.id.iv_have_get, View.GONE);
        }
        String couponAppUrl = item.couponAppUrl;
        EasyTextView giftLimit = (EasyTextView) superViewHolder.findViewById(R.id.tv_gift_limit);
        // With a link, the remark is set as a label and an arrow icon is added. Without a link,
        // the remark is set as plain text with no icon.
        if (!TextUtils.isEmpty(couponAppUrl)) {
            giftLimit.setLabel(item.remark);
            giftLimit.setIcon(getContext().getText(R.string.icon_font_circle_arrow));
        } else {
            giftLimit.setText(item.remark);
        }
        // The link listener is attached whether or not couponAppUrl is empty, and it receives the
        // value as it is.
        superViewHolder.setOnClickListener(R.id.tv_gift_limit, new CouponChildLinkClickListener(this, couponAppUrl));
        superViewHolder.setOnClickListener(R.id.ll_price_container, new CouponChildClaimClickListener(this, item));
    }

    // formats a numeric face value, anything else is returned unchanged
    private String getMoneyText(String faceValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{faceValue}, this, patchRedirect, false, 7259, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // -1.0 is the parse fallback, so a value that does not parse, such as abc, is returned
        // unchanged. For example, 20 parses to 20.0 and goes to formatDecimal. A real face value
        // of -1 would also be returned unchanged.
        double moneyVal = NumberParser.toDouble(faceValue, -1.0);
        if (moneyVal == -1.0) {
            return faceValue;
        } else {
            return CommonUtils.formatDecimal(moneyVal);
        }
    }

}
