/*
 * Loads the wallet module's floor data for its view holder. loadData sends one asynchronous
 * request built from the holder's context and the url, and WalletCallback receives the response.
 * Items, header and footer are public fields on the loader.
 */
package com.dangdang.buy2.agilemydang.model;

import com.dangdang.buy2.agilemydang.floor.ItemFloorLoader;
import com.dangdang.buy2.agilemydang.support.AgileUtils;
import com.dangdang.buy2.agilemydang.viewholder.AgileWalletVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.List;

public class AgileWalletDataLoader extends BaseRequest {
    public static ChangeQuickRedirect patchRedirect;
  /**
   * Floor header held under the name callback, with the footer under task.
   */
  public FloorHeader callback;
  public ModuleInfo task;
  public List<WalletItem> items;
  WeakReference<AgileWalletVH> holderRef;
      /**
       * loadData sends nothing while this is non-null, so each loader has at most one request
       * pending at a time.
       */
      volatile ItemFloorLoader request;

  public AgileWalletDataLoader(AgileWalletVH holder) {
    this.holderRef = new WeakReference<>(holder);
  }

  public final void loadData(String url) {
      if( PatchProxy.proxy(new Object[]{url},this,patchRedirect,false,6443,new Class[]{String.class},Void.TYPE).isSupported)
          return;
    if (AgileUtils.isEmptyHolder(this.holderRef.get())) {
      return;
    }

    if (request != null) {
      return;
    }
    request = new ItemFloorLoader(this.holderRef.get().contextRef.get(), url);
    request.setShowLoading(false);
    request.setShowToast(false);
    request.asyncJsonRequest(new WalletCallback(this));
  }

      public static final class WalletItem {
          public String title;
          public String value;
          public String unit;
          public String iconUrl;
          public String linkUrl;
          public String tip;
          public String sortNum;
          public String titleUrl;
      }
}
