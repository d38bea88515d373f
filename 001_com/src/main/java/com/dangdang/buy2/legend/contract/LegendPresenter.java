/*
 * Legend item with lifecycle hooks, per-position binding with an Action, refresh and visibility
 * control.
 */
package com.dangdang.buy2.legend.contract;

import android.view.View;

public interface LegendPresenter extends LegendItem {

    void onStart2();

    void onResume2();

    void onPause3();

    void onDestroy2();

    void bindItem(int position,View itemView, Action action);

    void onRefresh();

    void setVisible(boolean isVisible);

    LegendPresenter getView();

    /**
     * Returns a LegendPresenter, so calls can be chained.
     */
    LegendPresenter setEnabled(boolean isEnabled);
}
