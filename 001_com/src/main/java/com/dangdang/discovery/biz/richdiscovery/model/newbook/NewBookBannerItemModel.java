/*
 * Item model for one banner slide. onParse stores the image URL and action string, and
 * getBannerImgUrl hands the image URL to the banner view through BannerImageProvider. getOther
 * builds a tag string from the parent floor type and that URL.
 */
package com.dangdang.discovery.biz.richdiscovery.model.newbook;

import com.dangdang.core.ui.autoscrollview.BannerImageProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

/**
 * Description : 轮播数据的元数据
 * PackageName : com.dangdang.discovery.biz.richdiscovery.model.newbook
 */
public class NewBookBannerItemModel extends BaseNewBookFloorItemModel implements BannerImageProvider {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String imgUrl;
    private String actionDict;

    @Override
    public void onParse(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32631, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base class parses first. Below, only keys present in the JSON overwrite fields, so
        // absent ones keep earlier values, null on a new object.
        super.onParse(jsonObject);
        if (jsonObject.has("imgUrl")) {
            imgUrl = jsonObject.optString("imgUrl");
        }
        if (jsonObject.has("actionDict")) {
            actionDict = jsonObject.optString("actionDict");
        }
    }

    public String getActionDict() {
        return actionDict;
    }

    @Override
    public String getBannerImgUrl() {
        return imgUrl;
    }

    @Override
    public String getOther() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32632, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Example: floorType book-slider and imgUrl a.jpg give
        // "#floorType=book-slider#imgUrl=a.jpg"; a null imgUrl appears as "null".
        return "#floorType=" + parentModel.floorType + "#imgUrl=" + imgUrl;
    }
}
