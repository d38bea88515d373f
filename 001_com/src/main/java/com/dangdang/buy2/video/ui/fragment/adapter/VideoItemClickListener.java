/*
 * Opens a product's detail page when a view is clicked: it builds the product deep link from the
 * item's pid and runs it through the URL dispatcher, using the Context held by the adapter it was
 * created with.
 */
package com.dangdang.buy2.video.ui.fragment.adapter;

import android.view.View;

import com.dangdang.buy2.video.model.VideoInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class VideoItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final VideoDetailsAdapter adapter;
    final VideoInfo.VideoProduct item;

    VideoItemClickListener(VideoDetailsAdapter videoDetailsAdapter, VideoInfo.VideoProduct videoProduct) {
        this.adapter = videoDetailsAdapter;
        this.item = videoProduct;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // The enter and exit instrumentation calls bracket the handling whether or not a patch
        // took over, and the analytics click tracking always comes last.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24401, new Class[]{View.class}, Void.TYPE).isSupported) {
            // adapter.context is set only once the adapter has created a view holder, so this
            // click relies on that having happened.
            UrlDispatcher.getInstance().resolveAction(this.adapter.context, DeepLinkUrls.getProductUrl(this.item.pid)).execute();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
