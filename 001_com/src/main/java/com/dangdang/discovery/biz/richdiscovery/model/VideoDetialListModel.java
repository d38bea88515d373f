/*
 * A Gson data model for a video detail response. The root object carries the video and author
 * record, the share data, the next article ID as text, and a list of recommended products, each
 * bound by its JSON key. Gson writes straight into the fields by reflection, so the getters and
 * setters are only for code that reads or edits the model after parsing. Every class here is
 * Serializable, so a whole parsed graph can go through Java serialization as one unit. A key
 * missing from the JSON leaves the Java default: null for strings, lists and objects, false for
 * booleans, 0 for numbers.
 */
package com.dangdang.discovery.biz.richdiscovery.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class VideoDetialListModel implements Serializable {
    /**
     * Gson skips static fields by default, and Java serialization does too, so this Robust patch
     * hook never takes part in the payload.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("info")
    private InfoEntity info;
    @SerializedName("shareInfo")
    private ShareInfoEntity shareInfo;
    @SerializedName("nextarticleID")
    private String nextarticleID;
    /**
     * This is null when the key is absent and an empty list when the JSON array is empty, so
     * readers must handle both cases.
     */
    @SerializedName("recommendProducts")
    private List<RecommendProductsEntity> recommendProducts;

    public InfoEntity getInfo() {
        return info;
    }

    public void setInfo(InfoEntity info) {
        this.info = info;
    }

    public ShareInfoEntity getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfoEntity shareInfo) {
        this.shareInfo = shareInfo;
    }

    public String getNextarticleID() {
        return nextarticleID;
    }

    public void setNextarticleID(String nextarticleID) {
        this.nextarticleID = nextarticleID;
    }

    /**
     * Returns the stored list itself, so changes made through this reference change the model.
     */
    public List<RecommendProductsEntity> getRecommendProducts() {
        return recommendProducts;
    }

    public void setRecommendProducts(List<RecommendProductsEntity> recommendProducts) {
        this.recommendProducts = recommendProducts;
    }

    /**
     * Holds the video itself, its author, and the praise and comment counts shown with it.
     */
    public static class InfoEntity implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("videoUrl")
        private String videoUrl;
        @SerializedName("videoImgUrl")
        private String videoImgUrl;
        /**
         * Duration and rate stay as the raw text from the JSON, so any numeric use must parse them
         * and allow for null.
         */
        @SerializedName("videoDuration")
        private String videoDuration;
        @SerializedName("videoRate")
        private String videoRate;
        @SerializedName("title")
        private String title;
        @SerializedName("desc")
        private String desc;
        @SerializedName("authorId")
        private String authorId;
        @SerializedName("authorName")
        private String authorName;
        @SerializedName("authorAvatar")
        private String authorAvatar;
        @SerializedName("authorAuthIcon")
        private String authorAuthIcon;
        @SerializedName("authorJumpUrl")
        private String authorJumpUrl;
        /**
         * A primitive boolean, so a missing key reads as false and cannot be told apart from an
         * explicit false.
         */
        @SerializedName("isAttention")
        private boolean isAttention;
        /**
         * A missing key gives 0, the same value as a real zero count.
         */
        @SerializedName("praiseNum")
        private int praiseNum;
        @SerializedName("isPraise")
        private boolean isPraise;
        @SerializedName("commentNum")
        private int commentNum;
        @SerializedName("commentJump")
        private String commentJump;
        @SerializedName("releaseTime")
        private String releaseTime;
        /**
         * Unlike the rest of the fields, these two are public, so callers may read them directly
         * or through the accessors. Gson binds them either way, because it ignores visibility.
         */
        @SerializedName("isCertified")
        public boolean isCertified;
        @SerializedName("certifiedType")
        public int certifiedType;
        @SerializedName("videoId")
        private String videoId;

        public String getAuthorId() {
            return authorId;
        }

        public void setAuthorId(String authorId) {
            this.authorId = authorId;
        }

        public String getAuthorName() {
            return authorName;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public String getAuthorAvatar() {
            return authorAvatar;
        }

        public void setAuthorAvatar(String authorAvatar) {
            this.authorAvatar = authorAvatar;
        }

        public String getAuthorAuthIcon() {
            return authorAuthIcon;
        }

        public void setAuthorAuthIcon(String authorAuthIcon) {
            this.authorAuthIcon = authorAuthIcon;
        }

        /**
         * The doubled "is" comes from the field name. Gson binds the field through its annotation
         * and never calls this method, so renaming the accessor does not change parsing.
         */
        public boolean isIsAttention() {
            return isAttention;
        }

        public void setIsAttention(boolean isAttention) {
            this.isAttention = isAttention;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public String getAuthorJumpUrl() {
            return authorJumpUrl;
        }

        public void setAuthorJumpUrl(String authorJumpUrl) {
            this.authorJumpUrl = authorJumpUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public String getCommentJump() {
            return commentJump;
        }

        public void setCommentJump(String commentJump) {
            this.commentJump = commentJump;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        /**
         * Stores the value as given, with no range check.
         */
        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public boolean isIsPraise() {
            return isPraise;
        }

        public void setIsPraise(boolean isPraise) {
            this.isPraise = isPraise;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVideoImgUrl() {
            return videoImgUrl;
        }

        public void setVideoImgUrl(String videoImgUrl) {
            this.videoImgUrl = videoImgUrl;
        }

        public String getVideoDuration() {
            return videoDuration;
        }

        public void setVideoDuration(String videoDuration) {
            this.videoDuration = videoDuration;
        }

        public String getVideoRate() {
            return videoRate;
        }

        public void setVideoRate(String videoRate) {
            this.videoRate = videoRate;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public boolean isCertified() {
            return isCertified;
        }

        /**
         * The parameter name differs from the field, so the bare name refers to the public field
         * isCertified.
         */
        public void setCertified(boolean certified) {
            isCertified = certified;
        }

        public int getCertifiedType() {
            return certifiedType;
        }

        public void setCertifiedType(int certifiedType) {
            this.certifiedType = certifiedType;
        }
    }

    public static class ShareInfoEntity implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("share_title")
        private String shareTitle;
        @SerializedName("share_content")
        private String shareContent;
        @SerializedName("share_h5_url")
        private String shareH5Url;
        @SerializedName("share_h5_icon")
        private String shareH5Icon;
        @SerializedName("share_icon")
        private String shareIcon;
        /**
         * Defaults to 0 when the response has no shareNum.
         */
        @SerializedName("shareNum")
        private int shareNum;

        public int getShareNum() {
            return shareNum;
        }

        public void setShareNum(int shareNum) {
            this.shareNum = shareNum;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareContent() {
            return shareContent;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public String getShareH5Url() {
            return shareH5Url;
        }

        public void setShareH5Url(String shareH5Url) {
            this.shareH5Url = shareH5Url;
        }

        public String getShareH5Icon() {
            return shareH5Icon;
        }

        public void setShareH5Icon(String shareH5Icon) {
            this.shareH5Icon = shareH5Icon;
        }

        public String getShareIcon() {
            return shareIcon;
        }

        public void setShareIcon(String shareIcon) {
            this.shareIcon = shareIcon;
        }
    }

    /**
     * Maps an object with a single "article_id" key onto articleId.
     */
    public static class NextarticleIDEntity implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("article_id")
        private String articleId;

        public String getArticleId() {
            return articleId;
        }

        public void setArticleId(String articleId) {
            this.articleId = articleId;
        }
    }

    /**
     * One element of the outer recommendProducts list.
     */
    public static class RecommendProductsEntity implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("productId")
        private String productId;
        @SerializedName("productImageUrl")
        private String productImageUrl;
        @SerializedName("productName")
        private String productName;
        /**
         * The price stays as text exactly as sent, and no number formatting happens here.
         */
        @SerializedName("productPrice")
        private String productPrice;
        /**
         * A float, so fractional values from the JSON are kept, and a missing key gives 0.
         */
        @SerializedName("startNum")
        private float startNum;
        @SerializedName("isWantRead")
        private boolean isWantRead;

        public boolean isIsWantRead() {
            return isWantRead;
        }

        public void setIsWantRead(boolean isWantRead) {
            this.isWantRead = isWantRead;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductImageUrl() {
            return productImageUrl;
        }

        public void setProductImageUrl(String productImageUrl) {
            this.productImageUrl = productImageUrl;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
        }

        public float getStartNum() {
            return startNum;
        }

        public void setStartNum(float startNum) {
            this.startNum = startNum;
        }
    }
}
