/*
 * Renders each tick of the payment countdown into a TextView as hours, minutes and seconds. The
 * time is either put into the order's payFlowDesc template or shown as standalone text whose three
 * unit characters are coloured. When the countdown ends, it passes the current order id to the
 * activity and cancels the activity's timer.
 */
package com.dangdang.buy2.activities;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.CountDownUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CountdownCallback2 implements CountDownUtil.TickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final OrderDetailNewlyActivity activity;
    /**
     * Chooses between the template text and the coloured standalone text.
     */
    final boolean useTemplate;
    final TextView countdownView;

    CountdownCallback2(OrderDetailNewlyActivity activity, boolean useTemplate, TextView countdownView) {
        this.activity = activity;
        this.useTemplate = useTemplate;
        this.countdownView = countdownView;
    }

    @Override
    public final void onTimeUpdated(long day, long hour, long minute, long second) {
        if (PatchProxy.proxy(new Object[]{Long.valueOf(day), Long.valueOf(hour), Long.valueOf(minute), Long.valueOf(second)}, this, changeQuickRedirect, false, 4579, new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The day argument is not read in either form, so only hours, minutes and seconds appear.
        if (useTemplate) {
            String content = StringUtils.formatTwoDigits(hour) + "时" + StringUtils.formatTwoDigits(minute) + "分" + StringUtils.formatTwoDigits(second) + "秒";
            // Every literal "%s" in payFlowDesc is replaced by the time text.
            countdownView.setText(activity.orderDetail.payFlowDesc.replace("%s", content));
            return;
        }
        String timeText = StringUtils.formatTwoDigits(hour) + "时" + StringUtils.formatTwoDigits(minute) + "分" + StringUtils.formatTwoDigits(second) + "秒";
        SpannableString spannableString = new SpannableString(timeText);
        // positions of the unit characters after each number
        int hourEnd = StringUtils.formatTwoDigits(hour).length();
        // The +1 steps over the previous unit character. If each number formats to two characters,
        // as in "05时07分09秒", hourEnd is 2, minuteEnd is 2+2+1 = 5 and secondEnd is 5+2+1 = 8,
        // which are the indices of 时, 分 and 秒.
        int minuteEnd = hourEnd + StringUtils.formatTwoDigits(minute).length() + 1;
        int secondEnd = minuteEnd + StringUtils.formatTwoDigits(second).length() + 1;
        // Each span covers a single character, so only the units are recoloured and the digits
        // keep the view's own colour.
        spannableString.setSpan(new ForegroundColorSpan(activity.mContext.getResources().getColor(R.color.fuxk_base_color_black_2)), hourEnd, hourEnd + 1, 33);
        spannableString.setSpan(new ForegroundColorSpan(activity.mContext.getResources().getColor(R.color.fuxk_base_color_black_2)), minuteEnd, minuteEnd + 1, 33);
        spannableString.setSpan(new ForegroundColorSpan(activity.mContext.getResources().getColor(R.color.fuxk_base_color_black_2)), secondEnd, secondEnd + 1, 33);
        countdownView.setText(spannableString);
    }

    @Override
    public final void onFinished() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4580, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The order id is read from the activity when the countdown ends, before the timer is
        // cancelled.
        OrderDetailNewlyActivity.access$26600(activity, activity.currentOrderId);
        activity.countDownTimer.cancel();
    }
}
