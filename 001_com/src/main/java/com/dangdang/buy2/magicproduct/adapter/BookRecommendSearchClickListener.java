/*
 * Click handler for a recommended book that opens the page built by DeepLinkUrls.productUrl and
 * tags the navigation with a floor string for page and floor tracking. Unlike the link listener,
 * it carries the recommendation's request id along with the pid.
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
public final class BookRecommendSearchClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MagicBookRecommendAdapter recommendAdapter;
    final BookRecommend recommend;

    BookRecommendSearchClickListener(MagicBookRecommendAdapter recommendAdapter, BookRecommend recommend) {
        this.recommendAdapter = recommendAdapter;
        this.recommend = recommend;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if(PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 17973, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // The value is a fixed label, a '#', then requestId; string concatenation turns a null
        // requestId into the text "null".
        String floor = "floor=\u52A0\u8D2D\u5F39\u5C42#" + this.recommend.requestId;
        // The same string goes in as both page info and floor info before start(), so both carry
        // the request id.
        UrlDispatcher.getInstance().resolveAction(view.getContext(), DeepLinkUrls.productUrl(this.recommend.pid))
                .withPageInfo(floor).withFloorInfo(floor).start();

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
