/*
 * Couples a presenter that loads and selects combines with a view that shows the list, refreshes
 * it, toggles an empty state and marks a selection.
 */
package com.dangdang.discovery.biz.bookcommend.presenter;

import com.dangdang.discovery.biz.bookcommend.model.CombineListResult;

import java.util.List;
import java.util.Map;

public interface BookCommendContract {
    interface Presenter {
        CombineListResult getModel();
        void loadCombineList(Map<String, String> params, boolean isRefresh);
        void selectItem(CombineListResult.CombineItem item);
    }

    interface View2 {
        void showCombineList(List<CombineListResult.CombineItem> combineItems);
        void refresh();
        void showEmpty(boolean show);

        void showSelected(CombineListResult.CombineItem item);
    }
}
