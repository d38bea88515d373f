/*
 * Maps a flat JSON object describing a linked product, its shop and a live entry onto public
 * string fields, including the inherited trace field. The constructor sets viewType to 18 on every
 * instance.
 */
package com.dangdang.buy2.legend.bean;

import com.dangdang.buy2.legendfunny.data.BaseModel;

import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class ProductLinkSection extends BaseModel implements ResponseParser {
   public static ChangeQuickRedirect changeQuickRedirect;
   public String productId;
   public String linkUrl;
   public String productImage;
   public String productName;
   public String commentCount;
   public String authIcon;
   public String shopName;
   public String shopIcon;
   public String productPrice;
   public String liveId;
   public String endToast;
   public String type;

   @Override
   public void parser(Object data) {
      JSONObject jsonData = (JSONObject)data;
      if(!PatchProxy.proxy(new Object[]{jsonData}, this, changeQuickRedirect, false, 17298, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
         // A null argument leaves every field as it was. Otherwise every key is read and a missing
         // one becomes an empty string. Some JSON names differ from the field names, such as
         // commentCnt, shopNm and productImg.
         if(jsonData != null) {
            this.type = jsonData.optString("type");
            this.productId = jsonData.optString("productId");
            this.linkUrl = jsonData.optString("linkUrl");
            this.trace = jsonData.optString("trace");
            this.productImage = jsonData.optString("productImg");
            this.productName = jsonData.optString("productName");
            this.commentCount = jsonData.optString("commentCnt");
            this.authIcon = jsonData.optString("authIcon");
            this.shopName = jsonData.optString("shopNm");
            this.shopIcon = jsonData.optString("shopIcon");
            this.productPrice = jsonData.optString("productPrice");
            this.liveId = jsonData.optString("liveId");
            this.endToast = jsonData.optString("endToast");
         }

      }
   }

   public ProductLinkSection() {
      this.viewType = 18;
   }
}
