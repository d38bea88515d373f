/*
 * Opens the coupon-pool activity page for the activity the pool view holder shows now. On a tap,
 * the listener reads the id and tuanId of the holder's current item. It gets a URL either from an
 * installed patch or from a local template, then routes that URL with the context given at
 * construction. If there is no current item, nothing is routed.
 */
package com.dangdang.buy2.coupon.view.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PoolActivityClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final Context context;
    final CouponPoolVH viewHolder;

    PoolActivityClickListener(CouponPoolVH viewHolder, Context context) {
        this.viewHolder = viewHolder;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 10243, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // currentItem is read when the tap happens, so the page follows the holder's latest
        // binding.
        if (viewHolder.currentItem != null) {
            String actId = viewHolder.currentItem.id;
            String tuanId = viewHolder.currentItem.tuanId;
            // A hotfix patch may supply the URL; otherwise build it here
            PatchProxyResult result = PatchProxy.proxy(new Object[]{actId, tuanId}, null, DeepLinkUrls.changeQuickRedirect, true, 28764,
                    new Class[]{String.class, String.class}, String.class);
            String url = result.isSupported ? (String) result.result : "couponpool://actid=" + actId + "&tuanid=" + tuanId;
            UrlDispatcher.getInstance().route(context, url).start();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
