/*
 * Maps the "floorType" string of a floor's JSON object to an integer floorCode and keeps both,
 * plus an extraInfo string that callers set. Subclasses call super.parseJson first, so type and
 * code are set before they read their own fields. ProductionFloor reads getFloorCode while
 * parsing. applyTheme is an empty hook that subclasses may override to recolour themselves.
 */
package com.dangdang.buy2.author.floor;

import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * ======================================================
 *
 * @Description : 基础楼层
 * ======================================================
 */
public class BaseFloor implements ResponseParser {

    /**
     * Checked by PatchProxy.proxy at the start of parseJson; when the proxy reports the call as
     * supported, the parsing body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String floorType;
    /**
     * Stays 0 on a new instance unless parseJson recognises the type or setFloorCode is called.
     */
    private int floorCode;
    private String extraInfo;

    @Override
    public void parser(Object object) {
        // Any argument that is not a JSONObject throws ClassCastException here.
        parseJson((JSONObject) object);
    }

    public void parseJson(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 7978, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        floorType = jsonObject.optString("floorType");
        // optString gives an empty string for a missing key, which falls through to default. Codes
        // do not follow case order: the production-nodes type gets 10 while banner gets 8.
        switch (floorType) {
            case "author_new_base_floor": {
                floorCode = 1;
                break;
            }
            case "author_detail_floor": {
                floorCode = 2;
                break;
            }
            case "author_live_floor": {
                floorCode = 3;
                break;
            }
            case "author_production_floor": {
                floorCode = 4;
                break;
            }
            case "author_call_floor": {
                floorCode = 5;
                break;
            }
            case "author_production_nodes_floor": {
                floorCode = 10;
                break;
            }
            case "author_banner_floor": {
                floorCode = 8;
                break;
            }
            case "author_video_banner_floor": {
                floorCode = 9;
                break;
            }
            case "author_page_vote_floor": {
                floorCode = 11;
                break;
            }
            case "author_coupon_floor":
                floorCode = 12;
                break;
            // An unrecognised type leaves floorCode at its previous value, which is 0 on a fresh
            // object.
            default: {
                break;
            }
        }
    }

    /**
     * Empty here, so calling it on a floor without an override changes nothing.
     */
    public void applyTheme(int theme) {

    }

    public final String getFloorType() {
        return floorType;
    }

    public final int getFloorCode() {
        return floorCode;
    }

    public final void setFloorCode(int floorCode) {
        this.floorCode = floorCode;
    }

    public final void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public final String getExtraInfo() {
        return extraInfo;
    }
}
