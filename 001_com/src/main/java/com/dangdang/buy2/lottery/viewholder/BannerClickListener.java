/*
 * Forwards a tap on the banner's notify-switch area to the LotteryItemCallback of the
 * LotteryBannerVH that created it, passing the bound data and position.
 */
package com.dangdang.buy2.lottery.viewholder;

import android.view.View;

import com.dangdang.buy2.lottery.model.holder.ValueHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 广告位通知开关的点击事件：交给item-view-holder的回调接口处理
 */
@NBSInstrumented
public final class BannerClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final LotteryBannerVH banner;

    final ValueHolder data;

    /**
     * This is the position passed to LotteryBannerVH.bind when the listener was made; it is not
     * read again at click time.
     */
    final int position;

    BannerClickListener(LotteryBannerVH banner, ValueHolder data, int position) {
        this.banner = banner;
        this.data = data;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If PatchProxy reports the call as supported, the callback is skipped, and
        // onClickEventExit still runs to pair with the enter call.
        if (PatchProxy.proxy(new Object[]{v},
                this,
                patchRedirect,
                false,
                14939, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // The callback comes only from setListener, so a tap before that call does nothing.
        if (banner.listener != null) {
            banner.listener.onItemSelected(data, position);
        }
        NBSActionInstrumentation.onClickEventExit();

    }
}
