/*
 * Handles the keyword chips of the list page's search bar. Removing a chip usually drops it and
 * reloads with the chip that is now last; removing the first chip in category mode opens a keyword
 * search instead. The other two callbacks open navigation type 4, with or without the typed text.
 * Every path works through the host: its data source, its modules and its reload.
 */
package com.dangdang.buy2.legend.helper;

import android.net.Uri;

import com.dangdang.buy2.legend.contract.LegendCategoryService;
import com.dangdang.buy2.legend.contract.LegendNavigationService;
import com.dangdang.buy2.legend.model.LegendKeywordItem;
import com.dangdang.buy2.legend.presenter.LegendBehaviorHost;
import com.dangdang.buy2.legend.widget.LegendSearchKeyWidget;
import com.dangdang.buy2.mastersearch.cache.SearchHistoryCache;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class LegendSearchKeyListener implements LegendSearchKeyWidget.KeyListener {
    public static ChangeQuickRedirect redirectHolder;

    private LegendBehaviorHost host;

    public LegendSearchKeyListener(LegendBehaviorHost legendBehaviorHost) {
        this.host = legendBehaviorHost;
    }

    /**
     * In search mode any index is removed in place; in category mode only index 0 leaves the page,
     * searching for the last chip's name, which is saved to SearchHistoryCache first.
     */
    @Override
    public final void onKeyRemoved(int i) {
        if (PatchProxy.proxy(new Object[]{i}, this, redirectHolder, false, 17182, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.host.sendClickEvent(7604);
        if (this.host.getDataSource().isSearch()) {
            applyKeywordClick(i);
        } else if (i != 0) {
            applyKeywordClick(i);
        } else {
            List<LegendKeywordItem> items = this.host.getDataSource().getKeywordItems();
            if (items != null && !items.isEmpty()) {
                SearchHistoryCache.saveHistory(this.host.getContext(), items.get(items.size() - 1).displayName);
                this.host.getModule(LegendNavigationService.class).navigate(LegendParams.forUrl("search://keyword=" + Uri.encode(items.get(items.size() - 1).displayName)));
            }
        }
    }

    /**
     * Reacts to the removed chip's type, then rebuilds the query from the chip that is now last;
     * with no chip left, nothing is reloaded.
     */
    private void applyKeywordClick(int i) {
        if (PatchProxy.proxy(new Object[]{i}, this, redirectHolder, false, 17183, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        LegendKeywordItem removedItem = this.host.getDataSource().removeKeywordItem(i);
        if (removedItem != null) {
            if (removedItem.isCategoryType()) {
                // Removing a category chip sets the category to that chip's own id, name and path.
                this.host.getDataSource().updateCategory(removedItem.id, removedItem.name, removedItem.path);
            } else if (removedItem.isKeyType()) {
                removeCategoryKey();
            } else if (removedItem.isOther()) {
                this.host.getDataSource().clearFilters();
                removeCategoryKey();
                this.host.getDataSource().filterCleared = true;
            }
        }
        LegendKeywordItem lastItem = this.host.getDataSource().getLastKeywordItem();
        if (lastItem != null) {
            if (lastItem.isKeyType()) {
                removeCategoryKey();
            } else if (lastItem.isCategoryType()) {
                if (this.host.getDataSource().isSearch()) {
                    this.host.getDataSource().clearFilters();
                } else {
                    this.host.getDataSource().updateCategory(lastItem.id, lastItem.name, lastItem.path);
                }
            } else if (lastItem.isOther()) {
                this.host.getDataSource().clearFilters();
                removeCategoryKey();
            }
            // The new keyword is saved through SearchHistoryStore and then set with page 1, so the
            // reload starts from the first page.
            SearchHistoryStore.save(this.host.getContext(), lastItem.displayName);
            this.host.getDataSource().setKeyword(lastItem.displayName);
            this.host.getDataSource().page = 1;
            // Only removing the first chip starts a new search and resets the sort.
            if (i == 0) {
                this.host.getDataSource().setNewSearch(true);
                this.host.getDataSource().resetSortType();
            }
            // assistWord is cleared so the next query built for the reload carries no assist_word.
            this.host.getDataSource().assistWord = null;
            this.host.reload();
        }
    }

    /**
     * Sends empty category and shop ids, tagged REMOVE_CATEGORY_KEY, to the category service.
     */
    private void removeCategoryKey() {
        if (PatchProxy.proxy(new Object[0], this, redirectHolder, false, 17184, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.host.getModule(LegendCategoryService.class).notifyCategory("", "", "REMOVE_CATEGORY_KEY");
    }

    @Override
    public final void onKeysChanged() {
        if (PatchProxy.proxy(new Object[0], this, redirectHolder, false, 17185, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.host.sendClickEvent(7604);
        this.host.getModule(LegendNavigationService.class).navigate(LegendParams.obtain().setType(4));
    }

    /**
     * onSearch sends no click event, unlike the other two callbacks, and passes the typed text
     * under KEY_SEARCH_KEY.
     */
    @Override
    public final void onSearch(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, redirectHolder, false, 17186, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.host.getModule(LegendNavigationService.class).navigate(LegendParams.obtain().putParam("KEY_SEARCH_KEY", str).setType(4));
    }
}
