/*
 * Holds two lines of text read from the firstLine and secondLine keys of a JSON object.
 */
package com.dangdang.buy2.legend.bean;

import com.dangdang.buy2.legendfunny.data.BaseModel;

import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class TwoLineSection extends BaseModel implements ResponseParser {
   public static ChangeQuickRedirect changeQuickRedirect;
   public String firstLine;
   public String secondLine;

   @Override
   public void parser(Object data) {
      JSONObject jsonData = (JSONObject)data;
      if(!PatchProxy.proxy(new Object[]{jsonData}, this, changeQuickRedirect, false, 17299, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
         // If the utility check rejects the object, both lines keep their earlier values, which
         // are null on a new instance. Otherwise a missing key gives an empty string.
         if(!com.dangdang.utils.StringUtils.isNullOrEmpty(jsonData)) {
            this.firstLine = jsonData.optString("firstLine");
            this.secondLine = jsonData.optString("secondLine");
         }

      }
   }
}
