/*
 * View interface for a page of BaseModel items, covering its loading, message, title, empty and
 * refresh states.
 */
package com.dangdang.buy2.silver.view;

import android.content.Context;

import com.dangdang.buy2.silver.model.BaseModel;

import java.util.List;

public interface SilverShopView {

    void setPage(int page);

    void showMessage(String msg);

    void showItems(List<BaseModel> data);

    void showLoading();

    void hideLoading();

    void setPageTitle(String title);

    /**
     * Shown when the page has no floors to show.
     */
    void showEmpty();

    void refreshData();

    void notifyItemChanged(int position);

    Context getContext();

    /**
     * Gives access to the FloorContext for changes to single floors.
     */
    FloorContext getFloorContext();
}
