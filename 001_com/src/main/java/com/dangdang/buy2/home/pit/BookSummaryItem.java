/*
 * Holds one reading-guide card parsed from JSON and reported as view type 46.
 */
package com.dangdang.buy2.home.pit;

import com.dangdang.buy2.home.display.HomeDataCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * <p>
 * Title: BookSummaryItem
 * <p>
 * Description: 导读模块
 */
public class BookSummaryItem implements HomeDataCallback, ViewTypeItem {
    public static ChangeQuickRedirect patchRedirect;
    public String imageUrl;   // 导读图
    public String jumpUrl;    // 导读跳转URL
    /**
     * Read with optInt, so it is 0 when types is absent or cannot be read as a number.
     */
    public int types;
    public String bookName;   // 图书名称
    public String bookSummary;// 导读信息
    public String pointInfo;  // 自定义标签

    @Override
    public final void handleJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 14199, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // json must be non-null; the string fields fall back to empty strings when their keys are
        // missing.
        imageUrl = json.optString("imageUrl");
        jumpUrl = json.optString("jumpUrl");
        bookName = json.optString("bookName");
        bookSummary = json.optString("bookSummary");
        pointInfo = json.optString("pointInfo");
        types = json.optInt("types");
    }

    @Override
    public final int getViewType() {
        return 46;
    }
}
