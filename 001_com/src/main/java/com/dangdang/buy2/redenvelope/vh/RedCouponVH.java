/*
 * Binds one rain coupon into five TextViews that the constructor creates and appends to the root
 * view. They are value, name, threshold, date range and remark, in that order. Each text uses the
 * formatted field and falls back to the raw field when the formatted one is empty.
 */
package com.dangdang.buy2.redenvelope.vh;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.model.RedEnvelopeCouponInfo;

/**
 * One coupon won in the red envelope rain: its value, name, spending threshold, validity and rules.
 */
public class RedCouponVH extends DDCommonVH<RedEnvelopeCouponInfo.CouponInfo> {
    private final TextView valueView;
    private final TextView nameView;
    private final TextView limitView;
    private final TextView dateView;
    private final TextView memoView;

    public RedCouponVH(Context context, View root) {
        super(context, root);
        // root must be a ViewGroup or the cast fails, and the five views go after any children it
        // already has.
        ViewGroup group = (ViewGroup) root;
        valueView = addText(group, context);
        nameView = addText(group, context);
        limitView = addText(group, context);
        dateView = addText(group, context);
        memoView = addText(group, context);
    }

    private static TextView addText(ViewGroup group, Context context) {
        TextView textView = new TextView(context);
        group.addView(textView);
        return textView;
    }

    @Override
    public void onBind(int position, RedEnvelopeCouponInfo.CouponInfo item) {
        if (item == null) {
            return;
        }
        // faceValue is shown when it is not empty; otherwise money is printed as a number through
        // String.valueOf.
        valueView.setText(TextUtils.isEmpty(item.faceValue) ? String.valueOf(item.money) : item.faceValue);
        nameView.setText(item.couponName);
        // A threshold of zero or less leaves the line empty; for example, a minPrice of 99 shows
        // "满99元可用".
        limitView.setText(item.minPrice > 0 ? "满" + item.minPrice + "元可用" : "");
        String start = TextUtils.isEmpty(item.f_sdate) ? item.sdate : item.f_sdate;
        String end = TextUtils.isEmpty(item.f_edate) ? item.edate : item.f_edate;
        dateView.setText(start + " - " + end);
        memoView.setText(TextUtils.isEmpty(item.f_remark) ? item.memo : item.f_remark);
    }
}
