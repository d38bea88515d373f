/*
 * Contract for a product-page tab strategy: page fragments, presenters keyed by position, the
 * bottom-bar config, a share action, display flags and an id query prefix.
 */
package com.dangdang.buy2.magicproduct.strategy;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import com.dangdang.buy2.magicproduct.detail.BasePresenter;
import com.dangdang.buy2.magicproduct.model.BottomBarConfig;

import java.util.List;

public interface MagicTab {
    String getIdParam();
    List<Fragment> getFragments();
    SparseArray<BasePresenter> getAdapters();
    BottomBarConfig getTabConfig();
    void share(String sourceName, boolean isUnion);
    boolean isShareable();
    boolean isTabVisible();
    boolean hasRecommend();
    boolean isFavoriteVisible();
}
