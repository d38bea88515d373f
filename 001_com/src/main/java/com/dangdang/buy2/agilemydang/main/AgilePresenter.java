/*
 * Lifecycle contract for a presenter: load, release, select, show, hide.
 */
package com.dangdang.buy2.agilemydang.main;

public interface AgilePresenter {
    void load();

    void release();

    void select(int position);

    void show();

    void hide();
}
