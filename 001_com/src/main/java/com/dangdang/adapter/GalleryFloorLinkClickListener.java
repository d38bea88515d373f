/*
 * Routes a click on a gallery floor's link to the URL stored in the captured GuanInfo, using the
 * UrlDispatcher singleton and the clicked view's Context. A patch can take over the click, in
 * which case routing is skipped but the exit event is still recorded.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class GalleryFloorLinkClickListener implements View.OnClickListener
{
  public static ChangeQuickRedirect changeRedirect;
  final BangGalleryAdapter adapter;
  /**
   * floorLinkUrl is read from this object at click time, so the URL routed is whatever the field
   * holds then.
   */
  final GuanInfo info;

  GalleryFloorLinkClickListener(BangGalleryAdapter bangGalleryAdapter, GuanInfo guanInfo)
  {
    this.adapter = bangGalleryAdapter;
    this.info = guanInfo;
  }

  public final void onClick(View view)
  {
	NBSActionInstrumentation.onClickEventEnter(view,this);
    if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 44, new Class[]{View.class}, Void.TYPE).isSupported) {
    	NBSActionInstrumentation.onClickEventExit();
    	return;
    }
    // Uses the clicked view's Context, so routing works from wherever the view is attached.
    UrlDispatcher.getInstance().route(view.getContext(), this.info.floorLinkUrl).start();
    NBSActionInstrumentation.onClickEventExit();
  }
}
