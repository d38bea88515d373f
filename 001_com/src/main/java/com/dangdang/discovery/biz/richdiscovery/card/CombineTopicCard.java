/*
 * Combination topic card parsed from JSON into public string fields: image url and aspect ratio,
 * jump url, book name, combination count and title, topic icon, floor type and id, and point info.
 * The class does not implement ResultParser, so fromJson is called directly.
 */
package com.dangdang.discovery.biz.richdiscovery.card;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * 组合卡片
 */
public class CombineTopicCard extends BaseCard {
    public String aspectRatio;  //图片宽高比
    public String imageUrl;  //图片链接
    public String jumpUrl; //跳转链接
    public String bookName; //书名
    public String combineNum; //组合数量
    public String combineTitle;// 组合标题
    public String topicIcon;
    public String floorType;
    public String floorId; //楼层ID
    public String pointInfo;

    public final void fromJson(JSONObject jsonObject) {
        // A supported patch returns before any field is assigned.
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 27994, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // jsonObject must be non-null. Every value is read as text, including aspectRatio and
        // combineNum, and a missing key gives an empty string.
        aspectRatio = jsonObject.optString("aspectRatio");
        imageUrl = jsonObject.optString("imageUrl");
        bookName = jsonObject.optString("bookName");
        combineNum = jsonObject.optString("combineNum");
        combineTitle = jsonObject.optString("combineTitle");
        topicIcon = jsonObject.optString("topicIcon");
        floorType = jsonObject.optString("floorType");
        floorId = jsonObject.optString("floorId");
        pointInfo = jsonObject.optString("pointInfo");
        jumpUrl = jsonObject.optString("jumpUrl");
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
