/*
 * Handles a click on a row in MyGoldBellActivity's list. It builds an ebook deep link from the
 * row's model and opens it through UrlDispatcher. Each listener holds one model, plus the adapter,
 * which it uses to reach the activity's context.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.model.MyGoldBellModel;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class MyGoldBellAdapterClickListener
        implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final MyGoldBellActivity.Adapter adapter;
    /**
     * This is the model of the bound row. A listener must be made for each bound item, or a
     * recycled view will open the earlier book.
     */
    final MyGoldBellModel model;

    MyGoldBellAdapterClickListener(MyGoldBellActivity.Adapter adapter, MyGoldBellModel model)
    {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a patch handles the click, no link is built or opened, but the exit and tracking
        // calls still run.
        if (PatchProxy.proxy(new Object[] { view }, this, changeRedirect, false, 5002, new Class[] { View.class }, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The URL depends only on ebookId, and DeepLinkUrls turns that ID into the link string.
        String url = DeepLinkUrls.getEbookUrl(this.model.ebookId);
        UrlDispatcher.getInstance().resolveAction(this.adapter.activity.mContext, url).perform();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
