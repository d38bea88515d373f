/*
 * Reads a picture link item: the image from "pic_url" and the inherited linkUrl from "pic_link".
 */
package com.dangdang.buy2.index.model.item;

import com.dangdang.buy2.index.model.FloorItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class PicLinkItem extends FloorItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String picUrl;

    @Override
    public final void parseFromJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 13586, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            // A supported Robust patch replaces this parse entirely.
            return;
        }
        this.picUrl = json.optString("pic_url");
        // Absent keys yield empty strings, so linkUrl is non-null after parsing.
        this.linkUrl = json.optString("pic_link");
    }
}
