/*
 * Holds a category group with its sub-categories and builds the group's link. getAction appends
 * category_name, taken from group_name with the spaces removed, to the trimmed group_link_url, and
 * returns "" when there is no link. style_type, isExpanded and floor are plain state with no logic
 * attached.
 */
package com.dangdang.model;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

public class ConciseGroup implements Serializable {
    private static final long serialVersionUID = 1L;
    public static ChangeQuickRedirect changeQuickRedirect;
    public int style_type = 2;// 1：左侧局部分类 2：左侧全部分类 3：无右侧分类

    public String group_name = "";
    public String group_link_url = "";
    public String more = "";
    public String more_link_url = "";
    public String request_id = "";

    public List<ConciseGroupSubCategory> sub_category;

    public boolean isExpanded = false;// 是否展开折叠项

    public int floor = 0;

    public String getAction() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31808, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Example: link " /cat?id=5 " and name "Kids Books" give
        // "/cat?id=5&category_name=KidsBooks". The & is appended as is, with no check for an
        // existing query.
        if (!TextUtils.isEmpty(group_link_url)) {
            return group_link_url.trim() + "&category_name=" + replaceSpace(group_name);
        } else {
            return "";
        }
    }

    private String replaceSpace(String name) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 31809, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Only ' ' characters are removed; tabs and other whitespace remain.
        if (!TextUtils.isEmpty(name)) {
            return group_name.replace(" ", "");
        } else {
            return "";
        }
    }
}
