/*
 * Turns one JSON message object into a goods-type message row, view type 2. Both parse entry
 * points call parseFields, which writes every field into this same instance and returns it. If the
 * helper treats the JSON as null or empty, the fields keep their previous values, but the instance
 * is still returned.
 */
package com.dangdang.buy2.messagecenter.model;

import com.dangdang.core.utils.CommonUtils;

import org.json.JSONObject;

public class GoodsMessageItem extends MessageItem {
    public String msgId;
    public String time;
    public String title;
    public String content;
    public String jumpUrl;
    public String button;
    public String goodsTitle;
    public String goodsSubTitle;
    public String goodsJumpUrl;
    public String picUrl;
    public String tagPic;

    public boolean hasNewMsg;
    public boolean isNew;
    public String templateId;
    public String key;

    /**
     * Final, so subclasses cannot reroute parseJson away from parseFields.
     */
    @Override
    public final MessageItem parseJson(JSONObject jsonObject) {
        return parseFields(jsonObject);
    }

    /**
     * Overrides the base parser, which would go through parseJson. Calling parseFields directly
     * gives the same result.
     */
    @Override
    public Object parser(JSONObject jsonObject) {
        return parseFields(jsonObject);
    }

    public final GoodsMessageItem parseFields(JSONObject jsonObject) {
        if (!CommonUtils.isNullJson(jsonObject)) {
            this.viewType = 2;
            // optString gives an empty string for an absent key, and optBoolean gives false, so
            // missing data does not leave these fields null.
            this.templateId = jsonObject.optString("template_id");
            this.picUrl = jsonObject.optString("picUrl");
            this.isNew = jsonObject.optBoolean("is_new");
            this.button = jsonObject.optString("button");
            this.tagPic = jsonObject.optString("tagPic");
            this.hasNewMsg = jsonObject.optBoolean("newMsg");
            this.msgId = jsonObject.optString("msgId");
            this.time = jsonObject.optString("time");
            this.title = jsonObject.optString("title");
            this.content = jsonObject.optString("content");
            // Server keys differ from the field names, for example "jump" fills jumpUrl and
            // "goodsJump" fills goodsJumpUrl.
            this.jumpUrl = jsonObject.optString("jump");
            this.key = jsonObject.optString("key");
            this.goodsJumpUrl = jsonObject.optString("goodsJump");
            this.goodsTitle = jsonObject.optString("goodsTitle");
            this.goodsSubTitle = jsonObject.optString("goodsSubTitle");
        }
        return this;
    }
}
