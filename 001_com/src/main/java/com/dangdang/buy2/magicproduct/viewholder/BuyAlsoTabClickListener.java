/*
 * Switches the product page between its two recommendation tabs: tab 0 for what buyers of this
 * book also bought, and tab 1 for the ranking list. One listener serves both tab views and tells
 * them apart by view id. For each tab it first checks the floor's current tab, then logs a tab
 * event, then asks the holder to select the new tab. Views with any other id only pass through the
 * analytics hooks.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.view.View;

import com.dangdang.business.product.R;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 商品详情-买此书的顾客还买了/排行榜 tab 点击事件 监听器
 */
@NBSInstrumented
public final class BuyAlsoTabClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BuyAlsoBuyAndBangVH holder;

    BuyAlsoTabClickListener(BuyAlsoBuyAndBangVH holder) {
        this.holder = holder;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19306, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v.getId() == R.id.tv_buy_also_buy) {     // 点击买此书的顾客还买了 tab
            if (holder.floor.curTab == 0) {     // 当前已经是该 tab的时候 不派发点击事件
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The log call comes after the current-tab check, so an event is recorded only when
            // the tab really changes.
            AppLogger.logEvent(holder.context, 1010, 7020, "", "", 0,
                    "tab=买此书的顾客还买了");
            holder.selectTab(0);
        } else if (v.getId() == R.id.tv_bang_more) {    // 点击排行榜
            // The same guard applies to the ranking tab: tapping tab 1 while it is already current
            // logs nothing and leaves the selection alone.
            if (holder.floor.curTab == 1) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            AppLogger.logEvent(holder.context, 1010, 7020, "", "", 0,
                    "tab=排行榜");
            holder.selectTab(1);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
