/*
 * Fetches one page of the order list and turns the reply into `OrderType` objects. `request` puts
 * the action, page and page size into the map before handing it to the base class. `hanler` lets
 * the base class see the reply first. It then has Gson deserialize the `orders` array into
 * `ReturnData` items, using the type held by `ReturnDataListType`. `ReturnDataWrapper` maps each
 * of those items to an `OrderType` with exactly one `OrderInfo`. The resulting list and the
 * reply's total are kept in fields, and `getOrders` returns the list.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.model.ReturnData;
import com.dangdang.model.OrderType;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * 订单列表
 */
@NBSInstrumented
public final class OrderListRequest3 extends ApiRequest {
   public static ChangeQuickRedirect changeQuickRedirect;

   /**
    * Both paging values are sent exactly as given, so callers pass them already formatted as
    * strings.
    */
   private String page = "";// 当前页
   private String pageSize = "";// 每页数量
   private List<OrderType> orders;
   /**
    * Set from the reply's `totalCount` string, and only when an `orders` array is present.
    */
   private int totalCount;

   /**
    * Null until a successful reply has been handled, and null again after a reply that has no
    * `orders` array.
    */
   public List<OrderType> getOrders() {
      return orders;
   }

   public OrderListRequest3(Context context, String page, String pageSize) {
      super(context);
      this.page = page;
      this.pageSize = pageSize;
   }

   @Override
   public void request(Map<String, String> params) {
      if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32919, new Class[]{Map.class}, Void.TYPE).isSupported) {
         return;
      }
      params.put("action", "mydangdang_rx");
      params.put("page", page);
      params.put("page_size", pageSize);
      super.request(params);
   }

   @Override
   public void hanler(JSONObject json) {
      if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32920, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
         return;
      }
      super.hanler(json);
      // A non-zero `errorCode` returns before `orders` is touched, so the earlier value stays. A
      // missing `errorCode` reads as 0 and counts as success.
      if (json.optInt("errorCode") != 0) return;

      List<OrderType> orders;
      if (json.optJSONArray("orders") == null) {
         orders = null;
      } else {
         // The array is written back to JSON text so Gson can read it as `ArrayList<ReturnData>`,
         // the generic type captured by `ReturnDataListType`.
         ReturnDataWrapper wrapper = new ReturnDataWrapper((ArrayList<ReturnData>)
                 NBSGsonInstrumentation.fromJson(new Gson(), NBSJSONArrayInstrumentation.toString(json.optJSONArray("orders")), new ReturnDataListType(this).getType()));
         totalCount = Integer.valueOf(json.optString("totalCount"));
         orders = wrapper.getOrderArrayList();
      }
      this.orders = orders;
   }

   /**
    * 数据包装类
    */
   static final class ReturnDataWrapper {
      public static ChangeQuickRedirect changeQuickRedirect;
      /**
       * The deserialized items, walked in order by `getOrderArrayList`; each one yields one
       * `OrderType` in the result.
       */
      List<ReturnData> returnDatas;

      public ReturnDataWrapper(List<ReturnData> returnDatas) {
         this.returnDatas = returnDatas;
      }

      // 根据服务器返回json数据情况，转为自定义数据结构
      public ArrayList<OrderType> getOrderArrayList() {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32921, new Class[0], ArrayList.class);
         if (proxyResult.isSupported) {
            return (ArrayList) proxyResult.result;
         }
         ArrayList<OrderType> orderTypes = new ArrayList<>();
         for (ReturnData returnData : returnDatas) {
            OrderType orderType = new OrderType();
            OrderType.OrderInfo orderInfo = new OrderType.OrderInfo();

            orderInfo.setOrderStatus(String.valueOf(returnData.getOrderStatus()));
            orderInfo.setOrderid(String.valueOf(returnData.getOrderId()));
            orderInfo.setOrderdate("");
            orderInfo.setPrice("");
            // The amount goes through its string form and is printed with two decimals. For
            // example, a total of 12.5 becomes "12.50".
            orderInfo.payableprice = String.format(Locale.CHINA, "%.2f",
                    Double.parseDouble("" + returnData.getTotalAmount()));
            // Every order gets the same fixed after-sale status and label. Date, list price and
            // order type are left empty, and the order is marked unread.
            orderInfo.return_order_status = 1;
            orderInfo.return_order_status_name = "申请售后";
            orderInfo.ordertype = "";
            orderInfo.setReaded(false);

            orderInfo.setShopId(String.valueOf(returnData.getShopId()));
            // Shop id "0" is shown with the fixed self-run shop name; any other id uses the shop
            // name from the reply.
            if (orderInfo.getShopId().equals("0"))
               orderInfo.setShopname("示例商城自营");
            else
               orderInfo.setShopname(returnData.getShopName());

            for (ReturnData.ItemsEntity itemsEntity : returnData.getItems()) {
               OrderType.WaitPay waitPay = new OrderType.WaitPay();
               waitPay.product_id = String.valueOf(itemsEntity.getProductId());
               waitPay.product_type = "3";
               waitPay.product_img = itemsEntity.getImageUrl();
               waitPay.product_name = itemsEntity.getProductName();
               waitPay.bargin_price = String.format(Locale.CHINA, "%.2f",
                       Double.parseDouble("" + itemsEntity.getBarginPrice()));
               // The quantity shown is what was allotted minus what was reversed. For example, 3
               // allotted and 1 reversed gives "2".
               waitPay.order_quantity = String.valueOf(itemsEntity.getAllotQuantity() - itemsEntity.getReversedQuantity());
               waitPay.medium = "";
               waitPay.return_exchange_goods_status = 1;
               waitPay.return_exchange_goods_status_name = "退款/售后";
               orderInfo.getWaitPayList().add(waitPay);
            }
            orderType.getOrderInfoList().add(orderInfo);
            orderTypes.add(orderType);
         }
         return orderTypes;
      }
   }
}
