/*
 * Placeholder item whose parseFromJson ignores its input. Its fields are only set by direct
 * assignment, and selected starts false.
 */
package com.dangdang.buy2.index.model.item;

import com.dangdang.buy2.index.model.FloorItem;

import org.json.JSONObject;

public final class PlaceholderItem extends FloorItem {

    public String label;
    public String subLabel;
    public String extra;
    public String extraUrl;
    public boolean selected = false;

    @Override
    public final void parseFromJson(JSONObject json) {
        // SKIP PARSE
    }
}
