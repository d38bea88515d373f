package com.dangdang.buy2.paycenter.view.viewholder;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppPreferences;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CouponBottomClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ResultCouponLayoutViewHolder holder;

    CouponBottomClickListener(ResultCouponLayoutViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a patch handles the click, onClickEventExit still runs before returning, so every
        // onClickEventEnter has a matching exit.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17446, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Login state is read through AppPreferences with the holder's context at click time. The
        // result picks the route and decides whether the event log is written.
        if (AppPreferences.isUserLoggedIn(this.holder.context)) {
            DebugLog.logEventDetailed(this.holder.context, 2271, 4173, "", "", 0, "floor=礼券楼层-底部按钮");
            UrlDispatcher.getInstance().route(this.holder.context, "coupon://").b();
        } else {
            UrlDispatcher.getInstance().route(this.holder.context, "login://").b(1).b();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
