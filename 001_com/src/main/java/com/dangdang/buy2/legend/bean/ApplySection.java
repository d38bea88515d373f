/*
 * Builds a CouponInfo in applyInfo from a JSON object of coupon-application fields, copying eight
 * string values by key.
 */
package com.dangdang.buy2.legend.bean;

import com.dangdang.buy2.legendfunny.data.BaseModel;

import com.dangdang.buy2.productlist.model.CouponInfo;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class ApplySection extends BaseModel implements ResponseParser {
   public static ChangeQuickRedirect changeQuickRedirect;
   public CouponInfo applyInfo;

   @Override
   public void parser(Object data) {
      JSONObject jsonData = (JSONObject)data;
      // When the Robust PatchProxy reports the call as supported, a redirected body has already
      // run and the one here is skipped.
      if(!PatchProxy.proxy(new Object[]{jsonData}, this, changeQuickRedirect, false, 17295, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
         if(jsonData != null) {
            // A fresh CouponInfo replaces any earlier one. optString gives an empty string for a
            // missing key, so none of the copied fields end up null. A null argument leaves
            // applyInfo as it was.
            this.applyInfo = new CouponInfo();
            this.applyInfo.applyNumber = jsonData.optString("apply_number");
            this.applyInfo.applyName = jsonData.optString("apply_name");
            this.applyInfo.applyMoney = jsonData.optString("apply_money");
            this.applyInfo.applyRestrict = jsonData.optString("apply_restrict");
            this.applyInfo.applyMemo = jsonData.optString("apply_memo");
            this.applyInfo.applyValidate = jsonData.optString("apply_validate");
            this.applyInfo.applyValidateToTime = jsonData.optString("apply_validate_totime");
            this.applyInfo.isBinded = jsonData.optString("is_binded");
         }

      }
   }
}
