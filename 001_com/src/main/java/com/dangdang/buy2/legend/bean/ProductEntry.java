/*
 * Extends the inherited product parsing with a productTags list built from product_tags. It also
 * carries two display flags: solid tag colours, enabled by calling enableSolidTags before parse,
 * and lineBreak, which SectionParser sets after all sub-products are read.
 */
package com.dangdang.buy2.legend.bean;

import android.graphics.Color;

import com.dangdang.model.ProductTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductEntry extends AdProductItem {
   public static ChangeQuickRedirect changeQuickRedirect;
   private boolean solidTagsEnabled;
   public boolean lineBreak = false;

   @Override
   public final void parser(Object data) {
      this.parse((JSONObject)data);
   }

   @Override
   public final void parse(JSONObject data) {
      if(!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 17284, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
         super.parse(data);
         // Inherited fields are parsed first. productTags is replaced below only when the array
         // has entries; otherwise it keeps what the inherited parse left.
         JSONArray tagsJsonArray = data.optJSONArray("product_tags");
         if(!PatchProxy.proxy(new Object[]{tagsJsonArray}, this, changeQuickRedirect, false, 17285, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            if(tagsJsonArray != null && tagsJsonArray.length() != 0) {
               this.productTags = new ArrayList();
               int size = tagsJsonArray.length();

               for(int i = 0; i < size; ++i) {
                  JSONObject tagJsonData = tagsJsonArray.optJSONObject(i);
                  // JSONObject.NULL.equals also holds for null, so entries that are not objects
                  // are skipped.
                  if(!JSONObject.NULL.equals(tagJsonData)) {
                     ProductTag tag = new ProductTag();
                     tag.name = tagJsonData.optString("name");
                     tag.type = tagJsonData.optInt("type");
                     // Only type-0 tags get the fixed colour, and only if enableSolidTags ran
                     // before this parse; every other tag gets 0.
                     tag.solid = this.solidTagsEnabled && tag.type == 0?Color.parseColor("#FFF8EC"):0;
                     this.productTags.add(tag);
                  }
               }

            }
         }
      }
   }

   /**
    * Affects only later parse calls, since the colour is fixed while parsing.
    */
   public final void enableSolidTags() {
      this.solidTagsEnabled = true;
   }
}
