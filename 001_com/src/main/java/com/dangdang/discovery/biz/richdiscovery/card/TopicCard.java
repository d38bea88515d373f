/*
 * Topic card parsed from JSON into public string fields: image url and aspect ratio, book name,
 * title, reviewer name and avatar, floor type and id, point info, jump url, and the topic's name
 * and jump url. The class does not implement ResultParser, so fromJson is called directly.
 */
package com.dangdang.discovery.biz.richdiscovery.card;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * 主题卡片
 */
public class TopicCard extends BaseCard {
    public String imageUrl;  //图片链接
    public String jumpUrl; //跳转链接
    public String bookName; //书籍名称
    public String title;
    public String commenterName; //点评人
    public String commentHeadPic; //点评人头像
    public String floorType;
    public String floorId; //楼层ID
    public String pointInfo;
    public String topicName;//主题
    public String topicJumpUrl;//主题跳转链接
    public String aspectRatio; //宽高比
    /**
     * fromJson never reads pinned, so parsing leaves it false.
     */
    public boolean pinned;

    public final void fromJson(JSONObject jsonObject) {
        // A supported patch returns before any field is assigned.
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 27996, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // jsonObject must be non-null. Every value is read as text, and a missing key gives an
        // empty string.
        imageUrl = jsonObject.optString("imageUrl");
        bookName = jsonObject.optString("bookName");
        title = jsonObject.optString("title");
        commenterName = jsonObject.optString("commenterName");
        commentHeadPic = jsonObject.optString("commentHeadPic");
        floorType = jsonObject.optString("floorType");
        floorId = jsonObject.optString("floorId");
        pointInfo = jsonObject.optString("pointInfo");
        jumpUrl = jsonObject.optString("jumpUrl");
        topicName = jsonObject.optString("topicName");
        topicJumpUrl = jsonObject.optString("topicJumpUrl");
        aspectRatio = jsonObject.optString("aspectRatio");

    }

    public static ChangeQuickRedirect changeQuickRedirect;


}
