/*
 * Fills a small-text message row, view type 3, from JSON, with parseJson and parser both
 * delegating to parseFields. The common fields are read every time, and template_id decides which
 * title and picture keys are read.
 */
package com.dangdang.buy2.messagecenter.model;

import org.json.JSONObject;

public class SpecialMessageItem extends MessageItem {
    public String time;
    public String number;
    public String title;
    public String subTitle;
    public String jumpUrl;
    public String picUrl;
    public String content;
    public boolean hasNewMsg;
    public boolean isNew;
    public String templateId;


    @Override
    public final MessageItem parseJson(JSONObject jsonObject) {
        return parseFields(jsonObject);
    }

    @Override
    public Object parser(JSONObject jsonObject) {
        return parseFields(jsonObject);
    }

    public final SpecialMessageItem parseFields(JSONObject jsonObject) {
        this.viewType = 3;
        this.templateId = jsonObject.optString("template_id");
        this.time = jsonObject.optString("time");
        this.number = jsonObject.optString("number");
        this.isNew = jsonObject.optBoolean("is_new");
        this.jumpUrl = jsonObject.optString("jump");
        this.content = jsonObject.optString("content");
        this.hasNewMsg = jsonObject.optBoolean("newMsg");
        // optString returns an empty string for a missing template_id, so equals is not called on
        // null. Template "4" reads title, subPicUrl into picUrl, and subTitle. Template "5" reads
        // picUrl and puts the JSON title into subTitle, leaving title untouched. For any other
        // template, title, picUrl and subTitle keep their prior values.
        if (templateId.equals("4")) {
            this.title = jsonObject.optString("title");
            this.picUrl = jsonObject.optString("subPicUrl");
            this.subTitle = jsonObject.optString("subTitle");
        } else if (templateId.equals("5")) {
            this.picUrl = jsonObject.optString("picUrl");
            this.subTitle = jsonObject.optString("title");
        }
        return this;
    }
}
