/*
 * Handles a tap on a salon link. It logs module-specific click events, logs a product event when
 * the link points at a product, saves the salon's page tag as the push path, and then opens the
 * link. A Robust patch can take over the whole body, and the monitoring exit and analytics
 * tracking run in both cases.
 */
package com.dangdang.buy2.widget;

import android.text.TextUtils;
import android.view.View;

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
public final class SalonLinkClickListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect patchRedirect;
  final String linkUrl;
  final IndexViewBookSalon salon;
  /**
   * Always 0 from the constructor, so the logged codes are exactly the base values.
   */
  final int offset;
  
  SalonLinkClickListener(IndexViewBookSalon salon, String linkUrl)
  {
    this.salon = salon;
    this.offset = 0;
    this.linkUrl = linkUrl;
  }
  
  @Override
  @SensorsDataInstrumented
  public final void onClick(View view)
  {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    boolean flag = PatchProxy.proxy(new Object[] { view }, this, patchRedirect, false, 25241, new Class[] { View.class }, Void.TYPE).isSupported;
    if (!flag)
    {
      // Only module ids 1060 and 1064 log click events here. Module 1064 logs two events, and any
      // other id logs none.
      if (IndexViewBookSalon.getModuleId() == 1060)
      {
        AppLogger.logEvent(this.salon.context, IndexViewBookSalon.getModuleId(), this.offset + 4133, "", 0);
      }
      else if (IndexViewBookSalon.getModuleId() == 1064)
      {
        AppLogger.logEvent(this.salon.context, IndexViewBookSalon.getModuleId(), this.offset + 4114, "", 0);
        AppLogger.logEvent(this.salon.context, IndexViewBookSalon.getModuleId(), 4108, "", 0);
      }
      if (this.linkUrl.startsWith("product") && this.linkUrl.contains("="))
      {
        String[] parts = this.linkUrl.split("=");
        String productId = parts[parts.length - 1];
        // The product event is logged only when the salon has a non-empty layoutId.
        if (!TextUtils.isEmpty(this.salon.layoutId))
        {
          String productUrl = "product://pid=" + productId;
          // A layoutId containing any non-digit character is logged as 0. For example, 12 is
          // logged as 12 and 12a is logged as 0.
          int layoutId = TextUtils.isDigitsOnly(this.salon.layoutId) ? Integer.valueOf(this.salon.layoutId).intValue() : 0;
          AppLogger.logEvent(this.salon.context, 1060, 0, productUrl, layoutId);
        }
      }
      if (!TextUtils.isEmpty(this.salon.pageTag))
      {
        DataHelper.savePushPath(this.salon.context, this.salon.pageTag);
      }
      // Navigation comes last, after all logging and the push path save.
      UrlRouter.openLink(this.salon.context, this.linkUrl);
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
