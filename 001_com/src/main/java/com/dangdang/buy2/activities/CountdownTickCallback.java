/*
 * Draws each tick of a countdown on the order detail screen and reloads the order when the
 * countdown ends. Only hour, minute and second are shown, as numbers followed by the unit
 * characters 时, 分 and 秒; the day argument is not rendered. In flow-text mode the time string is
 * placed into the order's payFlowDesc template. Otherwise the bare time string is shown with its
 * three unit characters in a dark base color. When the countdown finishes, it reloads the order
 * detail and cancels the activity's countDownTimer.
 */
package com.dangdang.buy2.activities;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.DayHourCountDownTimer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CountdownTickCallback implements DayHourCountDownTimer.CountdownListener {
    public static ChangeQuickRedirect patchRedirect;
    final OrderDetailNewlyActivity activity;
    final TextView countdownView;
    /**
     * Chooses between writing into the payFlowDesc template and showing the bare time with colored
     * units; the choice is fixed when the callback is built.
     */
    final boolean useFlowText;

    CountdownTickCallback(OrderDetailNewlyActivity activity, boolean useFlowText, TextView countdownView) {
        this.activity = activity;
        this.useFlowText = useFlowText;
        this.countdownView = countdownView;
    }


    @Override
    public final void onCountdownTick(long day, long hour, long minute, long second) {
        if (PatchProxy.proxy(new Object[]{new Long(day), new Long(hour), new Long(minute), new Long(second)}, this, patchRedirect, false, 5725, new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        String time;
        SpannableString spannableString;
        int firstColon;
        int secondColon;
        int thirdColon;
        if (this.useFlowText) {
            time = StringUtils.formatTimeUnit(hour) + "时" + StringUtils.formatTimeUnit(minute) + "分" + StringUtils.formatTimeUnit(second) + "秒";
            // String.replace swaps every "%s" in payFlowDesc. If formatTimeUnit gives two digits,
            // the template "pay in %s" becomes "pay in 01时05分09秒". A template without "%s" is
            // shown unchanged.
            this.countdownView.setText(this.activity.orderDetail.payFlowDesc.replace("%s", time));
            return;
        }
        time = StringUtils.formatTimeUnit(hour) + "时" + StringUtils.formatTimeUnit(minute) + "分" + StringUtils.formatTimeUnit(second) + "秒";
        spannableString = new SpannableString(time);
        // Positions of the unit characters that get the dark color
        firstColon = StringUtils.formatTimeUnit(hour).length();
        // Each offset adds the previous offset, the width of the next number, and 1 for the unit
        // character just passed. For "01时05分09秒" the offsets are 2, 5 and 8, which are the
        // positions of 时, 分 and 秒.
        secondColon = StringUtils.formatTimeUnit(minute).length() + firstColon + 1;
        thirdColon = StringUtils.formatTimeUnit(second).length() + secondColon + 1;
        // SPAN_EXCLUSIVE_EXCLUSIVE over [pos, pos+1) colors exactly one character, so the digits
        // keep the TextView's own color.
        spannableString.setSpan(new ForegroundColorSpan(this.activity.mContext.getResources().getColor(R.color.fuxk_base_color_black_2)), firstColon, firstColon + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(this.activity.mContext.getResources().getColor(R.color.fuxk_base_color_black_2)), secondColon, secondColon + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(this.activity.mContext.getResources().getColor(R.color.fuxk_base_color_black_2)), thirdColon, thirdColon + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.countdownView.setText(spannableString);

    }

    @Override
    public final void onCountdownFinished() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5726, new Class[0], Void.TYPE).isSupported) {
            // The order is reloaded with the activity's current orderId first, and then the
            // activity's timer is cancelled.
            OrderDetailNewlyActivity.reloadOrderDetail(this.activity, this.activity.orderId);
            this.activity.countDownTimer.cancel();
        }
    }
}
