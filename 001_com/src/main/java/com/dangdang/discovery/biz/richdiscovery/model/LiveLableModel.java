/*
 * Holds one label of the live-content section, read from JSON by parser: floor type, point info,
 * id, label text and sort, all kept as strings. The fields are private with getters only, so
 * parser is the single place that sets them.
 */
package com.dangdang.discovery.biz.richdiscovery.model;

import com.dangdang.model.DiscoveryLiveBaseModel;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

import org.json.JSONObject;

public class LiveLableModel extends DiscoveryLiveBaseModel implements ResponseParser<JSONObject>, Serializable{
    private String floorType;

    private String pointInfo;

    private String id;

    private String lable;

    private String sort;

    @Override
    public void parser(JSONObject obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 32581, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // optString gives an empty string for a missing key, so once this body runs no getter
        // returns null.
        floorType = obj.optString("floorType");
        pointInfo = obj.optString("pointInfo");
        lable = obj.optString("lable");
        id = obj.optString("id");
        sort = obj.optString("sort");
    }

    public String getFloorType() {
        return floorType;
    }

    public String getPointInfo() {
        return pointInfo;
    }

    public String getLable() {
        return lable;
    }

    public String getId() {
        return id;
    }

    public String getSort() {
        return sort;
    }

    public static ChangeQuickRedirect changeQuickRedirect  ;
}
