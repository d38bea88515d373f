/*
 * Handles taps on the coupon floor's right-hand action link, which CouponViewHolder attaches only
 * when the module has an action title. It reads the link from the coupon module captured at bind
 * time and hands it to the presenter.
 */
package com.dangdang.buy2.newyearactivity.viewholder;

import android.view.View;

import com.dangdang.buy2.newyearactivity.model.CouponModule;
import com.dangdang.buy2.newyearactivity.ActivityContract.ActivityPresenter;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CouponLinkClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CouponViewHolder              holder;
    final CouponModule                  coupon;
    final ActivityPresenter callback;

    CouponLinkClickListener(CouponViewHolder holder, CouponModule coupon, ActivityPresenter callback) {
        this.holder = holder;
        this.coupon = coupon;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If the redirect hook reports that it handled the click, the instrumentation bracket is
        // still closed before returning, so enter and exit stay paired.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 17190, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // A null or empty link does nothing; otherwise the link goes to showMessage and then a
        // fixed update code is reported with an empty string.
        if (!StringUtils.isNullOrEmpty(coupon.getActionLink())) {
            callback.showMessage(coupon.getActionLink(), "");
            callback.notifyItemUpdate(6317, "");
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
