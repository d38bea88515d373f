/*
 * Handles a tap on one link entry in the group floor. If the bound PayResultLink has a non-empty
 * linkUrl, that URL is passed to the presenter's reportResult with an empty string as the second
 * argument.
 */
package com.dangdang.buy2.paycenter.view.viewholder;

import android.view.View;

import com.dangdang.buy2.paycenter.contract.PayDataContract;
import com.dangdang.buy2.paycenter.model.PayResultLink;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class GroupItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ResultGroupLayoutViewHolder holder;
    final PayResultLink item;
    /**
     * Presenter that acts on the link; this listener only forwards the URL.
     */
    final PayDataContract.Presenter presenter;

    GroupItemClickListener(ResultGroupLayoutViewHolder holder, PayResultLink item, PayDataContract.Presenter presenter) {
        this.holder = holder;
        this.item = item;
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supported patch replaces the body, and the exit hook runs before the early return.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17456, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Null or empty URLs are ignored, so tapping an entry with no link does nothing beyond
        // instrumentation.
        if (!StringUtils.isNullOrEmpty(this.item.getLinkUrl())) {
            this.presenter.reportResult(this.item.getLinkUrl(), "");
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
