/*
 * Base for floor items: shared title, link, section, dd_name and dd_src fields, which each
 * subclass fills from its own JSON keys in parseFromJson.
 */
package com.dangdang.buy2.index.model;

import org.json.JSONObject;

/**
 * The base class for section items.
 */
public abstract class FloorItem {
    public FloorNode childNode;
    public String sectionTitle;
    public String sectionLink;
    public String sectionLinkUrl;
    public String title = null;
    public String linkUrl = null;
    public String ddName;
    public String ddSrc;

    public abstract void parseFromJson(JSONObject jsonObject);
}
