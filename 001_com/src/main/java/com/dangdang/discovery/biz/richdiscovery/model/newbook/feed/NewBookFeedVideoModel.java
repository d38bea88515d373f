/*
 * Holds video details for a feed entry. onParse reads the base fields, then copies each key only
 * when present. The productIds array becomes a list of non-empty strings. ratio starts as "0" and
 * is replaced only by a server value, while other absent keys stay null.
 */
package com.dangdang.discovery.biz.richdiscovery.model.newbook.feed;

import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.BaseNewBookModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * RichDiscovery
 * 信息流内容视频详细信息Model
 */
public class NewBookFeedVideoModel extends BaseNewBookModel{

    public static ChangeQuickRedirect changeQuickRedirect;
    private String videoCoverUrl;
    private String videoUrl;
    private String title;
    private String userNickname;
    /**
     * Kept as text, so a JSON number such as 35 is stored as "35".
     */
    private String likeNum;
    private String actionDict;
    /**
     * Defaults to "0" so callers get a value even when the response has no ratio key.
     */
    private String ratio = "0";
    private String userHead;
    private List<String> productIds;//商品ID列表


    @Override
    public void onParse(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32652, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onParse(jsonObject);
        // The guard covers only this class's keys. super.onParse has already received the object.
        if (!StringUtils.isEmpty(jsonObject)) {
            if (jsonObject.has("videoCoverUrl")) {
                this.videoCoverUrl = jsonObject.optString("videoCoverUrl");
            }
            if (jsonObject.has("videoUrl")) {
                this.videoUrl = jsonObject.optString("videoUrl");
            }
            if (jsonObject.has("title")) {
                this.title = jsonObject.optString("title");
            }
            if (jsonObject.has("userNickname")) {
                this.userNickname = jsonObject.optString("userNickname");
            }
            if (jsonObject.has("likeNum")) {
                this.likeNum = jsonObject.optString("likeNum");
            }
            if (jsonObject.has("actionDict")) {
                this.actionDict = jsonObject.optString("actionDict");
            }
            if (jsonObject.has("userHead")) {
                this.userHead = jsonObject.optString("userHead");
            }
            if (jsonObject.has("ratio")) {
                // A present ratio overwrites the "0" default, even with whatever text the server
                // sends.
                this.ratio = jsonObject.optString("ratio");
            }
            if (jsonObject.has("productIds")) {
                //定义商品ID列表
                JSONArray array = jsonObject.optJSONArray("productIds");
                // The list is created whenever the key exists, so a key holding a non-array value
                // gives an empty list, not null. Without the key, productIds stays null.
                this.productIds = new ArrayList<>();
                if (array != null) {
                    for (int index = 0; index < array.length(); index++) {
                        // optString turns numeric elements into text. Example: ["1001", "", 1002]
                        // becomes ["1001", "1002"] once the empty string is dropped below.
                        String productId = array.optString(index);
                        if (!StringUtils.isNullOrEmpty(productId)) {
                            productIds.add(productId);
                        }
                    }
                }
            }
        }
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public String getActionDict() {
        return actionDict;
    }

    public String getUserHead() {
        return userHead;
    }

    public String getRatio() {
        return ratio;
    }

    public List<String> getProductIds() {
        return productIds;
    }
}
