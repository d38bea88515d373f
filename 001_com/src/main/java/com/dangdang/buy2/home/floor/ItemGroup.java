/*
 * Holds a main list and an extra list of home items with a title and subtitle, and keys the group
 * by its first main item.
 */
package com.dangdang.buy2.home.floor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class ItemGroup extends BaseHomeItem {
    public static ChangeQuickRedirect quickRedirect;
    public String title;
    public String subTitle;
    public List<BaseHomeItem> extraItems;
    public List<BaseHomeItem> items;//items以第一个item的name作为key

    @Override
    public final String getKey() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14297, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The key is the first item's name, or an empty string when items is null or empty;
        // extraItems never affect it.
        if (items != null && !items.isEmpty()) {
            return items.get(0).getName();
        } else {
            return "";
        }

    }
}
