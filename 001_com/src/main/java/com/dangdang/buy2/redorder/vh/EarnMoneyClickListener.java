/*
 * Opens an earn-money banner item's link when its view is tapped. If the holder's context
 * implements CashActionListener, it also reports the tap as "btn=" plus the item's tag.
 */
package com.dangdang.buy2.redorder.vh;

import android.view.View;

import com.dangdang.buy2.redorder.CashActionListener;
import com.dangdang.buy2.redorder.model.RedOrderNoticeItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class EarnMoneyClickListener implements View.OnClickListener{

    public static ChangeQuickRedirect changeQuickRedirect;

    final RedOrderNoticeItem.BannerItem item;
    final RedOrderEarnMoneyVH earnMoneyVH;

    EarnMoneyClickListener(RedOrderEarnMoneyVH earnMoneyVH, RedOrderNoticeItem.BannerItem item) {
        this.earnMoneyVH = earnMoneyVH;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // This enter call is matched by an exit call and a tracking call on both the patched early
        // return and the normal end.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22299, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // An empty linkUrl makes the tap a no-op: there is neither navigation nor a report.
        if (!StringUtils.isEmpty(item.linkUrl)) {
            UrlDispatcher.getInstance().resolveAction(earnMoneyVH.context, item.linkUrl)
                    .execute();

            // The report follows navigation; a tag of "share" is sent as btn=share. A context that
            // is not a CashActionListener only navigates.
            if (earnMoneyVH.context instanceof CashActionListener) {
                ((CashActionListener) earnMoneyVH.context).reportEvent("btn=" + item.tag);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
