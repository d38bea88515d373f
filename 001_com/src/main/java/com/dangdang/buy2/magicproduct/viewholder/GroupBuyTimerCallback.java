/*
 * Receives ticks from a CountDownTicker and renders them into one banner page's timer text as an
 * optional day count plus a clock. When the countdown ends, it hides that page's timer block.
 * Views are looked up by id within the stored page on each call.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.magicproduct.widget.timer.CountDownTicker;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 团购轮播倒计时的回调
 */
public final class GroupBuyTimerCallback extends CountDownTicker.CountDownListener {

    public static ChangeQuickRedirect patchRedirect;

    final GroupBuyBannerPageListener outer;

    final View view;

    GroupBuyTimerCallback(GroupBuyBannerPageListener outer, View view) {
        this.outer = outer;
        this.view = view;
    }

    @Override
    public final void onFinish2() {
        // 热修复修改
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16343, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        // end
        LinearLayout timerView = (LinearLayout) view.findViewById(R.id.ll_timer);
        // GONE removes the timer block from layout rather than only making it invisible.
        ViewUtils.setVisibility(timerView, View.GONE);
    }

    @Override
    public final void onCountdownTick(String day, String hour, String minute, String second) {
        // 热修复修改
        if (PatchProxy.proxy(new Object[]{day, hour, minute, second}, this, patchRedirect, false, 16344, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported)
        {
            return;
        }
        // end
        TextView tv = (TextView) view.findViewById(R.id.tv_group_timer);
        // The day part appears only when day is non-empty and parses to a non-zero value:
        // ("2","05","03","01") gives "2天05:03:01", while day "0" gives "05:03:01".
        if (!TextUtils.isEmpty(day) && NumberParser.toInt(day) != 0) {
            tv.setText(new StringBuilder()
                    .append(day)
                    .append("天")
                    .append(hour)
                    .append(":")
                    .append(minute)
                    .append(":")
                    .append(second)
                    .toString());
        } else {
            tv.setText(new StringBuilder().append(hour).append(":").append(minute).append(":").append(second).toString());
        }
    }
}
