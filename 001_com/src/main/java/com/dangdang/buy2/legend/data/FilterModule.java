/*
 * Parses a JSON array of filter groups with Gson into FilterGroup objects and keeps the three
 * views this module depends on. parser fills filterGroups. setViews is called with views in
 * getDependencies order and fills the sort, price and category view fields that the getters
 * expose. Each FilterGroup carries its server fields plus local state: options that are created
 * lazily and can be added to, cleared and checked, and a selected flag. Its display name prefers
 * title over name.
 */
package com.dangdang.buy2.legend.data;

import com.dangdang.buy2.legend.contract.DataSourceView;
import com.dangdang.buy2.legend.contract.FilterView;
import com.dangdang.buy2.legend.contract.LegendView;
import com.dangdang.buy2.legend.contract.ModelDependent;
import com.dangdang.buy2.legend.contract.ProductListView;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.utils.ResultParser;
import com.dangdang.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

@NBSInstrumented
public class FilterModule extends BaseInfo implements ModelDependent,ResultParser {
  public static ChangeQuickRedirect changeQuickRedirect;
  private List<FilterGroup> filterGroups;

  @Override public void parser(Object jsonObject) {
    JSONArray filterJson = (JSONArray) jsonObject;
    // Robust hot-patch hook: when a patch handles this call, isSupported is true and parsing is
    // skipped.
    if (PatchProxy.proxy(new Object[]{filterJson}, this, changeQuickRedirect, false, 14134, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
      return;
    }
    // After the cast filterJson is a JSONArray or null, so a non-null array takes the instrumented
    // toString branch, and a null one reaches filterJson.toString() and throws
    // NullPointerException. Each call replaces filterGroups with a new list. Gson maps annotated
    // keys by their names and other non-transient fields by field name.
    filterGroups =
        (List<FilterGroup>) NBSGsonInstrumentation.fromJson(new Gson(), !(filterJson instanceof JSONArray) ? filterJson.toString() : NBSJSONArrayInstrumentation.toString(filterJson),
            new FilterGroupTypeToken(this).getType());
  }

  /**
   * 无法直观的适配出来两列的表现形式..
   */
  public static class FilterValue {
    @SerializedName("name") private String name; // 属性名
    @SerializedName("id") private String id; // 属性value, 对应filter类下的options

    public final String getId() {
      return id;
    }

    public final String getName() {
      return name;
    }
  }

  public final List<FilterGroup> getFilterGroups() {
    return filterGroups;
  }

  /**
   * 1现货优先(type==0)\n
   * 2顶 \n
   * 3踩 \n
   * 5排序筛选分割线 \n
   * 05品牌，玩具品牌，电子书作者，型号，尺码\n
   * 06出版社，
   * 12分类 \n
   * 13玩法 \n
   * 15出版时间，12碎店，年份 \n
   * 45lable
   */
  public static class FilterGroup {
    /**
     * Raw string from the JSON "type" key, exposed only through getType2.
     */
    @SerializedName("type") private String type;
    @SerializedName("id") private String id; // 属性value, 对应filter类下的options
    // 相同的type的filterGroup可能会有不同的id哦..
    @SerializedName("name") private String name; // 属性名
    /**
     * The group's values from the "value" key; Gson leaves this null when the key is absent.
     */
    @SerializedName("value") private List<FilterValue> values;

    /**
     * Not annotated, but Gson still fills it from a "title" key by field name; getDisplayName uses
     * it over name only when it is non-empty.
     */
    private String title; // 显示title

    /**
     * May be null until getOptions creates it, so read it through getOptions or hasOptions rather
     * than directly.
     */
    private List<String> options; // 列表otions

    /**
     * Changed through setSelected; parsing sets it only if the JSON has a "selected" key.
     */
    private boolean selected = false; // true 表示被用作过滤条件

    /**
     * Overwritten on every hasOptions call, so it only holds the result of the last check.
     */
    private boolean hasOptionsCache = false; // 放一个缓存..可能是一个很傻的方法.

    public static ChangeQuickRedirect changeQuickRedirect;

    public final boolean isSelected() {
      return selected;
    }

    public final void setSelected(boolean selected) {
      this.selected = selected;
    }

    public final boolean hasOptions() {
      // Robust hot-patch hook: a patch can supply the boolean result instead of the code below.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14136, new Class[0], Boolean.TYPE);
      if(proxyResult.isSupported){
        return ((Boolean) proxyResult.result).booleanValue();
      }
      // The result is recomputed from options on each call rather than read from the cached flag.
      if (ListUtils.isEmpty(options)) hasOptionsCache = false;
      else hasOptionsCache = true;
      return hasOptionsCache;
    }

    public final void clearOptions() {
      if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14137, new Class[0], Void.TYPE).isSupported){
        return;
      }
      // Empties the list in place instead of dropping it, so a list obtained earlier from
      // getOptions also becomes empty; a null list stays null.
      if (options != null) options.clear();
    }

    public final List<String> getOptions() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14138, new Class[0], List.class);
      if(proxyResult.isSupported){
        return (List<String>) proxyResult.result;
      }
      // Lazy creation means getOptions never returns null, and adding to the returned list changes
      // this group's own options.
      if (options == null) this.options = new ArrayList<String>();
      return options;
    }

    public final void addOption(String option) {
      if(PatchProxy.proxy(new Object[]{option}, this, changeQuickRedirect, false, 14139, new Class[]{String.class}, Void.TYPE).isSupported){
        return;
      }
      // Goes through getOptions so that the first added option creates the list.
      getOptions().add(option);
    }

    public final String getDisplayName() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14140, new Class[0], String.class);
      if(proxyResult.isSupported){
        return (String) proxyResult.result;
      }
      // Example: a null title with name "Brand" gives "Brand"; a title of "Author" gives "Author".
      return StringUtils.isNullOrEmpty(title) ? this.name : this.title;
    }

    public final String getId() {
      return id;
    }

    public final List<FilterValue> getValues() {
      return values;
    }

    public final String getType2() {
      return type;
    }
  }

  /**
   * These three view fields stay null until setViews runs.
   */
  private DataSourceView sortModule;
  private ProductListView priceModule;

  public final DataSourceView getSortModule() {
    return sortModule;
  }

  public final ProductListView getPriceModule() {
    return priceModule;
  }

  public final FilterView getCategoryModule() {
    return categoryModule;
  }

  private FilterView categoryModule;

  /**
   * setViews casts the views by index in this same order: the page's data source, its product list
   * and its filter view, which the quick filter row's presenter reads, reloads and opens a group
   * through.
   */
  @Override public final Class[] getDependencies() {
    return new Class[] { DataSourceView.class, ProductListView.class, FilterView.class };
  }

  @Override public final void setViews(List<LegendView> views) {
    // Robust hot-patch hook: when a patch handles this call, none of the views are stored.
    if (PatchProxy.proxy(new Object[]{views}, this, changeQuickRedirect, false, 14135, new Class[]{List.class}, Void.TYPE).isSupported) {
      return;
    }
    // Needs at least three views, in the order of getDependencies(). A shorter list throws
    // IndexOutOfBoundsException, and a view of the wrong type throws ClassCastException.
    sortModule = (DataSourceView) views.get(0);
    priceModule = (ProductListView) views.get(1);
    categoryModule = (FilterView) views.get(2);
  }

}
