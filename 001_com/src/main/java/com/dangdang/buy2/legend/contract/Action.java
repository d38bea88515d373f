/*
 * One-method callback that LegendPresenter.bindItem receives together with an item view.
 */
package com.dangdang.buy2.legend.contract;

public interface Action {

    /**
     * 执行操作
     */
    void onDo();
}
