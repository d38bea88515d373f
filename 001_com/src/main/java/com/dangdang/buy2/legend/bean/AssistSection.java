/*
 * Holds an assist strip parsed from JSON (a template number and a list of name, image and query
 * items) plus two view modules handed in through setViews. The parser fills the data side. Whoever
 * resolves getDependencies supplies the modules in that same order, after which tipModule and
 * assistModule can be used.
 */
package com.dangdang.buy2.legend.bean;

import com.dangdang.buy2.legendfunny.data.BaseModel;

import com.dangdang.buy2.legend.contract.DataSourceView;
import com.dangdang.buy2.legend.contract.LegendView;
import com.dangdang.buy2.legend.contract.ModelDependent;
import com.dangdang.buy2.legend.contract.ProductListView;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AssistSection extends BaseModel implements ModelDependent, ResponseParser {
   public static ChangeQuickRedirect changeQuickRedirect;
   public int assistTemplate;
   public List<AssistSection.AssistItem> assistItems;
   public DataSourceView tipModule;
   public ProductListView assistModule;

   @Override
   public void parser(Object data) {
      JSONObject jsonData = (JSONObject)data;
      if(!PatchProxy.proxy(new Object[]{jsonData}, this, changeQuickRedirect, false, 17296, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
         if(jsonData != null) {
            // optInt yields 0 when stat_assisttpl is absent or not a number.
            this.assistTemplate = jsonData.optInt("stat_assisttpl");
            JSONArray assistArray = jsonData.optJSONArray("stat_assist");
            // A missing or empty stat_assist array leaves assistItems untouched, so it stays null
            // on a fresh instance. Entries that are not objects are skipped, so the list can be
            // shorter than the array.
            if(assistArray != null && assistArray.length() > 0) {
               this.assistItems = new ArrayList();

               for(int i = 0; i < assistArray.length(); ++i) {
                  JSONObject itemJsonData = assistArray.optJSONObject(i);
                  if(itemJsonData != null) {
                     AssistSection.AssistItem item = new AssistSection.AssistItem();
                     item.assistName = itemJsonData.optString("assist_name");
                     item.assistImg = itemJsonData.optString("assist_img");
                     item.assistQuery = itemJsonData.optString("assist_query");
                     this.assistItems.add(item);
                  }
               }

            }
         }
      }
   }

   /**
    * Must match the index order used in setViews.
    */
   @Override
   public final Class[] getDependencies() {
      return new Class[]{DataSourceView.class, ProductListView.class};
   }

   @Override
   public final void setViews(List<LegendView> modules) {
      if(!PatchProxy.proxy(new Object[]{modules}, this, changeQuickRedirect, false, 17297, new Class[]{List.class}, Void.TYPE).isSupported) {
         // Both casts are unchecked: a list in another order throws ClassCastException, and fewer
         // than two entries throws IndexOutOfBoundsException.
         this.tipModule = (DataSourceView)modules.get(0);
         this.assistModule = (ProductListView)modules.get(1);
      }
   }

   public static class AssistItem implements Serializable {
      public String assistName;
      public String assistImg;
      public String assistQuery;
      /**
       * Never set by parser, so it starts false on every new item.
       */
      public boolean selected;
   }
}
