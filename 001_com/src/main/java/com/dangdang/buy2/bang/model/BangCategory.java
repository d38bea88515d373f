/*
 * Plain holder for a ranking category's display and share fields; the recommend fragment copies
 * imageUrl, bangName, bangTitle and bannerUrl into its share card.
 */
package com.dangdang.buy2.bang.model;

import com.meituan.robust.ChangeQuickRedirect;

public class BangCategory {

    public static ChangeQuickRedirect patchRedirect;

    public String bangName;
    public String bangTitle;
    public String bangDesc;
    public String imageUrl;
    public String bannerUrl;
    public String minaShareUrl;
    public String thumbImg;
    public String url;
    public String minaAppId;
    public String desc;
}
