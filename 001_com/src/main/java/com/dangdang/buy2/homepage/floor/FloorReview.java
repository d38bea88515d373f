/*
 * Holds a review card's data: source name, id, link and icon, body text, counts, links, score and
 * display flags, all set and read through plain accessors over FloorBase. Two setters derive
 * labels: setRatingLabel feeds the praise label and setReplyCount feeds the reply label, each
 * swapping a "0" count for a fixed prompt word. Unlike the rating floor, scoreLabel is not
 * computed from score here; the two are set independently through setScore and setScoreLabel, so
 * callers must keep them consistent themselves.
 */
package com.dangdang.buy2.homepage.floor;

public class FloorReview extends FloorBase {
    private String sourceName;
    private String sourceId;
    private String sourceUrl;
    private String sourceIcon;
    private String subTitle;
    private String content;
    private String ratingLabel;
    private boolean hasVideo;
    private boolean liked;
    private String replyCount;
    private String shareUrl;
    private String jumpUrl;
    private String coverUrl;
    private float score;
    private String scoreLabel;
    /**
     * Starts false and only markExpanded changes it, so a review once expanded stays expanded.
     */
    private boolean expanded = false;
    private String extraLabel;
    private boolean visible;

    /**
     * Derived text for the reply count, written only by setReplyCount.
     */
    private String replyLabel;
    /**
     * Derived from ratingLabel rather than from a separate praise count, and written only by
     * setRatingLabel.
     */
    private String praiseLabel;

    public String getSourceName() {
        return sourceName;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getSourceIcon() {
        return sourceIcon;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getContent() {
        return content;
    }

    public String getRatingLabel() {
        return ratingLabel;
    }

    public boolean isLiked() {
        return liked;
    }

    public String getReplyCount() {
        return replyCount;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setSourceIcon(String sourceIcon) {
        this.sourceIcon = sourceIcon;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRatingLabel(String ratingLabel) {
        this.ratingLabel = ratingLabel;
        // The argument must not be null; "0" becomes the fixed praise prompt, while any other
        // text, such as "128", is copied into praiseLabel unchanged.
        praiseLabel = ratingLabel.equals("0") ? "点赞" : ratingLabel;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setReplyCount(String replyCount) {
        this.replyCount = replyCount;
        // Same rule as setRatingLabel: only the exact string "0" becomes the fixed reply prompt.
        replyLabel = replyCount.equals("0") ? "回复" : replyCount;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public float getScore() {
        return score;
    }

    public String getScoreLabel() {
        return scoreLabel;
    }

    /**
     * Leaves scoreLabel alone; call setScoreLabel as well when the shown score must change.
     */
    public void setScore(float score) {
        this.score = score;
    }

    public void setScoreLabel(String scoreLabel) {
        this.scoreLabel = scoreLabel;
    }

    public void markExpanded() {
        expanded = true;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public String getExtraLabel() {
        return extraLabel;
    }

    public void setExtraLabel(String label) {
        extraLabel = label;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
