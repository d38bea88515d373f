/*
 * Callback contract of two no-argument notifications, onDrag and onRelease, each returning
 * nothing.
 */
package com.dangdang.buy2.widget.elasticview;

public interface ElasticScrollListener {
    void onRelease();

    void onDrag();
}
