/*
 * Holds a rating floor: the same praise, comment and image-text fields as other floors, plus
 * score, tags, title and layout flags, all filled through setters rather than parsed here. Three
 * setters keep derived text in step with their input: setPraiseNum and setCommentNum build the
 * praise and reply labels, and setScore builds scoreLabel from the score. Those derived fields
 * have no setters of their own, so a label changes only when its source value is set again.
 */
package com.dangdang.buy2.homepage.floor;

public class FloorRating extends FloorBase {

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
    private String imageRatio;
    private String imageLabel;
    private String tag;
    private String titleText;
    /**
     * Raw score as given; scoreLabel is derived from it in setScore, and the two agree only when
     * the score is changed through that setter.
     */
    private float score;
    private String scoreLabel;
    /**
     * Starts false and can only be switched on through markDone; no method here sets it back.
     */
    private boolean done = false;
    private String subtitle;
    private String tagExtra;
    private boolean expanded;

    /**
     * Derived text for the reply count, written only by setCommentNum.
     */
    private String replyLabel;
    private String praiseLabel;

    /**
     * One-way switch; once called, isDone returns true for the life of this object.
     */
    public void markDone() {
        done = true;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public String getPraiseNum() {
        return this.praiseNum;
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

    public String getImageTextJumpUrl() {
        return imageTextJumpUrl;
    }

    public String getImageRatio() {
        return imageRatio;
    }

    public String getImageLabel() {
        return imageLabel;
    }

    public String getTag() {
        return tag;
    }

    public String getTitleText() {
        return titleText;
    }

    public float getScore() {
        return score;
    }

    public String getScoreLabel() {
        return scoreLabel;
    }

    public boolean isDone() {
        return done;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
        // The argument must not be null because equals is called on it; "0" turns into the fixed
        // praise prompt, and any other text, such as "35", is used as is.
        praiseLabel = praiseNum.equals("0") ? "点赞" : praiseNum;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
        // Same rule for replies: exactly "0" gives the fixed reply prompt, otherwise the count
        // text itself is the label.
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

    public void setImageRatio(String imageRatio) {
        this.imageRatio = imageRatio;
    }

    public void setImageLabel(String imageLabel) {
        this.imageLabel = imageLabel;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTagExtra(String tagExtra) {
        this.tagExtra = tagExtra;
    }

    /**
     * Both the raw score and its label are written here, so this setter is the one place that
     * keeps them consistent.
     */
    public void setScore(float score) {
        this.score = score;
        // The score is doubled before the cast, so only the fraction of the doubled value is dropped.
        // For example, 4.7 gives (int) 9.4 = 9 and the label "9分"; 4.5 gives "9分" and 4.0 gives "8分".
        this.scoreLabel = ((int) (score * 2)) + "分";
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public String getTagExtra() {
        return tagExtra;
    }

    public boolean isExpanded() {
        return this.expanded;
    }
}
