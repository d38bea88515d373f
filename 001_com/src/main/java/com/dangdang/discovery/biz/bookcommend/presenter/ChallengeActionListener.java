package com.dangdang.discovery.biz.bookcommend.presenter;

import com.dangdang.discovery.biz.bookcommend.model.CombineResult;

import java.util.List;
import java.util.Map;

/**
 * The challenge list's contract: the screen that lists the combine challenges and returns the chosen one, and the
 * presenter that pages them in and takes the user's choice.
 */
public interface ChallengeActionListener {

    interface ChallengeContractView {
        void showChallenges(List<CombineResult.CombineItem> items);

        void refreshList();

        void onChallengeSelected(CombineResult.CombineItem item);

        void showEmpty(boolean showEmpty);
    }

    interface ChallengeContractPresenter {
        void fetchList(Map<String, String> params, boolean more);

        void onItemAdded(CombineResult.CombineItem item);

        CombineResult getCombine();
    }
}
