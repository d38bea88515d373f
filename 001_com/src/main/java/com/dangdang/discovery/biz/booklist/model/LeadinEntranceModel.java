/*
 * Fills a button text and an integer type from a JSON object and returns the same instance, so a
 * call can be chained as new LeadinEntranceModel().parse(json).
 */
package com.dangdang.discovery.biz.booklist.model;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

public class LeadinEntranceModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 引导入口文字
     */
    public String buttonText;
    /**
     * 类型
     */
    public int type;

    public LeadinEntranceModel parse(JSONObject jsonObject) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 30669,
                new Class[]{JSONObject.class}, LeadinEntranceModel.class);
        if (result.isSupported) {
            return (LeadinEntranceModel) result.result;
        }
        // If StringUtils judges the object empty, both fields keep their previous values;
        // otherwise optString and optInt yield "" and 0 for missing keys.
        if (!StringUtils.isEmpty(jsonObject)) {
            buttonText = jsonObject.optString("buttonText");
            type = jsonObject.optInt("type");
        }
        return this;
    }

}
