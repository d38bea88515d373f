/*
 * Groups a title, an image list, a current index and the related comment into one Serializable
 * object. withZoomInfo puts it into the Intent under zoomInfo, so the nested items must serialize
 * too.
 */
package com.dangdang.business.image.pictureviewer.model;

import java.io.Serializable;
import java.util.List;

/**
 * 大图浏览页面对应的model
 */
public class ViewerInfo implements Serializable {

    private String title;
    private List<ImageItem2> images;
    /**
     * Nothing here ties index to the size of images, even when that list is null or empty.
     */
    private int index;
    private CommentInfo2 commentInfo;

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final List<ImageItem2> getImages() {
        return images;
    }

    public final void setImages(List<ImageItem2> images) {
        this.images = images;
    }

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final CommentInfo2 getCommentInfo() {
        return commentInfo;
    }

    public final void setCommentInfo(CommentInfo2 commentInfo) {
        this.commentInfo = commentInfo;
    }

}
