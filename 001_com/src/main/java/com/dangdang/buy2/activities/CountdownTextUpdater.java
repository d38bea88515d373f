/*
 * Countdown tick listener that writes hours, minutes and seconds, each followed by 时, 分 or 秒, into
 * a TextView for OrderDetailActivity. With showPrefix it inserts the time into the order's
 * payFlowDesc template. Without it, it shows the bare time and gives each unit character its own
 * color. When the countdown ends it reloads the order detail for the current orderId and cancels
 * the activity's cancelDialog.
 */
package com.dangdang.buy2.activities;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.CountdownHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CountdownTextUpdater implements CountdownHelper.TickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderDetailActivity activity;
    /**
     * Selects the branch in onTimeUpdated: template text when true, the bare colored time when
     * false.
     */
    final boolean showPrefix;
    final TextView textView;

    CountdownTextUpdater(OrderDetailActivity activity, boolean showPrefix, TextView textView) {
        this.activity = activity;
        this.showPrefix = showPrefix;
        this.textView = textView;
    }

    @Override
    public final void onTimeUpdated(long day, long hour, long minute, long second) {
        if (PatchProxy.proxy(new Object[]{new Long(day), new Long(hour), new Long(minute), new Long(second)}, this, changeQuickRedirect, false, 5569,
                new Class[]{long.class, long.class, long.class, long.class}, void.class).isSupported) {
            return;
        }
        String p;
        // With showPrefix, every "%s" in payFlowDesc is replaced by the time text; orderDetailList and
        // payFlowDesc must be non-null.
        if (this.showPrefix) {
            p = StringUtils.pad(hour) + "时" + StringUtils.pad(minute) + "分" + StringUtils.pad(second) + "秒";
            this.textView.setText(this.activity.orderDetailList.payFlowDesc.replace("%s", p));
            return;
        }
        p = StringUtils.pad(hour) + "时" + StringUtils.pad(minute) + "分" + StringUtils.pad(second) + "秒";
        SpannableString string = new SpannableString(p);
        // positions of the unit characters, which get their own color
        int hourUnitIndex = StringUtils.pad(hour).length();
        int minuteUnitIndex = (hourUnitIndex + StringUtils.pad(minute).length()) + 1;
        int secondUnitIndex = (minuteUnitIndex + StringUtils.pad(second).length()) + 1;
        // Each span covers a single character, from the index to the index plus one, so only the
        // unit is recolored and the digits keep the TextView's color.
        string.setSpan(new ForegroundColorSpan(this.activity.mContext.getResources().getColor(R.color.fuxk_base_color_black_2)), hourUnitIndex, hourUnitIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new ForegroundColorSpan(this.activity.mContext.getResources().getColor(R.color.fuxk_base_color_black_2)), minuteUnitIndex, minuteUnitIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new ForegroundColorSpan(this.activity.mContext.getResources().getColor(R.color.fuxk_base_color_black_2)), secondUnitIndex, secondUnitIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.textView.setText(string);
    }

    @Override
    public final void onFinished() {
        // If PatchProxy takes the call, neither the reload nor the dialog cancel runs.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5570, new Class[0], void.class).isSupported) {
            return;
        }
        activity.refreshOrderDetail(activity.orderId);
        // cancelDialog must be non-null here, or this throws after the reload has started.
        activity.cancelDialog.cancel();
    }
}
