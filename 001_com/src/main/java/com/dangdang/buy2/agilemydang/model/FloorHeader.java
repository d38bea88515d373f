/*
 * Plain fields with no logic. Several names come in near-duplicate pairs, such as bgColor and
 * backgroundColor, subTitle and subtitle, and subTitleLink and subtitleLink. Each pair is two
 * separate fields, so setting one leaves the other untouched.
 */
package com.dangdang.buy2.agilemydang.model;

import java.io.Serializable;

/**
 * Title row of an agile my-dangdang floor.
 */
public class FloorHeader implements Serializable {
    public String backgroundColor;
    public String bgColor;
    public String enName;
    public String mainTitle;
    public String mainTitleLink;
    public String mainTitlePic;
    public String pageId;
    public String subTitle;
    public String subTitleLink;
    public String subtitle;
    public String subtitleLink;
    public String title;
    public String titleLink;
    public String titlePic;
}
