/*
 * Fills a picture-type message row, view type 1, from JSON. parseJson and parser both delegate to
 * parseFields, which overwrites every field of this instance and returns it.
 */
package com.dangdang.buy2.messagecenter.model;

import org.json.JSONObject;

public class PictureMessageItem extends MessageItem {
    public String number;
    public boolean isNew;
    public String templateId;
    public int versionFlag;
    public String picUrl;
    public String jumpUrl;
    public String title;
    public String key;

    @Override
    public final MessageItem parseJson(JSONObject jsonObject) {
        return parseFields(jsonObject);
    }

    @Override
    public Object parser(JSONObject jsonObject) {
        return parseFields(jsonObject);
    }

    public final PictureMessageItem parseFields(JSONObject jsonObject) {
        // jsonObject must be non-null, since its methods are called here with no check before
        // them.
        this.viewType = 1;
        this.picUrl = jsonObject.optString("picUrl");
        this.number = jsonObject.optString("number");
        this.isNew = jsonObject.optBoolean("is_new");
        this.templateId = jsonObject.optString("template_id");
        this.jumpUrl = jsonObject.optString("jump");
        this.title = jsonObject.optString("title");
        this.key = jsonObject.optString("key");
        // optInt gives 0 when versionFlag is absent or not a number.
        this.versionFlag = jsonObject.optInt("versionFlag");
        return this;
    }
}
