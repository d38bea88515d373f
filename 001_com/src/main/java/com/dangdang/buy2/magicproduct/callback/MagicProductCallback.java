/*
 * Listener through which a magic-product view reports selection, visibility and reload events.
 */
package com.dangdang.buy2.magicproduct.callback;

public interface MagicProductCallback {
    void onSelect(String productId);

    void onToggle(boolean isVisible);

    void onShow();

    void onHide();

    void onRefresh();

    void onLoad();

    void onClear();
}
