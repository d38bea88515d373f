/*
 * Applies the order request's result to its loader. When the first express level is "pintuan", it
 * starts the loader's separate count request instead. Every other path copies items, express
 * orders, header and footer, calls updateData on the holder and clears request.
 */
package com.dangdang.buy2.agilemydang.model;

import com.dangdang.buy2.agilemydang.support.AgileUtils;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.request.ApiRequest;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AgileOrderCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
  final AgileOrderDataLoader loader;

  AgileOrderCallback(AgileOrderDataLoader loader) {
    this.loader = loader;
  }

  @Override public final void callBack() {
      if (PatchProxy.proxy(new Object[0],this, patchRedirect,false,6467,new Class[0],Void.TYPE).isSupported)
          return;
    if (AgileUtils.isEmptyHolder(this.loader.holderRef.get())) {
      return;
    }

    // An empty level list takes the plain path straight away.
    if (ListUtils.isEmpty(loader.request.expressPintuanLevels)) {
      loader.items = loader.request.getItems();
      loader.orderList = loader.request.getExpressOrders();
      loader.callback = loader.request.getHeader();
      loader.task = loader.request.getFooter();

      loader.holderRef.get().updateData(loader);
      loader.request = null;
    } else {
      // nullToEmpty keeps equals from failing on a null first level. For example, ["pintuan"] goes
      // to loadCounts, while ["x"] or [null] go to the plain copy.
      String pintuan = StringUtils.nullToEmpty(loader.request.expressPintuanLevels.get(0));
      // group-buy orders are fetched with a separate request
      if (pintuan.equals("pintuan")) {
        loader.loadCounts();
      } else {
        loader.items = loader.request.getItems();
        loader.orderList = loader.request.getExpressOrders();
        loader.callback = loader.request.getHeader();
        loader.task = loader.request.getFooter();

        loader.holderRef.get().updateData(loader);
        loader.request = null;
      }
    }
  }
}
