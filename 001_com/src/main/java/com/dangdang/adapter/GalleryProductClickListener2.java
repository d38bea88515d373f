/*
 * Opens a product page when a gallery product is clicked. CommonUtils.buildProductUrl turns the
 * captured GuanInfo's productId into a product URL, and that URL is routed through UrlDispatcher
 * with the clicked view's Context. Enter and exit click events bracket the handler on both the
 * patched and the normal path.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class GalleryProductClickListener2 implements View.OnClickListener
{
  public static ChangeQuickRedirect changeRedirect;
  final BangGalleryAdapter adapter;
  final GuanInfo info;

  GalleryProductClickListener2(BangGalleryAdapter bangGalleryAdapter, GuanInfo guanInfo)
  {
    this.adapter = bangGalleryAdapter;
    this.info = guanInfo;
  }

  public final void onClick(View view)
  {
    NBSActionInstrumentation.onClickEventEnter(view,this);
    if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 43, new Class[]{View.class}, Void.TYPE).isSupported) {
    	NBSActionInstrumentation.onClickEventExit();
    	return;
    }
    // The product id is read when the click happens, not when the listener was made.
    String productUrl = CommonUtils.buildProductUrl(this.info.productId);
    UrlDispatcher.getInstance().route(view.getContext(), productUrl).start();
    NBSActionInstrumentation.onClickEventExit();
  }
}
