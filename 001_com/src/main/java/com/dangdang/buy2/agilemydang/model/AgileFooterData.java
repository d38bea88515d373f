package com.dangdang.buy2.agilemydang.model;

/**
 * The footer of a my-dangdang floor: its "more" text and link, and an optional second line.
 */
public class AgileFooterData {
    public String bottomTitle;
    public String bottomLink;
    public String bottomSubTitle;
    public String bottomSubLink;
    public String text;
    public String link;
    public String subText;
    public String subLink;
}
