/*
 * Loads the home-page module's data and keeps the results for its view holder. loadData starts one
 * asynchronous request at a time, and AgileHomePageCallback fills items, banner, promo, header and
 * footer from it before calling updateHomePage. The holder is held weakly, so the loader does not
 * keep it reachable.
 */
package com.dangdang.buy2.agilemydang.model;

import com.dangdang.buy2.agilemydang.floor.FloorDetailRequest3;
import com.dangdang.buy2.agilemydang.support.AgileUtils;
import com.dangdang.buy2.agilemydang.viewholder.AgileHomePageVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.List;

public class AgileHomePageDataLoader extends BaseRequest {
    public static ChangeQuickRedirect patchRedirect;
  public FloorHeader callback;
  public ModuleInfo task;
  public List<HomePageItem> items;
  /**
   * Non-null while a request is pending, and loadData ignores calls until the callback resets it.
   * Being volatile, a write from one thread is visible to reads on another.
   */
  volatile FloorDetailRequest3 request;

  WeakReference<AgileHomePageVH> holderRef;
  AgileSectionInfo banner;
  AgileSectionInfo promo;

  public AgileHomePageDataLoader(AgileHomePageVH holder) {
    this.holderRef = new WeakReference<>(holder);
  }

  public final void loadData(String url) {
      if(PatchProxy.proxy(new Object[]{url},this,patchRedirect,false,6463,new Class[]{String.class},Void.TYPE).isSupported)
          return;
    if (AgileUtils.isEmptyHolder(this.holderRef.get())) {
      return;
    }

    if (request != null) {
      return;
    }
    request = new FloorDetailRequest3(this.holderRef.get().contextRef.get(), url);
    request.setShowLoading(false);
    request.setShowToast(false);
    request.asyncJsonRequest(new AgileHomePageCallback(this));
  }

  public final AgileSectionInfo getBanner() {
    return banner;
  }

  public final AgileSectionInfo getPromo() {
    return promo;
  }

      public static final class HomePageItem {
          public String sortNum;
          public String title;
          public String subTitle;
          public String imageUrl;
          public String linkUrl;
          public int count;
      }
}
