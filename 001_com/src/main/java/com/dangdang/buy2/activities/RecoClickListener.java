/*
 * Click handler for one recommendation item on the tip screen. It logs an event through AppLogger,
 * then opens the URL that DeepLinkUrls builds from the item's id. Both return paths of onClick
 * close the NBS enter call and report the click to Sensors.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.log.AppLogger;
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
public final class RecoClickListener
  implements View.OnClickListener
{
  // Robust hot-patch hook
  public static ChangeQuickRedirect patchRedirect;
  /**
   * The recommendation this listener opens; each instance is bound to a single item.
   */
  final BaseProductInfo.Reco recoItem;
  final TipActivity tipActivity;
  
  RecoClickListener(TipActivity paramTipActivity, BaseProductInfo.Reco paramReco)
  {
    this.tipActivity = paramTipActivity;
    this.recoItem = paramReco;
  }
  
  @Override
  @SensorsDataInstrumented
  public final void onClick(View paramView)
  {
    NBSActionInstrumentation.onClickEventEnter(paramView, this);
    if (PatchProxy.proxy(new Object[] { paramView }, this, patchRedirect, false, 6741, new Class[] { View.class }, Void.TYPE).isSupported)
    {
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
      return;
    }
    // Logging comes before navigation, so the event is recorded before the URL is opened.
    AppLogger.logEvent(this.tipActivity, 1038, 4400, "", 0);
    UrlRouter.open(this.tipActivity, DeepLinkUrls.buildUrl(this.recoItem.id));
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
  }
}
