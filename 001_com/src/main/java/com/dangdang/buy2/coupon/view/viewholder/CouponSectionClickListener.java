/*
 * Click handler bound to one tab item. On click it passes that tab to the category listener's
 * onCategorySelected, unless a Robust patch handles the call. The view holder reference is stored
 * at construction alongside the listener and the tab.
 */
package com.dangdang.buy2.coupon.view.viewholder;

import android.view.View;

import com.dangdang.buy2.coupon.CouponContract;
import com.dangdang.buy2.coupon.model.ShareTabs;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CouponSectionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirectPatch;
    final CouponTabIndexViewHolder holder;
    final CouponContract.CouponCategoryListener couponAction;
    final ShareTabs.TabItem section;

    CouponSectionClickListener(CouponTabIndexViewHolder paramCouponTabIndexViewHolder, CouponContract.CouponCategoryListener paramCouponCategoryListener, ShareTabs.TabItem paramTabItem) {
        this.holder = paramCouponTabIndexViewHolder;
        this.couponAction = paramCouponCategoryListener;
        this.section = paramTabItem;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Unlike the coupon listeners, the patch check wraps only the forward, so the single exit
        // call below runs on both paths.
        if (!PatchProxy.proxy(new Object[]{v}, this, redirectPatch, false, 10259, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.couponAction.onCategorySelected(section);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
