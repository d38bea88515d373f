/*
 * Keeps a single hint string read from the hint key of a JSON object.
 */
package com.dangdang.buy2.legend.bean;

import com.dangdang.buy2.legendfunny.data.BaseModel;

import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class HintSection extends BaseModel implements ResponseParser {
   public static ChangeQuickRedirect changeQuickRedirect;
   public String hint;

   @Override
   public void parser(Object data) {
      JSONObject jsonData = (JSONObject)data;
      if(!PatchProxy.proxy(new Object[]{jsonData}, this, changeQuickRedirect, false, 17294, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
         // When the utility check rejects the input, hint keeps its prior value, which is null on
         // a new instance. Otherwise a missing key gives an empty string.
         if(!com.dangdang.utils.StringUtils.isNullOrEmpty(jsonData)) {
            this.hint = jsonData.optString("hint");
         }

      }
   }
}
