/*
 * Share data for a ranking page, filled by RankDetailRequest from the reply's shareInfo object.
 */
package com.dangdang.buy2.bang.model;

import com.meituan.robust.ChangeQuickRedirect;

public class BangShareInfo {

    public static ChangeQuickRedirect patchRedirect;

    public String shareAppId;
    public String shareMinaJumpUrl;
    public String shareImage;
    public String shareImageApplets;
}
