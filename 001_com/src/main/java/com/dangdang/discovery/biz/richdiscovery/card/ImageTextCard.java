/*
 * Reads an image-text card from JSON: a title, a description and one main image URL, plus any URLs
 * listed under imageUrls.
 */
package com.dangdang.discovery.biz.richdiscovery.card;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImageTextCard extends BaseCard implements ResultParser {
    public static ChangeQuickRedirect redirect;
    public String title;//标题
    public String description2;//描述
    public String imageUrl;//图片地址
    /**
     * Created when the object is built, so it is never null; parseJson appends to it, so parsing
     * twice into the same instance keeps the earlier URLs as well.
     */
    public List<String> imageUrls = new ArrayList();//图片地址集合

    @Override
    public void parser(Object obj) {
        parseJson((JSONObject) obj);
    }

    public final void parseJson(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, redirect, false, 28003, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Missing keys become empty strings rather than null.
        this.imageUrl = jsonObject.optString("imageTextImageUrl", "");
        this.title = jsonObject.optString("imageTextTitle", "");
        this.description2 = jsonObject.optString("imageTextDes", "");
        JSONArray urlArray = jsonObject.optJSONArray("imageUrls");
        if (!CommonUtils.isEmptyJsonArray(urlArray)) {
            for (int i = 0; i < urlArray.length(); i++) {
                String url = urlArray.optString(i);
                this.imageUrls.add(url);
            }
        }
    }
}
