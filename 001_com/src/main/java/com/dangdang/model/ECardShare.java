package com.dangdang.model;

/**
 * Share settings of the gift card page (CMS component 394), read by Gson from the component's
 * "value" array: title, icon, description and link of the share.
 */
public class ECardShare {
    private String share_title;
    private String share_icon;
    private String share_description;
    private String share_url;

    public String getShare_title() {
        return share_title;
    }

    public String getShare_icon() {
        return share_icon;
    }

    public String getShare_description() {
        return share_description;
    }

    public String getShare_url() {
        return share_url;
    }
}
