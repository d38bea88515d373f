package com.dangdang.live.model;

import java.io.Serializable;

/**
 * One picture with its link: an entry of the live home list's carousel_list and recommend_list.
 */
public class ViewerCoverLinkEntity implements Serializable {
    private String img_url;
    private String link_url;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }
}
