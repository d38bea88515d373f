/*
 * Item model for one entry in the new-book calendar. onParse copies nine optional keys into
 * private fields that the getters expose, and setCollection lets callers change the collected flag
 * locally without reparsing. getOther tags the entry with its parent floor type and product id, so
 * setParentModel must have been called first.
 */
package com.dangdang.discovery.biz.richdiscovery.model.newbook;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

/**
 * Description : 新书时间日历模块元数据
 * PackageName : com.dangdang.discovery.biz.richdiscovery.model.newbook
 */
public class NewBookCalendarItemModel extends BaseNewBookFloorItemModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String imgUrl;
    private String actionDict;
    private String tags;
    private String publishInfo;
    private String saleTime;
    private boolean isCollection;
    private String recommend;
    private String title;
    private String productId;


    @Override
    public void onParse(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32633, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Base fields are parsed before this class's own. Each key below is read only if present,
        // so a missing key leaves the field at its prior value, null or false on a new object.
        super.onParse(jsonObject);
        if (jsonObject.has("imgUrl")) {
            imgUrl = jsonObject.optString("imgUrl");
        }
        if (jsonObject.has("actionDict")) {
            actionDict = jsonObject.optString("actionDict");
        }
        if (jsonObject.has("tags")) {
            tags = jsonObject.optString("tags");
        }
        if (jsonObject.has("publishInfo")) {
            publishInfo = jsonObject.optString("publishInfo");
        }
        if (jsonObject.has("saleTime")) {
            saleTime = jsonObject.optString("saleTime");
        }
        if (jsonObject.has("isCollection")) {
            // optBoolean yields false when the value is neither a boolean nor the string "true" or
            // "false".
            isCollection = jsonObject.optBoolean("isCollection");
        }
        if (jsonObject.has("recommend")) {
            recommend = jsonObject.optString("recommend");
        }
        if (jsonObject.has("title")) {
            title = jsonObject.optString("title");
        }
        if (jsonObject.has("productId")) {
            productId = jsonObject.optString("productId");
        }
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getActionDict() {
        return actionDict;
    }

    public String getTags() {
        return tags;
    }

    public String getPublishInfo() {
        return publishInfo;
    }

    public String getSaleTime() {
        return saleTime;
    }

    public boolean isCollection() {
        return isCollection;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getTitle() {
        return title;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * Changes only this object's state; nothing here reparses or sends the change anywhere.
     */
    public void setCollection(boolean collection) {
        isCollection = collection;
    }

    @Override
    public String getOther() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32634, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Example: floorType book-calendar and productId 123 give
        // "#floorType=book-calendar#productId=123".
        return "#floorType=" + parentModel.floorType + "#productId=" + productId;
    }
}
