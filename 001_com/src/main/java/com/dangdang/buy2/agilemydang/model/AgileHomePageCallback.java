/*
 * Copies the finished home-page request's results into its loader and hands the loader to the view
 * holder through updateHomePage. A result the request returns as null leaves the earlier field
 * value in place. Clearing loader.request at the end lets the loader's next loadData start a new
 * request.
 */
package com.dangdang.buy2.agilemydang.model;

import com.dangdang.buy2.agilemydang.support.AgileUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AgileHomePageCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
  final AgileHomePageDataLoader loader;

  AgileHomePageCallback(AgileHomePageDataLoader loader) {
    super();
    this.loader = loader;
  }

  @Override public final void callBack() {
      if(PatchProxy.proxy(new Object[0],this,patchRedirect,false,6464,new Class[0],Void.TYPE).isSupported)
          return;
    // Nothing is copied when AgileUtils.isEmptyHolder reports the weakly held holder as empty.
    if (AgileUtils.isEmptyHolder(this.loader.holderRef.get())) {
      return;
    }

    if (loader.request.getItems() != null) {
      loader.items = loader.request.getItems();
    }

    if (loader.request.getHdBanner() != null) {
      loader.banner = loader.request.getHdBanner();
    }

    if (loader.request.getRwBanner() != null) {
      loader.promo = loader.request.getRwBanner();
    }

    if (loader.request.getHeader() != null) {
      // The header is stored in the field named callback, and the footer in task.
      loader.callback = loader.request.getHeader();
    }

    if (loader.request.getFooter() != null) {
      loader.task = loader.request.getFooter();
    }

    loader.holderRef.get().updateHomePage(loader);

    loader.request = null;
  }
}
