/*
 * Parses the article title floor from JSON. It reads the title, summary, category, author and time
 * strings, the jump links for category, author and article, and a flag marking a featured article.
 */
package com.dangdang.discovery.biz.richdiscovery.model.dangdudetail;

import com.dangdang.utils.StringUtils;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class TitleFloorModel extends RichBaseDangDuFloorModel implements ResponseParser<JSONObject> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String detailTitle;          //标题
    public String detailText;           //摘要
    public String detailClassify;       //分类
    public String detailAuthor;         //作者
    public String detailTime;           //发布时间
    public String detailClassifyJumpUrl;//分类跳转链接
    public String detailAuthorJumpUrl;  //用户跳转链接
    public String jumpUrl;              //文章跳转链接
    public boolean isWonderful;         //精华文章


    @Override
    public void parser(JSONObject o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 32597, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!StringUtils.isEmpty(o)) {
            detailTitle = o.optString("detailTitle");
            detailText = o.optString("detailText");
            detailClassify = o.optString("detailClassify");
            detailAuthor = o.optString("detailAuthor");
            detailTime = o.optString("detailTime");
            detailClassifyJumpUrl = o.optString("detailClassifyJumpUrl");
            detailAuthorJumpUrl = o.optString("detailAuthorJumpUrl");
            jumpUrl = o.optString("jumpUrl");
            // isWonderful is read as a number, and only exactly 1 counts as true; 0, 2, a missing
            // key or a non-numeric value all give false. A string "1" also gives true, because
            // optInt converts numeric strings.
            isWonderful = 1 == o.optInt("isWonderful", 0) ? true : false;
        }
    }

}
