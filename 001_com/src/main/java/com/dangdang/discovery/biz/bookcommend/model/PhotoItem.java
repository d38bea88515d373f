/*
 * Describes one cell of the comment photo grid, either the add-photo slot or a shown photo, with
 * its url, progress text and selected count.
 */
package com.dangdang.discovery.biz.bookcommend.model;

public class PhotoItem {
    /**
     * Starts at -1, matching neither 0 nor 1, until setType is called.
     */
    private int type = -1;
    private String progress = "0/5";
    private String url;
    private int selectedCount = 0;

    /* type 0:添加照片item, 1:显示照片的item */
    public PhotoItem() {
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
