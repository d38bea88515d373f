/*
 * Parses the category block of a response into the current category, its parent chain and its
 * child categories, each built as a CategoryInfo2. parseCategories relies on parseCategory to drop
 * absent entries, so both helpers share one null rule. After setViews has attached a breadcrumb
 * service and a hint view, selectCategory moves currentCategory and tells the breadcrumb service
 * about the change.
 */
package com.dangdang.buy2.legend.bean;

import com.dangdang.buy2.legendfunny.data.BaseModel;

import com.dangdang.buy2.legend.contract.DataSourceView;
import com.dangdang.buy2.legend.contract.LegendCategoryService;
import com.dangdang.buy2.legend.contract.LegendView;
import com.dangdang.buy2.legend.contract.ModelDependent;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategorySection extends BaseModel implements ModelDependent, ResponseParser {
   public static ChangeQuickRedirect changeQuickRedirect;
   public CategoryInfo2 currentCategory;
   public List<CategoryInfo2> parentCategories;
   public List<CategoryInfo2> categories;
   public DataSourceView hintModule;
   /**
    * Private, so selectCategory is the only place the shown code talks to the breadcrumb service.
    */
   private LegendCategoryService breadcrumbModule;

   @Override
   public void parser(Object data) {
      JSONObject jsonData = (JSONObject)data;
      if(!PatchProxy.proxy(new Object[]{jsonData}, this, changeQuickRedirect, false, 17288, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
         // All three fields are replaced on every parse. A missing key yields null rather than
         // keeping an old value.
         this.currentCategory = this.parseCategory(jsonData.optJSONObject("current_cat"));
         this.parentCategories = this.parseCategories(jsonData.optJSONArray("parrent_cat"));
         this.categories = this.parseCategories(jsonData.optJSONArray("categorys"));
      }
   }

   private CategoryInfo2 parseCategory(JSONObject data) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 17289, new Class[]{JSONObject.class}, CategoryInfo2.class);
      if(result.isSupported) {
         return (CategoryInfo2)result.result;
      } else if(data != null && !JSONObject.NULL.equals(data)) {
         CategoryInfo2 category = new CategoryInfo2();
         category.parse(data);
         return category;
      } else {
         return null;
      }
   }

   private List<CategoryInfo2> parseCategories(JSONArray data) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 17290, new Class[]{JSONArray.class}, List.class);
      if(result.isSupported) {
         return (List)result.result;
      } else if(data != null && data.length() != 0) {
         ArrayList list = new ArrayList();
         int size = data.length();

         for(int i = 0; i < size; ++i) {
            CategoryInfo2 category = this.parseCategory(data.optJSONObject(i));
            if(category != null) {
               list.add(category);
            }
         }

         return list;
      } else {
         return null;
      }
   }

   /**
    * This order is the order setViews reads by index; keep the two in step.
    */
   @Override
   public final Class[] getDependencies() {
      return new Class[]{LegendCategoryService.class, DataSourceView.class};
   }

   @Override
   public final void setViews(List<LegendView> modules) {
      if(!PatchProxy.proxy(new Object[]{modules}, this, changeQuickRedirect, false, 17291, new Class[]{List.class}, Void.TYPE).isSupported) {
         // The casts rely on the order from getDependencies; a mismatched list throws
         // ClassCastException.
         this.breadcrumbModule = (LegendCategoryService)modules.get(0);
         this.hintModule = (DataSourceView)modules.get(1);
      }
   }

   public final void selectCategory(CategoryInfo2 category) {
      if(!PatchProxy.proxy(new Object[]{category}, this, changeQuickRedirect, false, 17293, new Class[]{CategoryInfo2.class}, Void.TYPE).isSupported) {
         this.currentCategory = category;
         // Before setViews runs, only currentCategory changes and no notification is sent. Once
         // the service is attached, category must be non-null, because its id and name are read.
         if(this.breadcrumbModule != null) {
            this.breadcrumbModule.notifyCategory(category.categoryId, category.name, "BREAD_CHANGE");
         }

      }
   }
}
