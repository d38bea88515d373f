/*
 * Pairs the two sides of the search screen. A Presenter takes search, voice, selection, suggestion
 * and refresh commands. A SearchView is driven by setting or appending list floors, reporting
 * permission, toggling voice, and exposing its adapter, page id and host activity.
 */
package com.dangdang.buy2.mastersearch;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.mastersearch.model.BaseFloor;
import com.dangdang.buy2.mastersearch.model.RecommendWord;

import java.util.List;

public interface SearchContract {

    interface Presenter {
        void dismiss();

        void startVoice();

        void search(String keyword);

        void selectItem(RecommendWord data);

        void searchWithType(String url, int typeHistory);

        void showSuggestions();

        void hideSuggestions();

        /**
         * Marked nullable, so callers must check the result before reading it, as the editor
         * action listener does before using linkUrl.
         */
        @Nullable
        RecommendWord getSelectedItem();

        void reset();

        void refresh();
    }

    interface SearchView {
        void setItems(List<BaseFloor> items);

        void appendItems(List<BaseFloor> items);

        void setPermissionGranted(boolean hasPermission);

        FragmentActivity getActivity();

        void clearList();

        void showText(String text);

        DDCommonAdapter<BaseFloor> getAdapter();

        void notifyDataChanged();

        void setVoiceEnabled(boolean enable);

        int currentPageId();

    }


}
