/*
 * Article block item with a title, image, link and entries. parseFromJson does nothing, so every
 * field stays null until it is assigned directly.
 */
package com.dangdang.buy2.index.model.item;

import com.dangdang.buy2.index.model.FloorItem;

import java.util.List;

import org.json.JSONObject;

public final class ArticleBlockItem extends FloorItem {

    public String blockTitle;
    public String blockSubTitle;
    public String blockImg;
    public String blockLink;
    public List<ItemEntry> entries;

    @Override
    public final void parseFromJson(JSONObject json) {
        // SKIP PARSE
    }

    /**
     * One entry in the block: its title, image and link.
     */
    public static final class ItemEntry {
        public String entryTitle;
        public String entryImg;
        public String entryLink;
    }
}
