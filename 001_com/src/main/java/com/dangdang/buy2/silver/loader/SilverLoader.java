/*
 * Contract for starting a load of one model type with an Android context.
 */
package com.dangdang.buy2.silver.loader;

import android.content.Context;

import com.dangdang.buy2.silver.model.BaseModel;

public interface SilverLoader<M extends BaseModel> {
    public void load(Context context, M m);
}
