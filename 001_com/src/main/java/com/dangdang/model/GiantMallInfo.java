/*
 * Holds a mall id, class level, banner image and link, and share data.
 */
package com.dangdang.model;

import com.dangdang.buy2.model.EntryView;

public class GiantMallInfo {
    public String mallId;
    public String classLevel;
    public String bannerImgUrl;
    public String bannerLinkUrl;
    public EntryView.ShareEntryView shareInfo;
}
