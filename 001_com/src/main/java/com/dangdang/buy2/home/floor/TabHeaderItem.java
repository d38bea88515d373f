/*
 * A tab header that fills TabItem's fields from camelCase keys instead of TabItem's snake_case
 * ones, and runs neither parent parser, so src stays unset.
 */
package com.dangdang.buy2.home.floor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class TabHeaderItem extends TabItem {
    public static ChangeQuickRedirect patchRedirect24;

    @Override // com.dangdang.buy2.home.floor.TabItem, com.dangdang.buy2.home.floor.BaseHomeItem
    public final void handleJson(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect24, false, 14344, new Class[]{JSONObject.class},
                             Void.TYPE).isSupported) {
            return;
        }
        this.tabTitle = jsonObject.optString("mainTitle");
        this.tabSubTitle = jsonObject.optString("subTitle");
        this.noCeilingImg = jsonObject.optString("nosuckTopImgUrl");
        this.ceilingImg = jsonObject.optString("suckTopImgUrl");
        this.tabType = jsonObject.optInt("tabType");
        // Paging is on only when "splitPage" reads as "1"; any other value or a missing key turns
        // it off, and "splitNum" gives 0 when absent.
        this.isPaging = "1".equals(jsonObject.optString("splitPage"));
        this.pageSize = jsonObject.optInt("splitNum");
    }
}
