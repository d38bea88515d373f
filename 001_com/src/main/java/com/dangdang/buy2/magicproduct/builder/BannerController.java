package com.dangdang.buy2.magicproduct.builder;

import android.util.SparseArray;

import com.dangdang.buy2.magicproduct.button.BaseMagicPresenter;

/**
 * Holds the page presenters of a magic product page, keyed by page index.
 */
public interface BannerController {
    /**
     * Takes the presenters from the current scroll listener; must run before getPage.
     */
    void loadPages();

    BaseMagicPresenter getPage(int index);

    SparseArray<BaseMagicPresenter> getPages();
}
