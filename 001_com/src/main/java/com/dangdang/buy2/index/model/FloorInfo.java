/*
 * Holds the header and configuration data of one home-page floor, filled from a JSON object by the
 * static parse method. getTrackKey joins the floor id, its address and any page trace into a
 * string key, which FloorModule.getTrackKey passes on. Several fields, such as address, extraUrl
 * and extraKey, are not set by parse and stay null unless other code assigns them.
 */
package com.dangdang.buy2.index.model;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

public class FloorInfo {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String backImageUrl;
    public String backgroundColor;
    public String backgroundUrl;

    public String abVersion;

    public String modelName;
    /** The floor's display style from its conf ("style"), handed on to the tabs it holds. */
    public String style;

    public String floorIdentification;

    public String ddName;

    public String floorTitle;

    public String moreLinkUrl;

    public String linkUrl;

    public String imageUrl;

    public String titleUrl;

    public String keyword;

    public String keyUrl;

    public String pageTrace;

    public String title;

    public String subTitle;

    public String subTitleLink;

    public long sectionDate;

    public long sectionEndDate;

    public long serverTime;

    public long serviceTime;
    public String cpath;

    /**
     * 10 on a newly built instance, but parse overwrites it with product_nums, which optInt reads
     * as 0 when the key is missing.
     */
    public int productNums = 10;

    public long loadTime;

    public String floorLinkUrl;

    public ParamData paramData;

    public String titleImage;

    public String titleImageUrl;

    public String extraUrl;

    public String floorSubTitle;

    public String address;//当前楼层的地址

    public String extraKey;

    public static FloorInfo parse(JSONObject json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, null, changeQuickRedirect, true, 16522, new Class[]{JSONObject.class}, FloorInfo.class);
        if (result.isSupported) {
            return (FloorInfo) result.result;
        }
        // NULL.equals is true for both a Java null and JSONObject.NULL, so either one yields an
        // empty FloorInfo with productNums 10 and loadTime 0.
        if (JSONObject.NULL.equals(json)) {
            return new FloorInfo();
        }
        FloorInfo info = new FloorInfo();
        info.abVersion = json.optString("ab_version");
        info.modelName = json.optString("model_name");
        info.style = json.optString("style");
        info.floorIdentification = json.optString("floor_identification");
        info.ddName = json.optString("dd_name");
        info.backgroundColor = json.optString("background_color");
        info.floorTitle = json.optString("floor_title");
        info.linkUrl = json.optString("link_url");
        info.moreLinkUrl = json.optString("more_link_url");
        // Missing date and time keys read as 0.
        info.sectionDate = json.optLong("section_date", 0L);
        info.serverTime = json.optLong("server_time", 0L);
        info.imageUrl = json.optString("img_url");
        // Stamped with the device clock at parse time, not taken from the JSON.
        info.loadTime = System.currentTimeMillis();
        info.titleImage = json.optString("title_img");
        info.backgroundUrl = json.optString("background_url");
        info.titleImageUrl = json.optString("titleImage");
        info.floorSubTitle = json.optString("floor_sub_title");
        info.floorLinkUrl = json.optString("floor_link_url");
        info.sectionEndDate = json.optLong("section_end_date", 0L);
        info.serviceTime = json.optLong("service_time", 0L);
        info.cpath = json.optString("cpath");
        info.keyword = json.optString("keyword");
        info.keyUrl = json.optString("keyurl");
        info.productNums = json.optInt("product_nums");
        info.titleUrl = json.optString("title_url");
        info.pageTrace = json.optString("page_trace");
        info.title = json.optString("title");
        info.subTitle = json.optString("sub_title");
        info.subTitleLink = json.optString("sub_title_link");
        info.backImageUrl = json.optString("back_img_pic_url");
        JSONObject optJSONObject = json.optJSONObject("param_data");
        // paramData stays null when param_data is absent or is not an object.
        if (optJSONObject == null) {
            return info;
        }
        info.paramData = ParamData.parse(optJSONObject);
        return info;
    }

    public final String getTrackKey() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16523, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Example: floorIdentification "f1", address never set and pageTrace empty give
        // "floor=f1#address=null"; with pageTrace "p" the result is "floor=f1#address=null#p".
        String str = "floor=" + this.floorIdentification + "#address=" + this.address;
        return !StringUtils.isEmpty(this.pageTrace) ? str + "#" + this.pageTrace : str;
    }
}
