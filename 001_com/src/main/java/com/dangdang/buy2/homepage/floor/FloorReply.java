/*
 * Reads a reply floor from JSON in fromJson, which returns the same instance for chaining. Unlike
 * the post and video parsers, each field is copied only when its key is present, so a second call
 * with a partial object updates just those fields and keeps the rest. A nested toReplyInfo object,
 * when present, becomes a new ToReplyInfo holding the name and text of the entry being answered.
 */
package com.dangdang.buy2.homepage.floor;

import com.dangdang.utils.StringUtils;

import org.json.JSONObject;

public class FloorReply extends FloorBase {

    private String releaseTime;
    private String replyContent;
    private String jumpUrl;
    private ToReplyInfo toReplyInfo;
    private boolean wonderful;
    private String checkStatusDesc;

    public String getReleaseTime() {
        return releaseTime;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public ToReplyInfo getToReplyInfo() {
        return toReplyInfo;
    }

    /**
     * Inner, non-static class, so each instance is bound to an enclosing FloorReply; fromJson
     * creates it with the current reply as that owner.
     */
    public final class ToReplyInfo {
        private String toReplyContent;
        private String toReplyName;

        public String getToReplyContent() {
            return toReplyContent;
        }

        public void setToReplyContent(String toReplyContent) {
            this.toReplyContent = toReplyContent;
        }

        public String getToReplyName() {
            return toReplyName;
        }

        public void setToReplyName(String toReplyName) {
            this.toReplyName = toReplyName;
        }
    }

    public String getCheckStatusDesc() {
        return this.checkStatusDesc;
    }

    public boolean isWonderful() {
        return this.wonderful;
    }

    public FloorReply fromJson(JSONObject floor) {
        // When StringUtils.isEmpty reports the input empty, the object is returned with every
        // field unchanged.
        if (StringUtils.isEmpty(floor))
            return this;
        if (floor.has("floorTitle"))
            this.floorTitle = floor.optString("floorTitle");
        if (floor.has("floorType"))
            this.floorType = floor.optString("floorType");
        if (floor.has("releaseTime"))
            this.releaseTime = floor.optString("releaseTime");
        if (floor.has("replyContent"))
            this.replyContent = floor.optString("replyContent");
        if (floor.has("jumpUrl"))
            this.jumpUrl = floor.optString("jumpUrl");
        // A present key holding 1 sets wonderful to true; any other number, or a value optInt
        // cannot read, falls back to 0 and gives false.
        if (floor.has("isWonderful"))
            this.wonderful = 1 == floor.optInt("isWonderful", 0);
        if (floor.has("checkStatusDesc"))
            this.checkStatusDesc = floor.optString("checkStatusDesc", "");
        if (floor.has("toReplyInfo")) {
            // A fresh object replaces any earlier reply info, so fields missing from this JSON are
            // not carried over from a previous parse.
            this.toReplyInfo = new ToReplyInfo();
            // The value under toReplyInfo must be a JSON object: optJSONObject gives null for
            // other types, and the has calls below need a non-null object.
            JSONObject replyInfo = floor.optJSONObject("toReplyInfo");
            if (replyInfo.has("toReplyContent"))
                this.toReplyInfo.setToReplyContent(replyInfo.optString("toReplyContent"));
            if (replyInfo.has("toReplyName"))
                this.toReplyInfo.setToReplyName(replyInfo.optString("toReplyName"));
        }
        return this;
    }
}
