/*
 * Handles a tap on a brand banner by routing to the product's banner link through UrlDispatcher,
 * tagged with the adapter's source and category type as track info. The adapter and product are
 * captured when the listener is built, so the link is read from that product object at click time.
 */
package com.dangdang.buy2.secondkill.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.BrandSecondKillProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BrandSecondKillBannerClickListener implements View.OnClickListener {
    /**
     * Hot-patch hook: when a patch is installed and PatchProxy reports isSupported, the patched
     * body runs instead of the code guarded below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final BrandSecondKillListAdapter adapter;
    final BrandSecondKillProductInfo productInfo;

    BrandSecondKillBannerClickListener(BrandSecondKillListAdapter brandSecondKillListAdapter, BrandSecondKillProductInfo brandSecondKillProductInfo) {
        this.adapter = brandSecondKillListAdapter;
        this.productInfo = brandSecondKillProductInfo;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // An empty bannerLinkUrl makes the tap do nothing, and the exit hook below still runs so
        // the enter and exit calls stay paired.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18891, new Class[]{View.class}, Void.TYPE).isSupported && !CommonUtils.isEmptyString(this.productInfo.bannerLinkUrl)) {
            // For source 12 and procateType 3, the appended track info reads #shopid=12#type=3.
            UrlDispatcher.getInstance().route(this.adapter.context, this.productInfo.bannerLinkUrl).appendTrackInfo("#shopid=" + this.adapter.source + "#type=" + this.adapter.procateType).start();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
