/*
 * Spacer item with no fields of its own; its parseFromJson ignores the input.
 */
package com.dangdang.buy2.index.model.item;

import com.dangdang.buy2.index.model.FloorItem;

import org.json.JSONObject;

public final class SpacerItem extends FloorItem {

    @Override
    public final void parseFromJson(JSONObject json) {
        // SKIP PARSE
    }
}
