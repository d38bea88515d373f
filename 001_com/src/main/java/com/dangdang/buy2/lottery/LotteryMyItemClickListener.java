/*
 * Click handler for one row of the lottery records list. It routes to the record's
 * appLotteryBtnUrl through the URL dispatcher, using the outer activity's context reached through
 * the adapter, and attaches tracking info built from the record's button label.
 */
package com.dangdang.buy2.lottery;

import android.view.View;

import com.dangdang.buy2.lottery.model.LotteryRecord;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class LotteryMyItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final LotteryMyActivity.LotteryMyAdapter adapter;
    final LotteryRecord item;

    LotteryMyItemClickListener(LotteryMyActivity.LotteryMyAdapter adapter, LotteryRecord item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 14892, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Example: a record whose perBtnDesc is "View" sends the track info "btn=View". The
            // record is captured at bind time, so the click follows that record even if items
            // changes later.
            UrlDispatcher.getInstance().route(adapter.getActivity().mContext, item.appLotteryBtnUrl).setTrackInfo("btn=" + item.perBtnDesc).start();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
