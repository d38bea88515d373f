/*
 * Builds the query for the share API call and parses its reply into public fields. request picks
 * the action from shareType and adds each optional id only when it is non-empty, then lets
 * ApiRequest send it. hanler runs on the reply. It lets the base class parse first, and only when
 * checkResponse passes it copies the data object's text fields, colour ranges and flags. Callers
 * read the public fields after the request completes.
 */
package com.dangdang.business.share;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.ColorRange;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 分享相关的请求
 */
public final class ShareInfoRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String unionId;
    public String shareWord;
    public String zuyueShareWord;
    public String shareUrlDic;
    public String shareUrlWord;
    public String zuyueShareUrlDic;
    public String zuyueShareUrlWord;
    public String shareUrl;
    public String resId;
    public String productIds;
    public String source;
    public boolean alliance;
    /**
     * The default "0" selects the wei-meng-exist action in request. Any other value selects
     * wei-meng.
     */
    public String shareType = "0";
    public String activitySerialNumber;
    public boolean showZuyueMark;
    /**
     * The list starts empty for each new request object. hanler appends one entry per colour
     * object in the reply.
     */
    public List<ColorRange> colorRanges = new ArrayList<>();
    /** Set by ShareRequest when it asks for one product's share data. */
    public String sourceType;
    public String productId;
    public String productCode;
    public String requestFlag;

    public ShareInfoRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 1423, new Class[]{Map.class}, Void.TYPE).isSupported) {
            // The comparison is written as "0".equals(shareType), so a null shareType does not
            // throw. For example, "0" gives a=wei-meng-exist, while "1" or null gives a=wei-meng.
            if ("0".equals(shareType)) {
                params.put("a", "wei-meng-exist");
            } else {
                params.put("a", "wei-meng");
            }
            params.put("c", "share");
            // Each optional parameter is added only when non-empty, so the server never receives a
            // blank res_id, productIds, from, product_id, product_code, source_type or
            // request_flag.
            if (!CommonUtils.isEmptyString(resId)) {
                params.put("res_id", resId);
            }
            if (!CommonUtils.isEmptyString(productIds)) {
                params.put("productIds", productIds);
            }
            if (!CommonUtils.isEmptyString(source)) {
                params.put("from", source);
            }
            if (!CommonUtils.isEmptyString(productId)) {
                params.put("product_id", productId);
            }
            if (!CommonUtils.isEmptyString(productCode)) {
                params.put("product_code", productCode);
            }
            if (!CommonUtils.isEmptyString(sourceType)) {
                params.put("source_type", sourceType);
            }
            if (!CommonUtils.isEmptyString(requestFlag)) {
                params.put("request_flag", requestFlag);
            }
            // The base request is sent only after every parameter is in the map, so all of them go
            // out with the call.
            super.request(params);
        }
    }

    @Override
    public final void hanler(JSONObject jsonRoot) {
        if (!PatchProxy.proxy(new Object[]{jsonRoot}, this, changeQuickRedirect, false, 1424, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            // The base class handles the root first, and checkResponse must pass before any data
            // field is read. On failure the fields keep their earlier values.
            super.hanler(jsonRoot);
            if (checkResponse()) {
                JSONObject jsonData = jsonRoot.optJSONObject("data");
                if (jsonData != null) {
                    // optString returns an empty string for a missing key, so these fields become
                    // "" and not null when the server leaves a key out.
                    this.unionId = jsonData.optString("union_id");
                    this.shareWord = jsonData.optString("share_word");
                    this.shareUrlDic = jsonData.optString("share_url_dic");
                    this.shareUrlWord = jsonData.optString("share_url_word");
                    this.shareUrl = jsonData.optString("share_url");
                    JSONArray colorArray = jsonData.optJSONArray("share_word_colorRange");
                    // Each array element that is not a JSON object is skipped. Missing start or
                    // length read as 0, and a missing is_bold reads as false.
                    if (colorArray != null && colorArray.length() > 0) {
                        for (int i = 0; i < colorArray.length(); i++) {
                            JSONObject colorObject = colorArray.optJSONObject(i);
                            if (colorObject != null) {
                                ColorRange colorRange = new ColorRange();
                                colorRange.start = colorObject.optInt("start");
                                colorRange.length = colorObject.optInt("length");
                                colorRange.color = colorObject.optString("color");
                                colorRange.isBold = colorObject.optBoolean("is_bold");
                                this.colorRanges.add(colorRange);
                            }
                        }
                    }
                    // A missing is_alliance defaults to 0, so alliance is true only when the value
                    // is 1.
                    this.alliance = jsonData.optInt("is_alliance", 0) == 1;
                    this.zuyueShareWord = jsonData.optString("share_word_zuyue");
                    this.zuyueShareUrlWord = jsonData.optString("share_url_word_zuyue");
                    this.zuyueShareUrlDic = jsonData.optString("share_url_dic_zuyue");
                    // show_zuyue_mark must be exactly the text "1". Any other value or a missing
                    // key leaves the mark hidden.
                    this.showZuyueMark = TextUtils.equals(jsonData.optString("show_zuyue_mark"), "1");
                    this.activitySerialNumber = jsonData.optString("activity_serial_number");
                }
            }
        }
    }
}
