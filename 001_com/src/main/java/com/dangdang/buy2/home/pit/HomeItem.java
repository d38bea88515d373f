package com.dangdang.buy2.home.pit;

import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * One pit entry of a PitModule, filled field by field from its JSON object in
 * PitModule.handleJson.
 */
public class HomeItem extends BaseHomeItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String mainTitle;
    public String mainTitleLinkUrl;
    public String subTitle;
    public String subTitleColor;
    public String imgUrl;
    public String linkUrl;
    /** 1 shows the label */
    public int showLabel;
    /** 1 is a text label, 2 an image label */
    public int labelStyle;
    public String labelContent;
    public String labelColorStart;
    public String labelColorEnd;
    public String labelImgUrl;
    public String labelLinkUrl;
    public String trace;
}
