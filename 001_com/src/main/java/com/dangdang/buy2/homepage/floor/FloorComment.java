/*
 * Holds one comment floor's display data as plain fields filled through setters and read through
 * getters, with FloorBase as its parent. Two setters also derive display labels: the praise and
 * comment counts are kept as strings, and a count of exactly "0" is swapped for a fixed word so
 * the row shows a prompt instead of a zero. The label fields are written only inside those two
 * setters, so they stay in step with the counts only when the counts are changed through
 * setPraiseNum and setCommentNum.
 */
package com.dangdang.buy2.homepage.floor;

import java.util.List;

public class FloorComment extends FloorBase {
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
    private String checkStatusDesc;//审核状态

    /**
     * Derived by setCommentNum; it holds the raw count text unless the count is "0".
     */
    private String replyLabel;
    private String praiseLabel;

    /**
     * Child entries of this comment; setReplies stores the list reference it is given, so no copy
     * is made here.
     */
    private List<FloorTag> replies;


    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
        // The argument must not be null, since equals is called on it. A value of "12" becomes the
        // label "12", while "0" becomes the fixed praise prompt; only the exact string "0"
        // matches, so "00" or " 0" are shown as they are.
        praiseLabel = praiseNum.equals("0") ? "点赞" : praiseNum;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
        // Same rule as setPraiseNum: "0" gives the fixed reply prompt, and any other non-null text
        // is used as the label unchanged.
        replyLabel = commentNum.equals("0") ? "回复" : commentNum;

    }

    public void setCommentJumpUrl(String commentJumpUrl) {
        this.commentJumpUrl = commentJumpUrl;
    }

    public void setIsSelf(String isSelf) {
        this.isSelf = isSelf;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageTextTitle(String imageTextTitle) {
        this.imageTextTitle = imageTextTitle;
    }

    public void setImageTextDes(String imageTextDes) {
        this.imageTextDes = imageTextDes;
    }

    public void setImageTextJumpUrl(String imageTextJumpUrl) {
        this.imageTextJumpUrl = imageTextJumpUrl;
    }

    public void setReplies(List<FloorTag> replies) {
        this.replies = replies;
    }

    public String getReleaseTime() {
        return releaseTime;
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

    public String getIsSelf() {
        return isSelf;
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

    public List<FloorTag> getReplies() {
        return replies;
    }

    public String getCheckStatusDesc() {
        return this.checkStatusDesc;
    }

    public void setWonderful(boolean wonderful) {
        this.wonderful = wonderful;
    }

    public void setCheckStatusDesc(String checkStatusDesc) {
        this.checkStatusDesc = checkStatusDesc;
    }

    public boolean isWonderful() {
        return this.wonderful;
    }
}
