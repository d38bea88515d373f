/*
 * Placeholder floor item: its parseJson reads nothing, so every inherited field keeps its default.
 */
package com.dangdang.buy2.index.component;

import com.dangdang.buy2.index.model.FloorItem;

import org.json.JSONObject;

/**
 * 空Item
 */
public final class EmptyItem extends FloorItem {
	@Override
	public final void parseJson(JSONObject jo){
	}
}
