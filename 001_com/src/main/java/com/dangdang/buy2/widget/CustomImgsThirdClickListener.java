/*
 * Opens the link of the third image in a custom image group when its view is tapped, using the
 * context of the adapter's outer view. The monitoring agent brackets the click, the analytics
 * tracker records it, and a Robust patch in patchRedirect can replace the body.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.model.ModelIndexCustomImgs;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CustomImgsThirdClickListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect patchRedirect;
  final ModelIndexCustomImgs imgs;
  final IndexViewCustomFZG.CustomItemAdapter owner;
  
  CustomImgsThirdClickListener(IndexViewCustomFZG.CustomItemAdapter owner, ModelIndexCustomImgs imgs)
  {
    this.owner = owner;
    this.imgs = imgs;
  }
  
  @Override
  @SensorsDataInstrumented
  public final void onClick(View view)
  {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    // A supported result means an installed patch handled the click, so the link below is skipped.
    boolean flag = PatchProxy.proxy(new Object[] { view }, this, patchRedirect, false, 25265, new Class[] { View.class }, Void.TYPE).isSupported;
    if (!flag)
    {
      // imgList must hold at least three entries, or get(2) throws IndexOutOfBoundsException
      // inside the click handler.
      UrlRouter.openLink(this.owner.outer.context, this.imgs.imgList.get(2).link_url);
      // Both branches call exit and tracking, so each tap is closed and counted once.
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
