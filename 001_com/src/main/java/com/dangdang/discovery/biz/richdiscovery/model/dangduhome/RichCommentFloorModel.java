/*
 * Copies a comment floor's image, book, title, commenter and link fields from JSON in one pass.
 * Each key is read unconditionally, so a missing key resets its field to an empty string.
 */
package com.dangdang.discovery.biz.richdiscovery.model.dangduhome;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class RichCommentFloorModel extends RichBaseFloorModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String aspectRatio;
    public String imageUrl;
    public String bookName;
    public String title;
    public String commenterName;
    public String commentHeadPic;
    public String floorType;
    public String floorId;
    public String pointInfo;
    public String jumpUrl;

    /**
     * obj is used with no null check, so it must be non-null; a patched call returns before any
     * field is touched.
     */
    public void parser(JSONObject obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 32614, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // aspectRatio stays a raw string here; it is not converted into the numeric ratio fields
        // of the base class.
        aspectRatio = obj.optString("aspectRatio");

        imageUrl = obj.optString("imageUrl");

        bookName = obj.optString("bookName");

        title = obj.optString("title");

        commenterName = obj.optString("commenterName");

        commentHeadPic = obj.optString("commentHeadPic");

        floorType = obj.optString("floorType");

        floorId = obj.optString("floorId");

        pointInfo = obj.optString("pointInfo");

        jumpUrl = obj.optString("jumpUrl");

    }

}
