/*
 * Reads sort options and a hasShop flag from JSON and holds five view modules supplied through
 * setViews. Each sortMore entry becomes a SortItem with a title, name and param; selectable and
 * highlighted are left for other code to set. The modules are resolved in the order
 * getDependencies lists them, and setViews reads them back by that same index.
 */
package com.dangdang.buy2.legend.bean;

import com.dangdang.buy2.legendfunny.data.BaseModel;

import com.dangdang.buy2.legend.contract.AdapterListView;
import com.dangdang.buy2.legend.contract.DataSourceView;
import com.dangdang.buy2.legend.contract.FilterView;
import com.dangdang.buy2.legend.contract.LegendNavigationService;
import com.dangdang.buy2.legend.contract.LegendView;
import com.dangdang.buy2.legend.contract.ModelDependent;
import com.dangdang.buy2.legend.contract.ProductListView;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SortSection extends BaseModel implements ModelDependent, ResponseParser {
   public static ChangeQuickRedirect changeQuickRedirect;
   public List<SortSection.SortItem> sortItems;
   public boolean hasShop;
   public DataSourceView hintModule;
   public ProductListView productModule;
   public AdapterListView categoryModule;
   public LegendNavigationService couponModule;
   public FilterView applyModule;

   @Override
   public void parser(Object data) {
      JSONObject jsonData = (JSONObject)data;
      // When the Robust PatchProxy reports the call as supported, the redirected body has run and
      // this one is skipped.
      if(!PatchProxy.proxy(new Object[]{jsonData}, this, changeQuickRedirect, false, 17301, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
         // jsonData must be non-null, because hasShop is read before any check. The flag defaults
         // to false when the key is missing.
         this.hasShop = jsonData.optBoolean("hasShop", false);
         JSONArray vJsonArray = jsonData.optJSONArray("sortMore");
         // When the utility check rejects sortMore, sortItems is not replaced, so a new instance
         // keeps null. Entries rejected by the same check are skipped, so positions in sortItems
         // may not match the array.
         if(!com.dangdang.utils.StringUtils.isNullOrEmpty(vJsonArray)) {
            this.sortItems = new ArrayList();

            for(int i = 0; i < vJsonArray.length(); ++i) {
               JSONObject vJsonData = vJsonArray.optJSONObject(i);
               if(!com.dangdang.utils.StringUtils.isNullOrEmpty(vJsonData)) {
                  SortSection.SortItem sortItem = new SortSection.SortItem();
                  sortItem.parse(vJsonData);
                  this.sortItems.add(sortItem);
               }
            }

         }
      }
   }

   /**
    * Order must match the indexes read in setViews.
    */
   @Override
   public final Class[] getDependencies() {
      return new Class[]{DataSourceView.class, ProductListView.class, AdapterListView.class, LegendNavigationService.class, FilterView.class};
   }

   @Override
   public final void setViews(List<LegendView> modules) {
      if(!PatchProxy.proxy(new Object[]{modules}, this, changeQuickRedirect, false, 17300, new Class[]{List.class}, Void.TYPE).isSupported) {
         // These are five unchecked casts by position: a shorter list throws
         // IndexOutOfBoundsException, and a different order throws ClassCastException.
         this.hintModule = (DataSourceView)modules.get(0);
         this.productModule = (ProductListView)modules.get(1);
         this.categoryModule = (AdapterListView)modules.get(2);
         this.couponModule = (LegendNavigationService)modules.get(3);
         this.applyModule = (FilterView)modules.get(4);
      }
   }

   /**
    * Filled by SortSection.parser; selectable and highlighted start false and parse never writes
    * them.
    */
   public static class SortItem implements ResponseParser {
      public static ChangeQuickRedirect changeQuickRedirect;
      public String title;
      public String name;
      public String param;
      public boolean selectable;
      public boolean highlighted;

      @Override
      public void parser(Object data) {
         this.parse((JSONObject)data);
      }

      public final void parse(JSONObject data) {
         // data must be non-null; missing keys give empty strings.
         if(!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 17303, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            this.title = data.optString("title");
            this.name = data.optString("name");
            this.param = data.optString("param");
         }
      }
   }
}
