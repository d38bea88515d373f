package com.dangdang.buy2.widget.elasticview;

/**
 * Told by ElasticLayoutView while its content is being stretched past the end, and when a
 * stretch far enough is released.
 */
public interface ElasticViewListener {

    void onStretching();

    void onStretchComplete();
}
