/*
 * Reads one category's path, name and id from the cPath, cName and cId keys of a JSON object;
 * CategorySection builds these for the current, parent and child categories.
 */
package com.dangdang.buy2.legend.bean;

import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class CategoryInfo2 implements ResponseParser {
   public static ChangeQuickRedirect changeQuickRedirect;
   public String path;
   public String name;
   public String categoryId;

   @Override
   public void parser(Object data) {
      this.parse((JSONObject)data);
   }

   /**
    * data must be non-null. Absent keys become empty strings through optString.
    */
   public final void parse(JSONObject data) {
      if(!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 17287, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
         this.path = data.optString("cPath");
         this.name = data.optString("cName");
         this.categoryId = data.optString("cId");
      }
   }
}
