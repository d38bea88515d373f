/*
 * Opens a salon page by id when tapped. Ids that UrlRouter treats as special go to its
 * special-page opener. All other ids are wrapped in a cms URL and started through the dispatcher.
 * A Robust patch can take over the routing.
 */
package com.dangdang.buy2.widget;

import android.content.Intent;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SalonPageClickListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect patchRedirect;
  final String pageId;
  final IndexViewBookSalon salon;
  
  SalonPageClickListener(IndexViewBookSalon salon, String pageId)
  {
    this.salon = salon;
    this.pageId = pageId;
  }
  
  @Override
  @SensorsDataInstrumented
  public final void onClick(View view)
  {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    boolean flag = PatchProxy.proxy(new Object[] { view }, this, patchRedirect, false, 25239, new Class[] { View.class }, Void.TYPE).isSupported;
    // Here exit and tracking sit after the if, so they run exactly once whether or not a patch
    // handled the click.
    if (!flag)
    {
      new Intent();
      // There is no all-digit check here, unlike PosterPageClickListener, so any non-special id is
      // wrapped in a cms URL.
      if (UrlRouter.isSpecialPage(this.pageId)) {
        UrlRouter.openSpecialPage(this.salon.context, this.pageId);
      } else {
        String url = "cms://page_id=" + this.pageId;
        UrlDispatcher.getInstance().resolveAction(this.salon.context, url).start();
      }
    }
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
