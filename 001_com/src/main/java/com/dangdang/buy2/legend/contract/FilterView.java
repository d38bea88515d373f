package com.dangdang.buy2.legend.contract;

import android.view.View;

/**
 * toggle and resetState return a FilterView, so calls on it can be chained.
 */
public interface FilterView extends LegendView {
    void bindItemView(int i, View view, LegendItemAction legendItemAction);

    FilterView toggle(boolean open);

    void setChecked(boolean checked);

    void clearSelection();

    void setVisible(boolean visible);

    FilterView resetState();

    void show();

    void hide();

    void refresh();

    void release();
}
