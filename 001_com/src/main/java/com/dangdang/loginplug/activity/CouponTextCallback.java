/*
 * After a successful bind-list request, copies the tip text and coupon amount into WXBindActivity
 * and puts the amount in place of the &money& placeholder. The first occurrence of the amount is
 * coloured red, then the coupon title and text views are shown. A failed response check or an
 * empty tip leaves the views untouched.
 */
package com.dangdang.loginplug.activity;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.loginplug.R;
import com.dangdang.verify.request.WeixinBindListRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponTextCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect robustRedirect;
    final WXBindActivity activity;
    final WeixinBindListRequest response;

    CouponTextCallback(WXBindActivity activity, WeixinBindListRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, robustRedirect, false, 31291, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            if (response.checkResponse()) {
                activity.couponTip = response.bindText;
                activity.couponAmount = response.couponMoney;
                if (!CommonUtils.isEmptyString(activity.couponTip)) {
                    activity.couponTip = activity.couponTip.replace("&money&", activity.couponAmount);
                    SpannableString ss = new SpannableString(activity.couponTip);
                    ForegroundColorSpan span = new ForegroundColorSpan(activity.getResources().getColor(R.color.new_red));
                    // indexOf returns the first match, which can come before the substituted
                    // placeholder. For example, "Get &money& yuan" with amount "5" becomes "Get 5
                    // yuan", giving start 4 and end 5.
                    int start = activity.couponTip.indexOf(activity.couponAmount);
                    // A negative index means the amount does not appear in the tip. No span is
                    // set, but the plain text is still shown.
                    if (start >= 0) {
                        ss.setSpan(span, start, start + activity.couponAmount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    activity.findViewById(R.id.coupon_title).setVisibility(View.VISIBLE);
                    ((TextView) activity.findViewById(R.id.coupon_text)).setText(ss);
                }
            }

        }
    }
}
