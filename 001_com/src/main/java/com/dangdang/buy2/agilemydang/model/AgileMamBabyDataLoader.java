/*
 * Fetches one module's floor data for its view holder and keeps it for reading through the
 * getters. loadData builds a request from the holder's context and the given url and sends it
 * asynchronously. AgileMamBabyCallback then fills the fields and calls updateMamBaby. Only one
 * request runs at a time, because loadData does nothing while request is set.
 */
package com.dangdang.buy2.agilemydang.model;

import com.dangdang.buy2.agilemydang.floor.BookFloorRequest;
import com.dangdang.buy2.agilemydang.support.AgileUtils;
import com.dangdang.buy2.agilemydang.viewholder.AgileMamBabyVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.List;

public class AgileMamBabyDataLoader extends BaseRequest {
    public static ChangeQuickRedirect patchRedirect;
  /**
   * Holds the floor header despite the name, and getCallback returns it.
   */
  FloorHeader callback;
  ModuleInfo task;
  List<MamBabyInfo> items;
  /**
   * Filled from the request's more-link, not from a title text.
   */
  String title;
  /**
   * Filled from the request id, not from footer content.
   */
  String footer;

  WeakReference<AgileMamBabyVH> holderRef;
      /**
       * Cleared by the callback once the response is applied. While it is set, loadData starts
       * nothing.
       */
      volatile BookFloorRequest request;

  public AgileMamBabyDataLoader(AgileMamBabyVH holder) {
    this.holderRef = new WeakReference<>(holder);
  }

  public final FloorHeader getCallback() {
    return callback;
  }

  public final ModuleInfo getTask() {
    return task;
  }

  public final List<MamBabyInfo> getItems() {
    return items;
  }

  public final String getTitle() {
    return title;
  }

  public final void loadData(String url) {
      if( PatchProxy.proxy(new Object[]{url},this,patchRedirect,false,6461,new Class[]{String.class},Void.TYPE).isSupported)
          return;
    if (AgileUtils.isEmptyHolder(this.holderRef.get())) {
      return;
    }

    // A call made while a request is pending is dropped, not queued, so a different url passed in
    // the meantime is ignored.
    if (request == null) {
      request = new BookFloorRequest(this.holderRef.get().contextRef.get(), url);
      request.setShowLoading(false);
      request.setShowToast(false);
      request.asyncJsonRequest(new AgileMamBabyCallback(this));
    }
  }

  public final String getFooter() {
    return footer;
  }

      /**
       * Element type of items: plain public fields with no logic.
       */
      public static final class MamBabyInfo {
          public String title;
          public String content;
          public String source;
          public String img;
          public String price;
          public String oldPrice;
          public int supplyPoint;
          public String type;
          public int length;
          public String action;
          public String risk_level;
          public String level_text;
          public String level_title;
          public String white_cate;
          public int can_pay_count;
          public String qb_title;
          public String qb_text;
          public String status;
          public String qb_cost;
          public String label;
          public String subTitle;
          public String tag;
          public String linkUrl;
          public String extra;
          public String id;
          public String imageUrl;
          public int count;
          public int sales;
          public String brand;
          public String shop;
          public String note;
          public int rank;
          public String badge;
          public int level;
          public String coverUrl;
          public String desc;
          public String target;
          public String footer;
      }
}
