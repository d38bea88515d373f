package com.dangdang.business.mixpage.component;

/**
 * Page header of a reading list: the "page_info" colour and title, the share texts and images of
 * the "readinglist_share" component, and whether the page has a comment section.
 */
public class HeaderInfo {

    private String backgroundColor;
    private String title;
    private String shareDialoguePic;
    private String sharePic;
    private String shareTitle;
    private String minaShareUrl;
    private String content;
    private String minaAppId;
    private boolean commentEnabled;

    public final void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public final String getBackgroundColor() {
        return backgroundColor;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getTitle() {
        return title;
    }

    public final void setShareDialoguePic(String shareDialoguePic) {
        this.shareDialoguePic = shareDialoguePic;
    }

    /** The image loaded as the share bitmap. */
    public final String getShareImageUrl() {
        return shareDialoguePic;
    }

    public final void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    /** The image of the shared link. */
    public final String getImageUrl() {
        return sharePic;
    }

    public final void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final String getDescription() {
        return content;
    }

    public final void setMinaShareUrl(String minaShareUrl) {
        this.minaShareUrl = minaShareUrl;
    }

    public final String getMiniProgramPath() {
        return minaShareUrl;
    }

    public final void setMinaAppId(String minaAppId) {
        this.minaAppId = minaAppId;
    }

    public final String getMiniProgramUserName() {
        return minaAppId;
    }

    /** Set when the page holds a comment component (type 4). */
    public final void enableShare() {
        commentEnabled = true;
    }

    public final boolean hasComment() {
        return commentEnabled;
    }
}
