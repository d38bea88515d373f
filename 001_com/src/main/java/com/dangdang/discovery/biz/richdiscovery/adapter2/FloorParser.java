/*
 * Turns one floor JSON object into a typed FloorBase chosen by its "floorType" string. Each kind
 * gets a fixed sortOrder that DetailFactory.getItemType returns as the view type: user 1, text 2,
 * images 3, replies 4, product 5, topic 7. Each floor then fills itself through its own parseJson.
 * A null object, an unknown or missing floorType, or an image floor without images all give null,
 * so callers must skip null results.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter2;

import com.dangdang.discovery.biz.richdiscovery.floors.CommentFloor;
import com.dangdang.discovery.biz.richdiscovery.model.floors.FloorBase;
import com.dangdang.discovery.biz.richdiscovery.floors.ImageListFloor;
import com.dangdang.discovery.biz.richdiscovery.floors.ProductFloor;
import com.dangdang.discovery.biz.richdiscovery.floors.TextFloor;
import com.dangdang.discovery.biz.richdiscovery.floors.TopicFloor;
import com.dangdang.discovery.biz.richdiscovery.floors.UserFloor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 类描述：楼层解析器
 */
public final class FloorParser {
    /**
     * Passed to the PatchProxy call; a supported proxy result replaces the method body.
     */
    public static ChangeQuickRedirect patchRedirect;

    public static FloorBase parseFloor(JSONObject floorJosn) {
        // The static call passes null as the target because there is no instance.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{floorJosn}, null, patchRedirect, true, 27573, new Class[]{JSONObject.class}, FloorBase.class);
        if (proxy.isSupported) {
            return (FloorBase) proxy.result;
        }
        if (floorJosn == null) {
            return null;
        }

        FloorBase floor = null;

        // opt returns null for a missing key, which the switch maps to an empty string so the
        // string switch cannot throw NullPointerException; a non-String value throws
        // ClassCastException.
        String floorType = (String) floorJosn.opt("floorType");
        switch (floorType == null ? "" : floorType) {
            case "detail_user_floor": {
                floor = new UserFloor();
                floor.sortOrder = 1;
                ((UserFloor) floor).parseJson(floorJosn);
                break;
            }
            case "detail_text_floor": {
                floor = new TextFloor();
                floor.sortOrder = 2;
                ((TextFloor) floor).parseJson(floorJosn);
                break;
            }
            case "detail_image_floor": {
                // The key is read exactly as spelled, "imageAarry". An absent or empty array drops
                // the whole floor, e.g. "imageAarry": [] returns null before parseJson runs.
                JSONArray array = (JSONArray) floorJosn.opt("imageAarry");
                if (array != null && array.length() != 0) {
                    floor = new ImageListFloor();
                    floor.sortOrder = 3;
                    ((ImageListFloor) floor).parseJson(floorJosn);
                } else {
                    return null;
                }
                break;
            }
            case "detail_reply_floor": {
                floor = new CommentFloor();
                floor.sortOrder = 4;
                ((CommentFloor) floor).parseJson(floorJosn);
                break;
            }
            case "detail_product_floor": {
                floor = new ProductFloor();
                floor.sortOrder = 5;
                ((ProductFloor) floor).parseJson(floorJosn);
                break;
            }
            case "detail_topic_floor": {
                floor = new TopicFloor();
                floor.sortOrder = 7;
                ((TopicFloor) floor).parseJson(floorJosn);
                break;
            }
            default:
                break;
        }

        // Still null when floorType matched no case.
        return floor;
    }
}
