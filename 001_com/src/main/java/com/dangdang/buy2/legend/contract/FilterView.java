package com.dangdang.buy2.legend.contract;

import android.view.View;

/**
 * toggle and resetState return a FilterView, so calls on it can be chained.
 */
public interface FilterView extends LegendView {
    void bindItemView(int i, View view, LegendItemAction legendItemAction);

    /* The panel's own calls (toggle, setChecked, setVisible, show, hide, release): the filter panel
       and the quick filter row have them; the list page, a FilterView for its loading and empty
       states, has no panel of its own and ignores them. */
    default FilterView toggle(boolean open) {
        return this;
    }

    default void setChecked(boolean checked) {
    }

    void clearSelection();

    default void setVisible(boolean visible) {
    }

    FilterView resetState();

    default void show() {
    }

    default void hide() {
    }

    void refresh();

    default void release() {
    }

    /* The list page's loading, empty and footer states; the filter panel and quick filter row have
       none of them and ignore these. */
    default void showEmpty() {
    }

    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void onFinish() {
    }

    default FilterView setLoadingVisible(boolean canScroll) {
        return this;
    }

    default void setRefreshing(boolean refreshing) {
    }

    default void setFooterVisible(boolean visible) {
    }

    /** Whether the filter entry takes taps (off while the shop sort is on); a view's own setEnabled. */
    default void setEnabled(boolean enabled) {
    }
}
