/*
 * Holds one article's id, praise, comment, collect and share data, and fills it from a JSON
 * object. parser casts its argument to JSONObject and hands it to fromJson, which reads each field
 * by its key. A missing string key becomes an empty string and a missing boolean key becomes
 * false.
 */
package com.dangdang.discovery.biz.richdiscovery.article2;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * 文章信息
 */
public class ArticleInfo extends FloorBase implements ResultParser {
    public String articleId;

    public String praiseNum;
    public boolean praised;

    public String commentNum;
    public String commentJump;

    public boolean collected;

    public String shareNum;
    public String shareTitle;
    public String shareContent;
    public String shareIcon;
    public String shareH5Url;
    public String shareH5Icon;

    @Override
    public void parser(Object object) {
        // If the argument is not a JSONObject, this cast throws ClassCastException.
        JSONObject jsonObject = (JSONObject) object;
        fromJson(jsonObject);
    }

    public final void fromJson(JSONObject jsonObject) {
        // When PatchProxy.proxy reports the call as supported, fromJson returns at once and no
        // field is read or written.
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 27981, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // If CommonUtils.isNullJson flags the input, every field keeps its earlier value; nothing
        // is cleared.
        if (CommonUtils.isNullJson(jsonObject)) {
            return;
        }
        // Keys mix snake case and camel case, so a new field must use exactly the key found in the
        // JSON. The counts stay strings as delivered.
        articleId = jsonObject.optString("article_id");
        praiseNum = jsonObject.optString("praiseNum");
        praised = jsonObject.optBoolean("isPraise");
        commentNum = jsonObject.optString("commentNum");
        commentJump = jsonObject.optString("commentJump");
        collected = jsonObject.optBoolean("isCollect");
        shareNum = jsonObject.optString("shareNum");
        shareTitle = jsonObject.optString("share_title");
        shareContent = jsonObject.optString("share_content");
        shareH5Url = jsonObject.optString("share_h5_url");
        shareH5Icon = jsonObject.optString("share_h5_icon");
        shareIcon =jsonObject.optString("share_icon");
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
