package com.dangdang.buy2.agilemydang.model;

/**
 * One entry of the member banner floor shown in the top view's member, other and sign slots.
 */
public class FloorInfo {
    public String id;
    public String title;
    public String iconUrl;
    public String linkUrl;
}
