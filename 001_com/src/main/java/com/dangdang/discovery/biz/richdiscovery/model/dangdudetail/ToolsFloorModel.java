/*
 * Parses the toolbar floor of an article. It reads the like, comment and share counts as strings,
 * the like and collect flags, the comment link, and the share title, text, link and icons.
 */
package com.dangdang.discovery.biz.richdiscovery.model.dangdudetail;

import com.dangdang.utils.StringUtils;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class ToolsFloorModel extends RichBaseDangDuFloorModel implements ResponseParser<JSONObject> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String article_id;
    public String praiseNum;           //点赞数
    public boolean isPraise;           //是否点赞
    public String commentNum;          //评论数
    public String commentJump;          //评论跳转
    public boolean isCollect;          //是否收藏
    public String shareNum;             //分享数
    public String share_title;          //分享标题
    public String share_content;        //分享内容
    public String share_h5_url;         //分享地址
    public String share_h5_icon;        //分享图标
    public String share_icon;           //app分享图标

    @Override
    public void parser(JSONObject object) {
        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 32598, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!StringUtils.isEmpty(object)) {
            article_id = object.optString("article_id");
            // Counts are kept as strings, so numeric JSON values arrive as text; for example, 12
            // becomes "12". Code that changes a count must parse it to a number first.
            praiseNum = object.optString("praiseNum");
            // A missing isPraise or isCollect reads as false.
            isPraise = object.optBoolean("isPraise");
            commentNum = object.optString("commentNum");
            commentJump = object.optString("commentJump");
            isCollect = object.optBoolean("isCollect");
            shareNum = object.optString("shareNum");
            // The share keys use snake_case while the count keys use camelCase, and each field
            // reads exactly the key of its own name.
            share_title = object.optString("share_title");
            share_content = object.optString("share_content");
            share_h5_url = object.optString("share_h5_url");
            share_h5_icon = object.optString("share_h5_icon");
            share_icon = object.optString("share_icon");
        }
    }
}
