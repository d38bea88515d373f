/*
 * Base model for one category list entry: it holds an integer type tag, which subclasses set
 * inside parseJson, and the default parse does nothing.
 */
package com.dangdang.buy2.categories.item;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public abstract class CategoryItem {

    private int type;

    public final int getType() {
        return type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    /**
     * 解析json数据
     */
    public void parseJson(@NonNull JSONObject json) {
        // No-op
    }

}
