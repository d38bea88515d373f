/*
 * Item model for a daily first-release book. onParse copies six optional keys (product id and
 * name, image, read type, publish info and action) into private fields exposed by getters.
 * getOther joins the floor type, product id and read type into a tag string.
 */
package com.dangdang.discovery.biz.richdiscovery.model.newbook;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

/**
 * Description :每日首发模块元数据
 * PackageName : com.dangdang.discovery.biz.richdiscovery.model.newbook
 */
public class NewBookFirstToReadItemModel extends BaseNewBookFloorItemModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String productId;
    private String productName;
    private String imgUrl;
    private String readType;
    private String publishInfo;
    private String actionDict;

    @Override
    public void onParse(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32637, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Base fields parse first. Each key below is copied only when present, so absent keys
        // leave fields at their prior values, null on a new object.
        super.onParse(jsonObject);
        if (jsonObject.has("productId")) {
            productId = jsonObject.optString("productId");
        }
        if (jsonObject.has("productName")) {
            productName = jsonObject.optString("productName");
        }
        if (jsonObject.has("imgUrl")) {
            imgUrl = jsonObject.optString("imgUrl");
        }
        if (jsonObject.has("readType")) {
            readType = jsonObject.optString("readType");
        }
        if (jsonObject.has("publishInfo")) {
            publishInfo = jsonObject.optString("publishInfo");
        }
        if (jsonObject.has("actionDict")) {
            actionDict = jsonObject.optString("actionDict");
        }

    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getReadType() {
        return readType;
    }

    public String getPublishInfo() {
        return publishInfo;
    }

    public String getActionDict() {
        return actionDict;
    }

    @Override
    public String getOther() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32638, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Needs setParentModel beforehand, since it reads parentModel.floorType. Example:
        // floorType f, productId 9 and readType 1 give "#floorType=f#productId=9#readType=1".
        return "#floorType=" + parentModel.floorType + "#productId=" + productId + "#readType=" + readType;
    }
}
