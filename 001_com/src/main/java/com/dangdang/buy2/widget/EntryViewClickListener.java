/*
 * Opens the target of a tapped entry image in CmsWebView's gift list adapter. A normal link goes
 * through PageNavigator.openPage, while the link "-1" opens CouponProductActivity for the entry's
 * applyId, started through PageNavigator.startActivityWithSource. The adapter is used only for its
 * CmsWebView's context.
 */
package com.dangdang.buy2.widget;

import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.activities.CouponProductActivity;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class EntryViewClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The holder.
     */
    final CmsWebView.GiftListAdapter holder;

    /**
     * The skip.
     */
    final EntryView.EntryViewImageSkip skip;

    /**
     * Instantiates a new entry view click listener.
     *
     * @param holder the holder
     * @param skip the skip
     */
    EntryViewClickListener(CmsWebView.GiftListAdapter holder, EntryView.EntryViewImageSkip skip) {
        this.holder = holder;
        this.skip = skip;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20765, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        String str = this.skip.linkUrl;
        // "-1" is treated as a marker rather than a URL; linkUrl must not be null here, since
        // equals is called on it.
        if (!str.equals("-1")) {
            PageNavigator.openPage(this.holder.cmsWebView.context, str);
        } else {
            Intent intent = new Intent(this.holder.cmsWebView.context, CouponProductActivity.class);
            // The coupon screen receives applyId under the "APPLY_ID" extra key.
            intent.putExtra("APPLY_ID", this.skip.applyId);
            PageNavigator.startActivityWithSource(this.holder.cmsWebView.context, intent);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
