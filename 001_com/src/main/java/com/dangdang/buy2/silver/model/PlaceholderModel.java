/*
 * Floor model with no loader and no parsing that only holds a FloorItem; loadData skips it because
 * its loader is null.
 */
package com.dangdang.buy2.silver.model;

import com.dangdang.business.vh.item.FloorItem;
import com.dangdang.buy2.silver.loader.SilverLoader;
import com.dangdang.buy2.silver.view.FloorContext;

import org.json.JSONObject;

/**
 * 楼层
 */
public final class PlaceholderModel extends BaseModel {
    public FloorItem item;

    @Override
    public final SilverLoader createPresenter() {
        return null;
    }

    @Override
    public final BaseModel parser(JSONObject toJson) {
        return null;
    }

    public PlaceholderModel(FloorContext context) {
        super(context);
    }
}
