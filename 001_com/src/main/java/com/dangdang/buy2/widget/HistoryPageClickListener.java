/*
 * Opens a product from the history dialog's pages. The tapped view carries an Integer index tag
 * that selects a product from the dialog's product list. That product's id becomes a product deep
 * link, which is routed for a result from the dialog's activity. The dialog is dismissed once the
 * route is requested.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class HistoryPageClickListener
        implements android.view.View.OnClickListener
{
    public static ChangeQuickRedirect changeRedirect;
    final HistoryDialog.MyPageAdapter adapter;

    HistoryPageClickListener(HistoryDialog.MyPageAdapter mypageadapter)
    {
        adapter = mypageadapter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if(!PatchProxy.proxy(new Object[] {
                view
        }, this, changeRedirect, false, 25114, new Class[] {
                View.class
        }, Void.TYPE).isSupported)
        {
            // Each clickable page item must carry its index tag under this key. A missing tag
            // gives null, and the unboxing on the next line throws.
            Integer integer = (Integer)view.getTag(0x7fffffff);
            // The index is used as is, so it must lie within the range of the dialog's products
            // list.
            BaseProductInfo baseproductinfo = adapter.dialog.products.get(integer.intValue());
            UrlRouter.routeForResult(adapter.dialog.activity, DeepLinkUrls.getProductUrl(baseproductinfo.id), 1606, "", "source=1010");
            // Dismissal comes after routing, so the dialog closes only once the product page has
            // been requested.
            adapter.dialog.dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
