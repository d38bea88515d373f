/*
 * Receives pull position updates and search-zone events from header handlers.
 */
package com.dangdang.buy2.home.view.lottie;

public interface HeaderCallback {
    void onEnterSearchZone();

    void onPositionChanged(int posY);

    void onReleaseToSearchState(boolean releaseToSearch);
}
