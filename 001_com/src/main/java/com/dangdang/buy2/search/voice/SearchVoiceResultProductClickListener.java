/*
 * Opens the product page when a product in the voice search results is clicked. The product's id
 * is turned into a deep link, which is routed from the adapter's activity. Each instance keeps the
 * adapter and the product it was built with. A click always opens that product, not whatever the
 * row shows later.
 */
package com.dangdang.buy2.search.voice;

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

/**
 * 点击商品时按商品 id 跳转
 */
@NBSInstrumented
public final class SearchVoiceResultProductClickListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect patchRedirect;
  final BaseProductInfo product;
  /**
   * Gives access to the activity that is used as the routing context.
   */
  final SearchVoiceResultActivity.ResultAdapter adapter;

  SearchVoiceResultProductClickListener(SearchVoiceResultActivity.ResultAdapter paramResultAdapter, BaseProductInfo paramBaseProductInfo)
  {
    this.adapter = paramResultAdapter;
    this.product = paramBaseProductInfo;
  }

  @Override
  @SensorsDataInstrumented
  public final void onClick(View view)
  {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    // When PatchProxy handles the call, routing is skipped. The exit and tracking calls still run,
    // to close the enter above.
    if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 22357, new Class[]{View.class}, Void.TYPE).isSupported) {
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }

    // The router gets the adapter's activity as its context, not the clicked view's context.
    UrlRouter.route(this.adapter.activity, DeepLinkUrls.getProductUrl(this.product.id));

    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
