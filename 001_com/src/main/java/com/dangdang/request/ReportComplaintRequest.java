/*
 * Submits a complaint about one order. The constructor keeps the order id, text and type.
 * `request` lets the base class fill the map first, then adds the logistics create-report call
 * with those values.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public final class ReportComplaintRequest extends ApiRequest {
   public static ChangeQuickRedirect changeQuickRedirect;
   private String orderId;
   private String summary;
   private int complainType;

   /**
    * 投诉
    * @param orderId 订单号
    * @param summary 投诉内容
    * @param complainType 投诉类型
    */
   public ReportComplaintRequest(Context context, String orderId, String summary, int complainType) {
      super(context);
      this.orderId = orderId;
      this.summary = summary;
      this.complainType = complainType;
   }

   @Override
   public void request(Map<String, String> params) {
      if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32922, new Class[]{Map.class}, Void.TYPE).isSupported) {
         return;
      }
      super.request(params);
      params.put("c", "logistics");
      params.put("a", "create-report");
      params.put("orderId", orderId);
      // The numeric type is sent as its decimal string; for example, 2 becomes "2".
      params.put("complainType", "" + complainType);
      try {
         // Only the summary is URL-encoded, as UTF-8. If encoding throws, the `summary` key is
         // left out of the map.
         params.put("summary", URLEncoder.encode(summary, "utf-8"));
      } catch (UnsupportedEncodingException e) {
         e.printStackTrace();
      }
   }
}
