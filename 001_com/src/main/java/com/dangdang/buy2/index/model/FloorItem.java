package com.dangdang.buy2.index.model;

import org.json.JSONObject;

/**
 * 楼层item基类
 */
public abstract class FloorItem {
    /**
     * Base for floor entries. Subclasses fill only the fields they read in parseJson; the rest
     * keep their initial values.
     */
    public String type;
    public String title = null;// 标题
    public String imageUrl;// 图片链接
    public String linkUrl = null;// 链接
    public String extraUrl;// 额外链接

    public String subTitle;
    public String moreLinkUrl;

    public IndexItem subItem;

    public FloorNode childNode;
    /**
     * parseFromJson never sets the section fields; CategoryItem copies them to its sub-categories,
     * so set them before parsing.
     */
    public String sectionTitle;
    public String sectionLink;
    public String sectionLinkUrl;
    public String ddName;
    public String ddSrc;

    public FloorItem() {
    }

    /**
     * parseJson and parseFromJson are one job under two names: each subclass overrides one of
     * them, and a call under either name reaches that override.
     */
    public void parseJson(JSONObject jSONObject) {
        parseFromJson(jSONObject);
    }

    /**
     * Fills this item from one JSON object. optString gives an empty string, not null, for a
     * missing key.
     */
    public void parseFromJson(JSONObject jsonObject) {
        parseJson(jsonObject);
    }
}
