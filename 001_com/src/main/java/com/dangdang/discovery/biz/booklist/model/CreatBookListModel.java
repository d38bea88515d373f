package com.dangdang.discovery.biz.booklist.model;

import java.io.Serializable;

/**
 * What has been typed for a new book list (title, description and the cover's file path), carried
 * between the create screen and the screens it opens under the "creat_book" extra.
 */
public class CreatBookListModel implements Serializable {
    private String title;
    private String des;
    private String bitmap;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getBitmap() {
        return bitmap;
    }

    public void setBitmap(String bitmap) {
        this.bitmap = bitmap;
    }
}
