/*
 * Plain holder for one recommended article: its id, image, title and jump URL. The fields are
 * private, so callers can set and read them only through these setters and getters. No method here
 * checks or converts the values.
 */
package com.dangdang.discovery.biz.richdiscovery.model.richdetail;

import com.meituan.robust.ChangeQuickRedirect;

public class RichDetailRecommendModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String articleId;
    private String articleImage;
    private String articleTitle;
    private String articleJumpUrl;


    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setArticleImage(String articleImage) {
        this.articleImage = articleImage;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public void setArticleJumpUrl(String articleJumpUrl) {
        this.articleJumpUrl = articleJumpUrl;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getArticleImage() {
        return articleImage;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getArticleJumpUrl() {
        return articleJumpUrl;
    }
}
