/*
 * Fills an article card from one JSON object. parser copies the trace, type, title, description,
 * link and image keys into public string fields that views can read directly.
 */
package com.dangdang.buy2.legend.bean;

import com.dangdang.buy2.legendfunny.data.BaseModel;

import com.dangdang.utils.StringUtils;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * @Description 文章卡片
 */
public class ArticleCard extends BaseModel implements ResponseParser {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String type;
    public String title;
    public String desc;
    public String linkUrl;
    public String imgUrl;

    @Override
    public void parser(Object o) {
        JSONObject object = (JSONObject) o;
        // A redirect registered on changeQuickRedirect can take over the call. If it reports
        // isSupported, or the object is empty, every field keeps its earlier value.
        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 17271, new Class[]{JSONObject.class}, Void.TYPE).isSupported || StringUtils.isEmpty(object)) {
            return;
        }
        // trace is inherited from BaseModel. optString gives an empty string for a missing key, so
        // after a full parse every field is non-null.
        trace = object.optString("trace");
        type = object.optString("type");
        title = object.optString("title");
        desc = object.optString("desc");
        linkUrl = object.optString("linkUrl");
        imgUrl = object.optString("imgUrl");
    }
}
