/*
 * One tab of a tabbed floor: after the base source tag, handleJson reads two tab images, the main
 * title and subtitle, the page size, the tab type and the paging switch. items and isLoaded are
 * never set by handleJson; they start null and false until other code fills the tab.
 */
package com.dangdang.buy2.home.floor;

import com.dangdang.buy2.home.pit.ViewTypeItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.json.JSONObject;

public class TabItem extends BaseHomeItem {
    public static ChangeQuickRedirect patchRedirect23;
    public String ceilingImg;
    public List<ViewTypeItem> items;
    public String noCeilingImg;
    public int tabType;
    public String tabTitle;
    public String tabSubTitle;
    public int pageSize;

    public boolean isPaging = false;
    public boolean isLoaded = false;

    @Override // com.dangdang.buy2.home.floor.BaseHomeItem
    public void handleJson(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect23, false, 14345, new Class[]{JSONObject.class},
                             Void.TYPE).isSupported) {
            return;
        }
        super.handleJson(jsonObject);
        this.noCeilingImg = jsonObject.optString("tab_main_noceiling_img");
        this.ceilingImg = jsonObject.optString("tab_main_ceiling_img");
        this.tabTitle = jsonObject.optString("tab_main_title");
        this.tabSubTitle = jsonObject.optString("tab_sub_title");
        this.pageSize = jsonObject.optInt("page_size");
        this.tabType = jsonObject.optInt("tab_type");
        // Only the string "1" enables paging; "page_size" and "tab_type" read as 0 when missing.
        this.isPaging = "1".equals(jsonObject.optString("is_paging"));
    }
}
