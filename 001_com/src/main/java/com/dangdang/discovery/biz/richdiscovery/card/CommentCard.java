/*
 * Review card parsed from JSON into public string fields: image and aspect ratio, book name,
 * title, reviewer name and avatar, floor type and id, point info and jump url. The class does not
 * implement ResultParser, so it is filled by calling fromJson directly.
 */
package com.dangdang.discovery.biz.richdiscovery.card;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * 点评卡片
 */
public class CommentCard extends BaseCard {
    public String aspectRatio; //图片宽高比
    public String imageUrl; //图片链接
    public String jumpUrl; //跳转链接
    public String bookName; //书名
    public String title;
    public String commenterName; // 点评人昵称
    public String commentHeadPic;// 点评人头像
    public String floorType;
    public String floorId;
    public String pointInfo;

    public final void fromJson(JSONObject jsonObject) {
        // A supported patch returns before any field is assigned.
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 27995, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // jsonObject must be non-null. Each key is read as a string, so aspectRatio stays text,
        // and a missing key gives an empty string.
        aspectRatio = jsonObject.optString("aspectRatio");
        imageUrl = jsonObject.optString("imageUrl");
        bookName = jsonObject.optString("bookName");
        title = jsonObject.optString("title");
        commenterName = jsonObject.optString("commenterName");
        commentHeadPic = jsonObject.optString("commentHeadPic");
        floorType = jsonObject.optString("floorType");
        floorId = jsonObject.optString("floorId");
        pointInfo = jsonObject.optString("pointInfo");
        jumpUrl = jsonObject.optString("jumpUrl");
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
