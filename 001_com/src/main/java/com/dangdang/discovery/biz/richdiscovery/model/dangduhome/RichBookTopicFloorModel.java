/*
 * Copies a book-topic floor's fields from JSON in one pass. Every key is read unconditionally, so
 * a missing key becomes an empty string rather than keeping the old value.
 */
package com.dangdang.discovery.biz.richdiscovery.model.dangduhome;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class RichBookTopicFloorModel extends RichBaseFloorModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String aspectRatio;
    public String imageUrl;
    public String bookName;
    public String topicNum;
    public String topicTitle;
    public String topicIcon;
    public String floorType;
    public String floorId;
    public String pointInfo;
    public String jumpUrl;

    /**
     * Not an override of any interface here, and obj is used without a null check, so callers must
     * pass a non-null object.
     */
    public void parser(JSONObject obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 32612, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        aspectRatio = obj.optString("aspectRatio");

        imageUrl = obj.optString("imageUrl");

        bookName = obj.optString("bookName");

        // The topic count and title come from the combineNum and combineTitle keys, not from
        // topic-named keys.
        topicNum = obj.optString("combineNum");

        topicTitle = obj.optString("combineTitle");

        topicIcon = obj.optString("topicIcon");

        floorType = obj.optString("floorType");

        floorId = obj.optString("floorId");

        pointInfo = obj.optString("pointInfo");

        jumpUrl = obj.optString("jumpUrl");

    }

}
