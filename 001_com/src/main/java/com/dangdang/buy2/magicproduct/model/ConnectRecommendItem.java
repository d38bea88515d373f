/*
 * Parses one recommended content entry from JSON into public fields: content and author identity,
 * certification, praise count, cover image, related product ids and jump links. Each key is read
 * by its camelCase name.
 */
package com.dangdang.buy2.magicproduct.model;

import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class ConnectRecommendItem implements ResponseParser<JSONObject> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String authorAvatar;
    public String authorId;
    public String authorJumpUrl;
    public String authorName;
    public int certified;
    public String certifiedInfo;
    public int certifiedType;
    public String contentId;
    public String coverImgUrl;
    public int imageId;
    public String jumpUrl;
    public int mainProductId;
    public int praiseNum;
    public int productId;
    public String title;
    public String type;

    @Override // com.dangdang.utils.ResponseParser
    public void parser(JSONObject jSONObject) {
        // A null object is skipped and leaves every field at its default, null or 0. A missing
        // string key becomes an empty string. A missing or non-numeric int key becomes 0, so a
        // praiseNum of "abc" gives 0.
        if (!PatchProxy.proxy(new Object[]{jSONObject}, this, changeQuickRedirect, false, 19058, new Class[]{JSONObject.class}, Void.TYPE).isSupported && jSONObject != null) {
            this.type = jSONObject.optString("type");
            this.contentId = jSONObject.optString("contentId");
            this.authorAvatar = jSONObject.optString("authorAvatar");
            this.authorId = jSONObject.optString("authorId");
            this.authorName = jSONObject.optString("authorName");
            this.certified = jSONObject.optInt("certified");
            this.certifiedType = jSONObject.optInt("certifiedType");
            this.certifiedInfo = jSONObject.optString("certifiedInfo");
            this.praiseNum = jSONObject.optInt("praiseNum");
            this.authorJumpUrl = jSONObject.optString("authorJumpUrl");
            this.title = jSONObject.optString("title");
            this.coverImgUrl = jSONObject.optString("coverImgUrl");
            this.imageId = jSONObject.optInt("imageId");
            this.productId = jSONObject.optInt("productId");
            this.mainProductId = jSONObject.optInt("mainProductId");
            this.jumpUrl = jSONObject.optString("jumpUrl");
        }
    }
}
