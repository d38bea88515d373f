/*
 * Loads the order module's data for its view holder in up to two steps. loadData sends a
 * CommentFloorDetailRequest, and its callback either fills the fields and calls updateData or, for
 * group-buy levels, calls loadCounts. loadCounts sends a PinTuanListRequest handled by
 * AgileOrderCallback2. The holder is held weakly, and request keeps a second loadData from
 * starting while one is pending.
 */
package com.dangdang.buy2.agilemydang.model;

import com.dangdang.buy2.agilemydang.floor.CommentFloorDetailRequest;
import com.dangdang.buy2.agilemydang.floor.PinTuanListRequest;
import com.dangdang.buy2.agilemydang.support.AgileUtils;
import com.dangdang.buy2.agilemydang.viewholder.AgileOrderVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.List;

public class AgileOrderDataLoader extends BaseRequest {
    public static ChangeQuickRedirect patchRedirect;
  List<OrderItem2> items;
  List<AgileCardInfo> orderList;
  List<AgileOrderItem> statusList;

  /**
   * Header and footer of the floor, exposed as getCallback and getTask.
   */
  FloorHeader callback;
  ModuleInfo task;

  WeakReference<AgileOrderVH> holderRef;
  /**
   * Set while the main request is pending. loadCounts uses its own local request and does not
   * touch this field.
   */
  volatile CommentFloorDetailRequest request;

  public AgileOrderDataLoader(AgileOrderVH holder) {
    this.holderRef = new WeakReference<>(holder);
  }

  public final void loadData(String url) {
      if(PatchProxy.proxy(new Object[]{url},this,patchRedirect,false,6465,new Class[]{String.class},Void.TYPE).isSupported)
          return;
    if (AgileUtils.isEmptyHolder(this.holderRef.get())) {
      return;
    }

    if (request != null) {
      return;
    }

    request = new CommentFloorDetailRequest(this.holderRef.get().contextRef.get(), url);
    request.setShowLoading(false);
    request.setShowToast(false);
    request.asyncJsonRequest(new AgileOrderCallback(this));
  }

  public final void loadCounts() {
      if(PatchProxy.proxy(new Object[0],this,patchRedirect,false,6466,new Class[0],Void.TYPE).isSupported)
          return;
    if (AgileUtils.isEmptyHolder(this.holderRef.get())) {
      return;
    }

    // This local variable shadows the request field, so this second request does not block
    // loadData, and each call sends a new one.
    PinTuanListRequest request = new PinTuanListRequest(this.holderRef.get().contextRef.get());
    request.setShowLoading(false);
    request.setShowToast(false);
    request.asyncJsonRequest(new AgileOrderCallback2(this, request));
  }

  public final List<AgileOrderItem> getStatusList() {
    return statusList;
  }

  public final FloorHeader getCallback() {
    return callback;
  }

  public final ModuleInfo getTask() {
    return task;
  }

  public final List<OrderItem2> getItems() {
    return items;
  }

  public final List<AgileCardInfo> getOrderList() {
    return orderList;
  }

      public static final class OrderItem2 {
          public String title;
          public String iconUrl;
          public String linkUrl;
          public String statusKey;
          public String badge;
          public int count;
          public String sortNum;
          public String titleUrl;
      }
}
