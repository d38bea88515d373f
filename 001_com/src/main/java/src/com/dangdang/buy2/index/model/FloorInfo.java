/*
 * Builds a floor header from JSON through the static parse, which returns a fresh instance on each
 * unpatched call. A null or JSONObject.NULL input gives an empty header that keeps the field
 * defaults, including a productNums of 10. Otherwise each field is read by key, and the time
 * values default to 0. loadTime records the device clock at parse time, so it differs from
 * serverTime, which comes from the payload.
 */
package com.dangdang.buy2.index.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

public class FloorInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String abVersion;
    public String modelName;
    public String floorIdentification;
    public String ddName;
    public String backgroundColor;
    public String floorTitle;
    public String linkUrl;
    public String moreLinkUrl;
    public long sectionDate;
    public long serverTime;
    public long loadTime;
    public String imgUrl;
    public String titleImg;
    public String backgroundUrl;
    public String extraKey;
    public String extraUrl;
    public String titleImage;
    public String floorSubTitle;
    public String floorLinkUrl;
    public long sectionEndDate;
    public long serviceTime;
    public String cpath;
    public String keyword;
    public String keyUrl;
    public int productNums = 10;
    public String titleUrl;

    public static FloorInfo parse(JSONObject json) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{json}, null, FloorInfo.changeQuickRedirect, true, 13577, new Class[]{JSONObject.class}, FloorInfo.class);
        if (proxyResult.isSupported) {
            // When a Robust patch handles the call, its result is returned as the header.
            return (FloorInfo) proxyResult.result;
        } else if (JSONObject.NULL.equals(json)) {
            return new FloorInfo();
        } else {
            FloorInfo head = new FloorInfo();
            head.abVersion = json.optString("ab_version");
            head.modelName = json.optString("model_name");
            head.floorIdentification = json.optString("floor_identification");
            head.ddName = json.optString("dd_name");
            head.backgroundColor = json.optString("background_color");
            head.floorTitle = json.optString("floor_title");
            head.linkUrl = json.optString("link_url");
            head.moreLinkUrl = json.optString("more_link_url");
            head.sectionDate = json.optLong("section_date", 0L);
            head.serverTime = json.optLong("server_time", 0L);
            head.imgUrl = json.optString("img_url");
            // Set from the local clock, not the JSON, marking when this header was parsed.
            head.loadTime = System.currentTimeMillis();
            head.titleImg = json.optString("title_img");
            head.backgroundUrl = json.optString("background_url");
            // Read from the camel-case key "titleImage", separate from titleImg above.
            head.titleImage = json.optString("titleImage");
            head.floorSubTitle = json.optString("floor_sub_title");
            head.floorLinkUrl = json.optString("floor_link_url");
            head.sectionEndDate = json.optLong("section_end_date", 0L);
            head.serviceTime = json.optLong("service_time", 0L);
            head.cpath = json.optString("cpath");
            head.keyword = json.optString("keyword");
            head.keyUrl = json.optString("keyurl");
            // optInt with no fallback gives 0 for a missing key, replacing the field default of
            // 10; only the empty-input branch keeps 10.
            head.productNums = json.optInt("product_nums");
            head.titleUrl = json.optString("title_url");
            return head;
        }
    }
}
