/*
 * Builds a post floor from a JSON object through fromJson, which copies the shared FloorBase
 * fields and the post's own counts, links, image texts and flags, then returns the same instance
 * so the call can be chained. After parsing, only the praise count and the praised flag can be
 * changed, through setPraiseNum and markPraised, so local updates after a praise stay on this
 * object.
 */
package com.dangdang.buy2.homepage.floor;

import com.dangdang.utils.StringUtils;

import org.json.JSONObject;

public class FloorPost extends FloorBase {
    private String releaseTime;
    private String praiseNum;
    private boolean praised;
    private String commentNum;
    private String commentJumpUrl;
    private String isSelf;
    private String imageUrl;
    private String imageTextTitle;
    private String imageTextDes;
    private String imageTextJumpUrl;
    private boolean wonderful;//是否是精彩
    private String checkStatusDesc;
    private boolean hasLoaded = false;

    public String getReleaseTime() {
        return releaseTime;
    }

    public FloorPost fromJson(JSONObject floor) {
        // When StringUtils.isEmpty reports the input empty, nothing is parsed and all fields keep
        // their current values.
        if (StringUtils.isEmpty(floor))
            return this;
        // org.json optString yields an empty string for a missing key, so each absent text field
        // is overwritten with "" rather than kept.
        this.floorType = floor.optString("floorType");
        this.floorTitle = floor.optString("floorTitle");
        this.floorContentId = floor.optString("floorContentId");

        this.releaseTime = floor.optString("releaseTime");
        this.praiseNum = floor.optString("praiseNum");
        this.commentNum = floor.optString("commentNum");
        this.commentJumpUrl = floor.optString("commentJumpUrl");
        this.isSelf = floor.optString("isSelf");
        this.imageUrl = floor.optString("imageUrl");
        this.imageTextTitle = floor.optString("imageTextTitle");
        this.imageTextDes = floor.optString("imageTextDes");
        this.imageTextJumpUrl = floor.optString("imageTextJumpUrl");
        // optBoolean gives false when the key is missing or cannot be read as a boolean.
        this.praised = floor.optBoolean("isPraise");
        // Only the integer 1 marks the post as wonderful; a missing key falls back to 0, and any
        // other number, such as 2, gives false.
        this.wonderful = 1 == floor.optInt("isWonderful", 0);
        this.checkStatusDesc = floor.optString("checkStatusDesc", "");
        return this;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public boolean isPraised() {
        return praised;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public String getCommentJumpUrl() {
        return commentJumpUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageTextTitle() {
        return imageTextTitle;
    }

    public String getImageTextDes() {
        return imageTextDes;
    }

    public String getImageTextJumpUrl() {
        return imageTextJumpUrl;
    }

    /**
     * One-way: sets praised but leaves praiseNum alone, so the count must be updated separately
     * through setPraiseNum.
     */
    public void markPraised() {
        this.praised = true;
    }


    public String getCheckStatusDesc() {
        return this.checkStatusDesc;
    }

    public boolean isWonderful() {
        return this.wonderful;
    }
}
