/*
 * Holds one user's data as ten private fields behind getters and setters. It also serves as a
 * nested reply entry through a second set of row-facing accessors. Each row-facing accessor reads
 * or writes one user-named field, so the two sets share storage; for example, setUserId fills what
 * getContent returns. Of the row-facing names, only the praise count and the praised flag have
 * setters. Fields are null or false until set.
 */
package com.dangdang.buy2.comment.model;

public class CommentUserInfoModel {
    private String userId;
    private String userNick;
    private String userAvatar;
    private String userLevel;
    private String userCity;
    private String userBadge;
    private String userSign;
    private String userRegion;
    private String userTitle;
    private boolean userVerified;


    public final String getUserId() {
        return this.userId;
    }

    public final String getUserNick() {
        return this.userNick;
    }

    public final String getUserAvatar() {
        return this.userAvatar;
    }

    public final String getUserLevel() {
        return this.userLevel;
    }

    public final String getUserCity() {
        return this.userCity;
    }

    public final boolean isUserVerified() {
        return this.userVerified;
    }

    public final String getUserSign() {
        return this.userSign;
    }

    public final String getUserBadge() {
        return this.userBadge;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public final void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public final void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public final void setUserCity(String userCity) {
        this.userCity = userCity;
    }

    public final void setUserVerified(boolean userVerified) {
        this.userVerified = userVerified;
    }

    public final void setUserBadge(String userBadge) {
        this.userBadge = userBadge;
    }

    public final void setUserSign(String userSign) {
        this.userSign = userSign;
    }

    public final void setUserTitle(String userTitle) {
        this.userTitle = userTitle;
    }

    public final String getUserTitle() {
        return this.userTitle;
    }

    public final void setUserRegion(String userRegion) {
        this.userRegion = userRegion;
    }

    // The nested reply rows of CommentReplyVH read the fields under the names of the JSON keys
    // CommentJsonParser stores in them: replyContent, replyNickName, repliedNickName, replyHead,
    // replyPraiseNum, replyIsPraise, replyTime and replyId.
    public final String getContent() {
        // Content is kept in userId, which setUserId writes.
        return this.userId;
    }

    public final String getNickName() {
        // Reads userNick, the same field that getUserNick returns.
        return this.userNick;
    }

    public final String getRepliedName() {
        // The replied-to name comes from userAvatar, which setUserAvatar writes.
        return this.userAvatar;
    }

    public final String getHeadUrl() {
        // The head value comes from userLevel, so setUserLevel decides it.
        return this.userLevel;
    }

    public final String getPraiseCount() {
        // Backed by userCity: setPraiseCount and setUserCity overwrite each other.
        return this.userCity;
    }

    public final void setPraiseCount(String praiseCount) {
        this.userCity = praiseCount;
    }

    public final boolean isPraised() {
        // Backed by userVerified, so setPraised and setUserVerified change the same flag.
        return this.userVerified;
    }

    public final void setPraised(boolean praised) {
        this.userVerified = praised;
    }

    public final String getReplyDate() {
        // The date and the id below come from userBadge and userSign, which setUserBadge and
        // setUserSign write.
        return this.userBadge;
    }

    public final String getReplyId() {
        return this.userSign;
    }
}
