/*
 * Copies the finished request's results into the loader and asks the holder to redraw through
 * updateMamBaby. Unlike the home-page callback, every field is overwritten, even with null.
 */
package com.dangdang.buy2.agilemydang.model;

import com.dangdang.buy2.agilemydang.support.AgileUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AgileMamBabyCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
  final AgileMamBabyDataLoader loader;

  AgileMamBabyCallback(AgileMamBabyDataLoader loader) {
    this.loader = loader;
  }

  @Override public final void callBack() {
      if (PatchProxy.proxy(new Object[0],this,patchRedirect,false,6462,new Class[0],Void.TYPE).isSupported)
          return;
    if (AgileUtils.isEmptyHolder(this.loader.holderRef.get())) {
      return;
    }

    loader.items = loader.request.getItems();
    loader.callback = loader.request.getHeader();
    loader.task = loader.request.getFooter();
    // The more-link goes into title and the request id into footer. Clearing request afterwards
    // lets a later loadData start again.
    loader.title = loader.request.getMoreLink();
    loader.footer = loader.request.getRequestId();

    loader.holderRef.get().updateMamBaby(loader);

    loader.request = null;
  }
}
