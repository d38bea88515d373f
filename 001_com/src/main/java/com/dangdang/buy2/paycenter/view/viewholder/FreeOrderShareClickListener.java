/*
 * Handles the free-order share button. If the bound order has a non-empty shareJumpUrl, the app
 * routes there. Otherwise a FreeOrderShareFragment, cached on the holder, receives
 * holder.orderDetail and holder.bitmap and is shown through the activity's support fragment
 * manager. The bitmap comes from FreeOrderBitmapLoadListener, so it can be null if no image
 * loaded.
 */
package com.dangdang.buy2.paycenter.view.viewholder;

import android.view.View;

import com.dangdang.buy2.paycenter.model.OrderDetail;
import com.dangdang.buy2.widget.FreeOrderShareFragment;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FreeOrderShareClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ResultFreeOrderViewHolder holder;
    /**
     * Order consulted only for shareJumpUrl. The fragment's share data comes from
     * holder.orderDetail, not from this object.
     */
    final OrderDetail item;

    FreeOrderShareClickListener(ResultFreeOrderViewHolder holder, OrderDetail item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17453, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (!CommonUtils.isEmptyString(this.item.getShareJumpUrl())) {
            UrlDispatcher.getInstance().route(this.holder.context, this.item.getShareJumpUrl()).b();
        } else {
            // The fragment lives on the holder and may already exist if
            // FreeOrderShareImageListener created it. Both paths reuse the same instance, so a
            // friend bitmap set earlier is kept.
            if (this.holder.shareFragment == null) {
                this.holder.shareFragment = FreeOrderShareFragment.newInstance();
            }
            // Share data is set even when activity is null; in that case the fragment is only
            // prepared, not shown.
            this.holder.shareFragment.setShareData(this.holder.orderDetail, this.holder.bitmap);
            if (this.holder.activity != null) {
                this.holder.shareFragment.show(this.holder.activity.getSupportFragmentManager(), "");
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
