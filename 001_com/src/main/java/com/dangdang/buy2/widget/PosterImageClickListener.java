/*
 * Opens a poster image's link when its view is tapped. The target is taken from the image's pageId
 * field, and the context comes from the pager adapter's outer view. The monitoring agent brackets
 * the click, the analytics tracker records it, and a Robust patch in patchRedirect can handle the
 * click instead.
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
public final class PosterImageClickListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect patchRedirect;
  final EntryView.EntryViewImage image;
  final IndexViewCustomFZG.PosterPageAdapter adapter;
  
  PosterImageClickListener(IndexViewCustomFZG.PosterPageAdapter adapter, EntryView.EntryViewImage image)
  {
    this.adapter = adapter;
    this.image = image;
  }
  
  @Override
  @SensorsDataInstrumented
  public final void onClick(View view)
  {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    // A supported result means the patch did the work, so openLink is skipped and only exit and
    // tracking follow.
    boolean flag = PatchProxy.proxy(new Object[] { view }, this, patchRedirect, false, 25255, new Class[] { View.class }, Void.TYPE).isSupported;
    if (!flag)
    {
      // pageId goes straight to openLink. PosterPageClickListener instead sends all-digit ids to a
      // special page or a cms URL.
      UrlRouter.openLink(this.adapter.outer.context, this.image.pageId);
      // Both branches call exit and tracking, so each tap is closed and counted once.
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
