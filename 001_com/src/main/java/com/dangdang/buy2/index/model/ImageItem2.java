/*
 * Floor item for a single picture: parseJson reads pic_url into picUrl and link_url into the
 * inherited linkUrl, leaving the other inherited fields as they were.
 */
package com.dangdang.buy2.index.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class ImageItem2 extends FloorItem {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String picUrl;

    @Override
    public final void parseJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 16519, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        picUrl = json.optString("pic_url");
        linkUrl = json.optString("link_url");
    }
}
