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

    public FloorItem() {
    }

    public abstract void parseJson(JSONObject jSONObject);
}
