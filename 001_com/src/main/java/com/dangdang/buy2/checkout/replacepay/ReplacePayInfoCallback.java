/*
 * Applies a finished pay-details request to the pay-for-another screen. On a good response it
 * stores the parsed details on the activity, sets the notice and total price, and enables or
 * disables the send button with a matching background and count line. It then starts, zeroes or
 * hides the countdown according to the remaining seconds, and hands the descriptions and products
 * to their views. The screen is left unchanged when the response check fails or the details are
 * null.
 */
package com.dangdang.buy2.checkout.replacepay;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 代付详情回调
 */
public final class ReplacePayInfoCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ReplacePayActivity activity;
    final PayForAnotherRequest infoRequest;

    ReplacePayInfoCallback(ReplacePayActivity activity, PayForAnotherRequest infoRequest) {
        this.activity = activity;
        this.infoRequest = infoRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8899, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (infoRequest.checkResponse()) {
            activity.payInfo = infoRequest.payInfo;
            // If a patch is registered for the activity's render step, it takes over here and the
            // rest of this method is skipped.
            if (PatchProxy.proxy(new Object[0], activity, ReplacePayActivity.changeQuickRedirect, false, 8894, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            if (activity.payInfo == null) {
                return;
            }
            /* 文案提示 */
            activity.noticeView.setText(activity.payInfo.topTips);

            /* 代付总价 */
            activity.priceView.setDisplayText(activity.payInfo.payableAmount);

            /* 代付按钮 */
            if (activity.payInfo.isValid) {
                // The activity itself is the click listener, so sending is only possible while the
                // details are valid; the invalid branch removes the listener again.
                activity.sendPayView.setOnClickListener(activity);
                activity.sendPayView.setBackgroundResource(R.drawable.send_replace_pay_enabled_shape);
                if (CommonUtils.isEmptyString(activity.payInfo.remainingTimes)) {
                    activity.countView.setVisibility(View.GONE);
                } else {
                    activity.countView.setVisibility(View.VISIBLE);
                    String text = "还剩" + activity.payInfo.remainingTimes + "次";
                    SpannableString spannable = new SpannableString(text);
                    // For remainingTimes "3" the text is "还剩3次" with length 4, so the span runs
                    // from 2 to 3 and colours just the number, leaving the two-character prefix
                    // and the final character plain.
                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF463C")),
                            2, text.length() - 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    activity.countView.setText(spannable);
                }
            } else {
                activity.sendPayView.setOnClickListener(null);
                activity.sendPayView.setBackgroundResource(R.drawable.send_replace_pay_unenabled_shape);
                // In the invalid case the count line is always shown, now carrying the reason text
                // instead of a count.
                activity.countView.setVisibility(View.VISIBLE);
                activity.countView.setText(activity.payInfo.invalidReasonTips);
            }

            /* 代付倒计时 */
            if (activity.payInfo.remainingPayDuration > 0) {
                activity.timerLayout.setVisibility(View.VISIBLE);
                // Seconds become milliseconds: 90 seconds gives a 90000 ms timer. A new timer is
                // created on each successful callback that reports time left.
                activity.countDownTimer = new ReplacePayCountDownTimer(activity, activity.payInfo.remainingPayDuration * 1000);
                activity.countDownTimer.start();
            } else if (activity.payInfo.remainingPayDuration == 0) {
                activity.timerLayout.setVisibility(View.VISIBLE);
                activity.hourView.setText("00");
                activity.minuteView.setText("00");
                activity.secondView.setText("00");
            } else {
                activity.timerLayout.setVisibility(View.GONE);
            }

            /* 代付描述 */
            activity.descriptionView.setDescriptions(activity.payInfo.descriptions);

            /* 商品列表 */
            activity.adapter.replaceAll(activity.payInfo.products);
        }
    }
}
