/*
 * Handles a click on a coupon title: unless a hot patch takes over, it passes the title model's
 * message to the presenter and then reports an item update with a fixed code.
 */
package com.dangdang.buy2.newyearactivity.viewholder;

import android.view.View;

import com.dangdang.buy2.newyearactivity.ActivityContract;
import com.dangdang.buy2.newyearactivity.model.CouponTitleData;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Description : 标题操作的点击事件<br/>
 */
@NBSInstrumented
public final class ActionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final TitleViewHolder holder;
    final CouponTitleData model;
    final ActivityContract.ActivityPresenter listener;

    ActionClickListener(TitleViewHolder couponTitleViewHolder, CouponTitleData couponTitleData, ActivityContract.ActivityPresenter recommendListener) {
        this.holder = couponTitleViewHolder;
        this.model = couponTitleData;
        this.listener = recommendListener;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patch that supports this method replaces the whole body, and the exit call still runs
        // first so the instrumentation's enter and exit stay paired.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 17207, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // A null or empty message skips both presenter calls.
        if (!StringUtils.isNullOrEmpty(model.getMessage())) {
            listener.showMessage(model.getMessage(), "");
            // The second argument is empty here, while the eight-item click sends the item id.
            listener.notifyItemUpdate(6315, "");
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
