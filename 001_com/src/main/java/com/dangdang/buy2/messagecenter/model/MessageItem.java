/*
 * Base row for the message list, holding the view type and grouping flags. parser forwards to
 * parseJson, which here returns this instance unchanged, so subclasses supply the real parsing.
 */
package com.dangdang.buy2.messagecenter.model;

import com.dangdang.buy2.magicproduct.model.JsonParser;

import org.json.JSONObject;

public class MessageItem implements JsonParser {
    /**
     * view type
     *  1:图片
     *  2:商品
     *  3:小文字
     *  4:无数据
     */
    public int viewType;
    public boolean isGroupStart = false;
    public boolean isGroupEnd = false;
    public int itemCount;

    @Override
    public Object parser(JSONObject jsonObject) {
        return parseJson(jsonObject);
    }

    public MessageItem parseJson(JSONObject jsonObject) {
        return this;
    }
}
