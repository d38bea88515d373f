package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.BaseProductInfo;

/**
 * Opens the recommend word of a search result row, with the adapter's action, category and
 * keyword at click time.
 */
public final class SearchResultWordClickListener implements View.OnClickListener {
    final SearchResultAdapter adapter;
    final BaseProductInfo.RecommendWord word;

    SearchResultWordClickListener(SearchResultAdapter adapter, BaseProductInfo.RecommendWord word) {
        this.adapter = adapter;
        this.word = word;
    }

    @Override
    public final void onClick(View view) {
        SearchResultAdapter.openRecommendWord(adapter, adapter.action, adapter.categoryId, adapter.keyword, word);
    }
}
