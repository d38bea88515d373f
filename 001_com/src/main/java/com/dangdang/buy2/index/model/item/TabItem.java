/*
 * One tab of a floor. parseFromJson fills name, category, path, time region, sub-tab flag,
 * cainixihuanLink, child count and price. Paging, selection, item list and the other sub-tab
 * fields keep their defaults until assigned directly.
 */
package com.dangdang.buy2.index.model.item;

import com.dangdang.buy2.index.component.ProductItem4;
import com.dangdang.buy2.index.model.FloorItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.json.JSONObject;

public class TabItem extends FloorItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String tabName;
    public String tabCate;
    public String timeRegion;
    public int pageSize = 10;
    public int index;
    public String price;
    public boolean hasMore = false;
    public boolean selected = false;

    public String cainixihuanLink;
    public List<ProductItem4> tabItems;
    public int childrenCount;

    public String catePath;
    public String subTabs;
    public boolean showSubtab;
    public String subTabLabel;

    @Override
    public final void parseFromJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 13598, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        this.tabName = json.optString("tab_name");
        this.tabCate = json.optString("tab_cate");
        this.catePath = json.optString("cate_path");
        this.timeRegion = json.optString("time_region");
        // The sub-tab flag needs show_subtab "1" and a tab category other than "cainixihuan". For
        // example, tab_cate "cainixihuan" with show_subtab "1" still gives false.
        this.showSubtab = !"cainixihuan".equals(tabCate) && "1".equals(json.optString("show_subtab"));
        this.cainixihuanLink = json.optString("cainixihuan_link");
        // The child count comes from the "ischildren" key and is 0 when absent.
        this.childrenCount = json.optInt("ischildren", 0);
        this.price = json.optString("price");
    }
}
