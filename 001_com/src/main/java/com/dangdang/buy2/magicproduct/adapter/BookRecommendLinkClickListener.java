/*
 * Click handler for a recommended book that opens that product's page through UrlDispatcher. The
 * URL comes from DeepLinkUrls.productLinkUrl with the recommendation's pid. The PatchProxy check,
 * click-timing hooks and view-click tracking wrap the body, as in the other listeners here.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.BookRecommend;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BookRecommendLinkClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MagicBookRecommendAdapter recommendAdapter;
    final BookRecommend recommend;

    BookRecommendLinkClickListener(MagicBookRecommendAdapter recommendAdapter, BookRecommend recommend) {
        this.recommendAdapter = recommendAdapter;
        this.recommend = recommend;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supported PatchProxy result ends the click early, but the timing hook is still closed
        // and the tap still tracked.
        if(PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 17974, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // The view's own context starts the action; the stored adapter is not read in this method.
        UrlDispatcher.getInstance().resolveAction(view.getContext(), DeepLinkUrls.productLinkUrl(this.recommend.pid)).start();

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
