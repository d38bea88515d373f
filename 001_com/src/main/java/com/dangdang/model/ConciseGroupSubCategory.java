/*
 * Describes one cell of a category grid and builds two strings for it: a link with the category
 * name appended, and a #-separated key=value string from getOther. Besides real categories, the
 * boolean flags mark filler cells and the expand-or-fold cell. parentIndex, parentName and
 * mainTitle place the cell within its parent group, and only getOther reads them.
 */
package com.dangdang.model;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class ConciseGroupSubCategory implements Serializable {
    private static final long serialVersionUID = 1L;
    public static ChangeQuickRedirect changeQuickRedirect;

    public String cid = "";
    public String title = "";
    public String desc = "";
    public String link = "";
    public String icon_path = "";

    public String sb_link_others = "";// 拓展信息
    public String hot = "";// 热门分类（包括新品、爆款；0：否；1：是）
    public int floor = 0;
    public boolean isExpanded = false;// 是否展开折叠项
    /** A filler cell that pads the last row of a text grid; it shows nothing. */
    public boolean isBlank = false;
    /** The cell that expands or folds the grid in place of a category. */
    public boolean isExpandedButton = false;
    /** A filler cell on the grid's last line. */
    public boolean isLastLineBlank = false;
    public int style_type = -1;// 1：左侧局部分类 2：左侧全部分类 3：无右侧分类

    public int count = 0;
    public String request_id = "";


    /**
     * Used only by getOther; null or 0 until the owner sets them. A null name shows up there as
     * the text null.
     */
    public String mainTitle;
    public String parentName;
    public int parentIndex;
    public String productLinkUrl;

    public boolean isHot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31810, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only the exact string "1" counts; "0", "" and null all read as not hot.
        return "1".equals(hot);
    }

    public String getAction() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31811, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Same rule as ConciseGroup.getAction, applied to link and title: the trimmed link plus
        // &category_name= and the title with spaces removed, or "" when link is empty.
        if (!TextUtils.isEmpty(link)) {
            return link.trim() + "&category_name=" + replaceSpace(title);
        } else {
            return "";
        }
    }

    public String getOther(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{i}, this, changeQuickRedirect, false, 31812, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Example: parentIndex 2, i 0, parentName "Books", mainTitle "Home", title "" and no
        // request_id give floor=2-0#floorname=Books#content=1#source=Home. An empty or "-1" title
        // is replaced by the 1-based position i+1.
        String mTitle = title;
        if (TextUtils.isEmpty(title) || "-1".equals(title)) {
            mTitle = String.valueOf(i + 1);
        }
        String other = "floor=" + parentIndex + "-" + i + "#floorname=" + parentName + "#content=" + mTitle + "#source=" + mainTitle;
        // request_id and the fixed model_name are added together, and only when request_id is
        // non-empty.
        if (!TextUtils.isEmpty(request_id)) {
            other += "#request_id=" + request_id + "#model_name=mb_cate_catalog";
        }
        return other;
    }

    private String replaceSpace(String title) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 31813, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns "" for a null or empty title; otherwise only ' ' characters are stripped.
        if (!TextUtils.isEmpty(title)) {
            return title.replace(" ", "");
        } else {
            return "";
        }

    }
}
