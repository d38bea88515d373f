/*
 * Holds one recommended-video entry of a floor. onParse reads the base fields through super, then
 * copies each video key only when it is present, leaving absent ones null. getOther joins the
 * parent floor's type with videoId, so parentModel must be set before getOther is called.
 */
package com.dangdang.discovery.biz.richdiscovery.model.newbook;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

/**
 * RichDiscovery
 * 推荐视频类型楼层Model
 */
public class NewBookRecommendItemModel extends BaseNewBookFloorItemModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String videoId;
    private String videoUrl;
    private String videoCoverUrl;
    private String title;
    private String actionDict;


    @Override
    public void onParse(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32645, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base class parses the same object first, and the video keys are read afterwards.
        super.onParse(jsonObject);
        if (jsonObject.has("videoId")) {
            this.videoId = jsonObject.optString("videoId");
        }
        if (jsonObject.has("videoUrl")) {
            this.videoUrl = jsonObject.optString("videoUrl");
        }
        if (jsonObject.has("videoCoverUrl")) {
            this.videoCoverUrl = jsonObject.optString("videoCoverUrl");
        }
        if (jsonObject.has("title")) {
            this.title = jsonObject.optString("title");
        }
        if (jsonObject.has("actionDict")) {
            this.actionDict = jsonObject.optString("actionDict");
        }
    }


    public String getVideoId() {
        return videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getActionDict() {
        return actionDict;
    }


    @Override
    public String getOther() {
        // When the proxied call is supported, its string is returned and the local concatenation
        // is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32646, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Example: floorType 3 and videoId "v9" give "#floorType=3#videoId=v9". A videoId that was
        // never parsed appears as "null".
        return "#floorType=" +  parentModel.floorType + "#videoId=" + videoId;
    }
}
