/*
 * Holds one book card for the home page, filled field by field from JSON and reported as view type
 * 36.
 */
package com.dangdang.buy2.home.pit;

import com.dangdang.buy2.home.display.HomeDataCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * <p>
 * Title: BookItem
 * <p>
 * Description: 图书模块（首页）
 */
public class BookItem implements HomeDataCallback, ViewTypeItem {
    public static ChangeQuickRedirect patchRedirect;
    public String imageUrl;      // 图片
    public String bookName;      // 书名
    public String pointInfo;
    public String title;
    public String jumpUrl;       // 跳转url
    public String combineTitle;
    public String combineJumpUrl;
    /**
     * Kept as the raw string from aspectRatio; no number is parsed here.
     */
    public String aspectRatio;   // 宽高比

    @Override
    public final void handleJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 14193, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // json must be non-null, as it is read without a check; each value comes through
        // optString, so a missing key leaves an empty string rather than null.
        imageUrl = json.optString("imageUrl");
        bookName = json.optString("bookName");
        title = json.optString("title");
        jumpUrl = json.optString("jumpUrl");
        combineTitle = json.optString("combineTitle");
        combineJumpUrl = json.optString("combineJumpUrl");
        pointInfo = json.optString("pointInfo");
        aspectRatio = json.optString("aspectRatio");
    }

    @Override
    public final int getViewType() {
        return 36;
    }
}
