/*
 * Opens a text link's target when it is tapped, passing the link's pageId to the router with the
 * context of the entry adapter's owning view. The monitoring agent brackets the click, the
 * analytics tracker records it, and a Robust patch in patchRedirect can handle the click instead.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class TextLinkClickListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect patchRedirect;
  final EntryView.EntryViewTextLink link;
  final IndexViewCustomFZG.EntryAdapter owner;
  
  TextLinkClickListener(IndexViewCustomFZG.EntryAdapter owner, EntryView.EntryViewTextLink link)
  {
    this.owner = owner;
    this.link = link;
  }
  
  @Override
  @SensorsDataInstrumented
  public final void onClick(View view)
  {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    // If a patch reports the call as supported, the patch handled the click and no link is opened
    // here.
    boolean flag = PatchProxy.proxy(new Object[] { view }, this, patchRedirect, false, 25261, new Class[] { View.class }, Void.TYPE).isSupported;
    if (!flag)
    {
      // pageId is handed to openLink unchanged, with no digit or special-page check.
      UrlRouter.openLink(this.owner.fzg.context, this.link.pageId);
      // Both branches call exit and tracking, so every tap is closed and counted.
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
