// Stand-in for the share SDK (ddsharesdk): what is shared (title, text, link, picture) and the
// platform it goes to. No share SDK is served; this holds the values only.
package com.dangdang.ddsharesdk.domain;

public class ShareData {
    private String title;
    private String content;
    private String targetUrl;
    private String picUrl;
    private String platform;
    private boolean shortUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /** The platform it is shared to ("sina_weibo", ...); null until one is picked. */
    public String getPlatform() {
        return platform;
    }

    /** The link is already a short one and is shared as it is. */
    public boolean isShortUrl() {
        return shortUrl;
    }
}
