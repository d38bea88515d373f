/*
 * Opens the link of one custom image when its view is tapped. The context comes from the adapter's
 * outer view, read at click time. The monitoring agent's enter and exit calls bracket the click,
 * and the click is reported to the analytics tracker. A Robust patch placed in patchRedirect can
 * take over the body.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.model.ModelIndexCustomImg;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CustomImgClickListener
  implements View.OnClickListener
{
  /**
   * This is the Robust patch slot shared by all instances. While it is empty, proxy reports the
   * call as unsupported and the normal body runs.
   */
  public static ChangeQuickRedirect patchRedirect;
  final ModelIndexCustomImg img;
  final IndexViewCustomFZG.CustomItemAdapter owner;
  
  CustomImgClickListener(IndexViewCustomFZG.CustomItemAdapter owner, ModelIndexCustomImg img)
  {
    this.owner = owner;
    this.img = img;
  }
  
  @Override
  @SensorsDataInstrumented
  public final void onClick(View view)
  {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    // When a patch reports the call as supported, the patch has already handled the click and the
    // link is not opened here.
    boolean flag = PatchProxy.proxy(new Object[] { view }, this, patchRedirect, false, 25262, new Class[] { View.class }, Void.TYPE).isSupported;
    if (!flag)
    {
      UrlRouter.openLink(this.owner.outer.context, this.img.item.link_url);
      // Both branches call exit and tracking, so every enter is paired with one exit and one
      // tracked click.
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
