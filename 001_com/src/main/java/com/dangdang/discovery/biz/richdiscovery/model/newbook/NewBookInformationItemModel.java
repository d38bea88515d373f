/*
 * Item model for one news entry in the new-book board. onParse copies nine optional keys into
 * private fields read through getters: ids, type, image and video URLs, interaction count, action,
 * body and title. getOther tags the entry with the floor type, news type and news id.
 */
package com.dangdang.discovery.biz.richdiscovery.model.newbook;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

/**
 * Description : 新书资讯模块元数据
 * PackageName : com.dangdang.discovery.biz.richdiscovery.model.newbook
 */
public class NewBookInformationItemModel extends BaseNewBookFloorItemModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String newsId;
    private String newsType;
    private String imgUrl;
    private String videoUrl;
    /**
     * Stays 0 unless the JSON supplies interactionNum.
     */
    private int interactionNum = 0;
    private String videoCoverUrl;
    private String actionDict;
    private String content;
    private String title;


    @Override
    public void onParse(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32641, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Base fields parse first. Every key below is copied only when present, so missing keys
        // keep prior values, null for strings on a new object.
        super.onParse(jsonObject);
        if (jsonObject.has("newsId")) {
            newsId = jsonObject.optString("newsId");
        }
        if (jsonObject.has("newsType")) {
            newsType = jsonObject.optString("newsType");
        }
        if (jsonObject.has("imgUrl")) {
            imgUrl = jsonObject.optString("imgUrl");
        }
        if (jsonObject.has("videoUrl")) {
            videoUrl = jsonObject.optString("videoUrl");
        }
        if (jsonObject.has("interactionNum")) {
            // When the key exists but its value is neither a number nor a numeric string, optInt
            // returns the 0 fallback and replaces any earlier count.
            interactionNum = jsonObject.optInt("interactionNum", 0);
        }
        if (jsonObject.has("videoCoverUrl")) {
            videoCoverUrl = jsonObject.optString("videoCoverUrl");
        }
        if (jsonObject.has("actionDict")) {
            actionDict = jsonObject.optString("actionDict");
        }
        if (jsonObject.has("content")) {
            content = jsonObject.optString("content");
        }
        if (jsonObject.has("title")) {
            title = jsonObject.optString("title");
        }
    }

    public String getNewsId() {
        return newsId;
    }

    public String getNewsType() {
        return newsType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getInteractionNum() {
        return interactionNum;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public String getActionDict() {
        return actionDict;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String getOther() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32642, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Reads parentModel.floorType, so setParentModel must come first. Example: floorType
        // book-news, newsType 2 and newsId 88 give "#floorType=book-news#newsType=2#newsId=88".
        return "#floorType=" + parentModel.floorType + "#newsType=" + newsType + "#newsId=" + newsId;
    }
}
