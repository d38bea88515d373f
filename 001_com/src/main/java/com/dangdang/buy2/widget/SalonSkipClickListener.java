/*
 * Handles a tap on a salon skip item. It logs position-based events for module 1064, logs a
 * product event for product links, saves the page tag as the push path, and then opens the skip
 * item's link. A Robust patch can replace the body, and the monitoring exit and analytics tracking
 * run either way.
 */
package com.dangdang.buy2.widget;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SalonSkipClickListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect patchRedirect;
  final IndexViewBookSalon salon;
  final EntryView.EntryViewImageSkip skip;
  /**
   * Added to a base code when logging for module 1064. For example, position 2 logs code 4115.
   */
  final int position;
  
  SalonSkipClickListener(IndexViewBookSalon salon, int position, EntryView.EntryViewImageSkip skip)
  {
    this.salon = salon;
    this.position = position;
    this.skip = skip;
  }
  
  @Override
  @SensorsDataInstrumented
  public final void onClick(View view)
  {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    boolean flag = PatchProxy.proxy(new Object[] { view }, this, patchRedirect, false, 25240, new Class[] { View.class }, Void.TYPE).isSupported;
    if (!flag)
    {
      // Only module 1064 logs click events here, and it logs two of them. Other modules go
      // straight to the product check.
      if (IndexViewBookSalon.getModuleId() == 1064)
      {
        AppLogger.logEvent(this.salon.context, IndexViewBookSalon.getModuleId(), this.position + 4113, "", 0);
        AppLogger.logEvent(this.salon.context, IndexViewBookSalon.getModuleId(), 4110, "", 0);
      }
      // The skip item's linkUrl must be non-null, because startsWith is called on it directly.
      String linkUrl = this.skip.linkUrl;
      if (linkUrl.startsWith("product") && linkUrl.contains("="))
      {
        String[] parts = linkUrl.split("=");
        String productId = parts[parts.length - 1];
        if (!TextUtils.isEmpty(this.salon.layoutId))
        {
          String productUrl = "product://pid=" + productId;
          // A layoutId that is not all digits is logged as 0.
          int layoutId = TextUtils.isDigitsOnly(this.salon.layoutId) ? Integer.valueOf(this.salon.layoutId).intValue() : 0;
          AppLogger.logEvent(this.salon.context, 1060, 0, productUrl, layoutId);
        }
      }
      // The push path is saved only when the salon has a non-empty page tag, and always before
      // navigation.
      if (!TextUtils.isEmpty(this.salon.pageTag))
      {
        DataHelper.savePushPath(this.salon.context, this.salon.pageTag);
      }
      UrlRouter.openLink(this.salon.context, linkUrl);
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
