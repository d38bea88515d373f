package com.dangdang.buy2.legend.bean;

import com.dangdang.buy2.legendfunny.data.BaseModel;

/**
 * The "load again" row at the end of the search list; a tap on it asks its listener to reload.
 */
public class LegendReLoadModel extends BaseModel {
    /** Asked to load the page again. */
    public interface ReloadListener {
        void onReload();
    }

    public ReloadListener reloadListener;

    public LegendReLoadModel() {
        this.viewType = 9;
    }
}
