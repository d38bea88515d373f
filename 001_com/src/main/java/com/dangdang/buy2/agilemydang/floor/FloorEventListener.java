/*
 * Callbacks announcing when each floor section loads, or an error.
 */
package com.dangdang.buy2.agilemydang.floor;

public interface FloorEventListener {
    void onTabLoaded();
    void onExpandLoaded();
    void onCollectLoaded();
    void onRecommendLoaded();
    void onError();
}
