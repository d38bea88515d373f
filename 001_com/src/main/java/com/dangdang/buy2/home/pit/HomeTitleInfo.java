package com.dangdang.buy2.home.pit;

import com.dangdang.buy2.share.ShareInfo;

/**
 * Page title and share information of a home page.
 */
public class HomeTitleInfo {
    public String title;
    public ShareInfo shareInfo;
}
