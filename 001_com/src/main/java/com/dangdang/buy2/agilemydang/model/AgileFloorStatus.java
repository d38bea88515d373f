package com.dangdang.buy2.agilemydang.model;

/**
 * The display state of one my-dangdang floor: its id and title (also used in the tracking tags),
 * the "2"-means-shown flags of its title, subtitle and "more" link, its background colour, its
 * request parameters, and whether its content has been loaded; code is the module key ("enname")
 * that picks the floor's view holder.
 */
public class AgileFloorStatus {
    public String floorId;
    public String title;
    public String code;
    public String titleFlag;
    public String subtitleFlag;
    public String moreFlag;
    public String bgColor;
    public String requestParams;
    public boolean loaded;
    public String coldVersionId;
    public String componentIdentification;
    public String canResort;
    public String iconUrl;
    public boolean selected;
}
